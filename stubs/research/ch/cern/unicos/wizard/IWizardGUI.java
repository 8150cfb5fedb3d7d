// Stand-in for the host wizard program: the window of a wizard.
package research.ch.cern.unicos.wizard;

/**
 * The window of a wizard.
 */
public interface IWizardGUI {

    /**
     * Turns the Next button on or off.
     *
     * @param enabled
     *            whether Next can be pressed.
     */
    void setNextFinishButtonEnabled(boolean enabled);

    /**
     * Turns the Back button on or off.
     *
     * @param enabled
     *            whether Back can be pressed.
     */
    void setBackButtonEnabled(boolean enabled);
}
