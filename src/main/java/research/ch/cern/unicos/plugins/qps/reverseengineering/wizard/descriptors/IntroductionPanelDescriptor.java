package research.ch.cern.unicos.plugins.qps.reverseengineering.wizard.descriptors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComboBox;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;

import research.ch.cern.unicos.wizard.components.WizardPanel;
import research.ch.cern.unicos.wizard.descriptors.GenerationPanelDescriptor;

/**
 * <p>
 * The model that handles the logic related with the first panel in the QPS
 * Generator wizard.
 * 
 * @see GenerationPanelDescriptor
 * @see AppConfigDescriptor
 */

public class IntroductionPanelDescriptor extends GenerationPanelDescriptor implements ActionListener, DocumentListener, ItemListener {

    /**
     * Define the first panel identifier.
     */
    public static final String IDENTIFIER = "INTRODUCTION_PANEL";

    /**
     * Create a new instance of IntroductionPanelDescriptor.
     * 
     * @param thePanel
     *            the panel associated with the model.
     */
    public IntroductionPanelDescriptor(WizardPanel thePanel) {
        super(IDENTIFIER, thePanel);
        thePanel.addActionListener(this);
        thePanel.addDocumentListener(this);
        thePanel.addItemListener(this);
    }

    /**
     * Retrieves the identifier of the next panel.
     * 
     * @return the identifier of the next panel.
     */
    @Override
    public Object getNextPanelIdentifier() {
        return AppConfigDescriptor.IDENTIFIER;
    }

    /**
     * Retrieves the identifier of the back panel.
     * 
     * @return the identifier of the back panel.
     */
    @Override
    public Object getBackPanelIdentifier() {
        // null because this is the first panel and nothing comes before it.
        return null;
    }

    /**
     * Method called when the panel is going to be displayed. It performs the
     * updates required in the GUI depending on the application's properties.
     * 
     * @see GenerationPanelDescriptor#aboutToDisplayPanel()
     */
    @Override
    public void aboutToDisplayPanel() {
        this.setNextButton();
    }

    /**
     * Method called when the panel is left. It disables the next button.
     */
    @Override
    public void aboutToHidePanel() {
        // Next is disabled on leaving, so the following panel starts with it off until that panel
        // sets its own state.
        this.getWizard().setNextFinishButtonEnabled(false);
    }

    /**
     * Method called when the user changes a selection in the panel. It updates
     * the model according to the user selection.
     * 
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        String command = e.getActionCommand();
        Object source = e.getSource();

        // "comboBoxChanged" is the default JComboBox action command, and those events are ignored.
        // Only combo boxes given one of the named commands below update the model.
        if ("comboBoxChanged".equals(command)) {
            return;
        }
        if (command.equals("RESOURCES_VERSION")) {
            this.getModel().setResourcesVersion((String) ((JComboBox) source).getSelectedItem());
        } else if (command.equals("UPGRADE_RESOURCES_VERSION")) {
            this.getModel().setUpgradeResourcesVersion((String) ((JComboBox) source).getSelectedItem());
        } else {
            // Any other command is taken as the wizard mode.
            this.getModel().setWizardMode(e.getActionCommand());
        }
        this.setNextButton();
    }

    private void setNextButton() {
        // Next needs both a wizard mode and an application path that are non-empty. Both getters
        // must return non-null, since equals is called on their results.
        if (!this.getModel().getWizardMode().equals("") && !this.getModel().getApplicationPath().equals("")) {
            this.getWizard().setNextFinishButtonEnabled(true);
        } else {
            this.getWizard().setNextFinishButtonEnabled(false);
        }
    }

    private void setSelectedDocument(DocumentEvent e) {
        try {
            // On every edit, the whole text from 0 to its length becomes the path, so the model
            // always matches the field. This range lies within the document.
            this.getModel().setApplicationPath(e.getDocument().getText(0, e.getDocument().getLength()));
            setNextButton();
        } catch (BadLocationException e1) {
            e1.printStackTrace();
        }

    }

    /**
     * Attribute, insert and remove events are all handled the same way, by rereading the whole
     * text.
     */
    @Override
    public void changedUpdate(DocumentEvent e) {
        setSelectedDocument(e);

    }

    @Override
    public void insertUpdate(DocumentEvent e) {
        setSelectedDocument(e);
    }

    @Override
    public void removeUpdate(DocumentEvent e) {
        setSelectedDocument(e);
    }

    @Override
    public void itemStateChanged(ItemEvent e) {
        // Only SELECTED is handled, so a change that also fires DESELECTED updates the path once.
        if (e.getStateChange() == ItemEvent.SELECTED) {
            this.getModel().setApplicationPath(e.getItem().toString());
            this.setNextButton();
        }
    }

}
