// Stand-in for the host wizard program: an error in a wizard's flow.
package research.ch.cern.unicos.wizard;

/**
 * Thrown when a wizard step cannot be done.
 */
public class WizardException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * Creates the exception with its message.
     *
     * @param message
     *            what went wrong.
     */
    public WizardException(String message) {
        super(message);
    }
}
