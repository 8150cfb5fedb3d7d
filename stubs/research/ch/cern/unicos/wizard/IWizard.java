// Stand-in for the host wizard program: a wizard plug-in.
package research.ch.cern.unicos.wizard;

import research.ch.cern.unicos.plugins.interfaces.IPlugin;

/**
 * A plug-in that shows a wizard.
 */
public interface IWizard extends IPlugin {

    /**
     * Retrieve the wizard's GUI.
     *
     * @return the wizard's GUI.
     */
    IWizardGUI getWizardGUI();

    /**
     * Retrieves the identifier of the initial panel for the wizard.
     *
     * @return the identifier of the initial panel.
     */
    Object getInitialPanelIdentifier();
}
