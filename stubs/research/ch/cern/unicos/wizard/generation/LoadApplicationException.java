// Stand-in for the host wizard program: an application that cannot be loaded.
package research.ch.cern.unicos.wizard.generation;

import research.ch.cern.unicos.wizard.WizardException;

/**
 * Thrown when an application cannot be loaded.
 */
public class LoadApplicationException extends WizardException {

    private static final long serialVersionUID = 1L;

    /**
     * Creates the exception with its message.
     *
     * @param message
     *            why the application cannot be loaded.
     */
    public LoadApplicationException(String message) {
        super(message);
    }
}
