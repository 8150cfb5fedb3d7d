package research.ch.cern.unicos.plugins.qps.reverseengineering.wizard.descriptors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import research.ch.cern.unicos.wizard.components.WizardPanel;
import research.ch.cern.unicos.wizard.descriptors.GenerationPanelDescriptor;

/**
 * <p>
 * The model that handles the logic related with the generator selection panel
 * of the QPS Generator.
 * 
 * @see GenerationPanelDescriptor
 * @see AppConfigDescriptor
 * @see FesaQpsReverseEngineeringDescriptor
 */

public class GeneratorSelectionDescriptor extends GenerationPanelDescriptor implements ActionListener {

    /**
     * Define the second panel identifier.
     */
    public static final String IDENTIFIER = "QPS_GENERATOR_SELECTION_PANEL";

    /**
     * The identifier of the next panel. It varies according to the selection made
     * by the user.
     */
    private String             nextPanelIdentifier;

    /**
     * Creates a new instance of the descriptor that handles the logic of the
     * generator selection panel in the QPS Generator.
     * 
     * @param thePanel
     *            the GUI panel.
     */
    public GeneratorSelectionDescriptor(WizardPanel thePanel) {
        super(IDENTIFIER, thePanel);
        // The default target lets Next lead to the WinCCOA panel before the user picks anything.
        nextPanelIdentifier = WinCCOAQpsReverseEngineeringDescriptor.IDENTIFIER;
        thePanel.addActionListener(this);
    }

    /**
     * Retrieves the identifier of the next panel in the wizard. It varies
     * according to the selection from the user.
     * 
     * @return the identifier of the next panel.
     */
    @Override
    public Object getNextPanelIdentifier() {
        return nextPanelIdentifier;
    }

    /**
     * Retrieves the identifier of the back panel.
     * 
     * @return the identifier of the back panel.
     */
    @Override
    public Object getBackPanelIdentifier() {
        return AppConfigDescriptor.IDENTIFIER;
    }

    /**
     * Method called when the user selects a generator. It sets the next panel
     * according to the selection.
     * 
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        // The action command is used directly as the next panel identifier, so every selection
        // control's command must be a panel identifier.
        setNextPanelIdentifier(e.getActionCommand());
    }

    /**
     * Sets the selection of the user, depending on which the next panel is
     * displayed in the GUI.
     * 
     * @param id
     *            the identifier of the next panel.
     */
    private void setNextPanelIdentifier(String id) {
        nextPanelIdentifier = id;
        // Any selection enables Next. The id itself is not checked.
        this.getWizard().setNextFinishButtonEnabled(true);
    }

}
