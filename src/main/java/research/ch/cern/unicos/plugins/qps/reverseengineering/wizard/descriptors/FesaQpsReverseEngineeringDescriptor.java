package research.ch.cern.unicos.plugins.qps.reverseengineering.wizard.descriptors;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import research.ch.cern.unicos.plugins.qps.reverseengineering.wizard.QpsActionMap;
import research.ch.cern.unicos.wizard.components.Component;
import research.ch.cern.unicos.wizard.components.WizardPanel;
import research.ch.cern.unicos.wizard.descriptors.GenerationPanelDescriptor;

/**
 * <p>
 * The model that handles the logic related with the FESA reverse engineering
 * panel.
 */

public class FesaQpsReverseEngineeringDescriptor extends GenerationPanelDescriptor implements PropertyChangeListener {

    /**
     * Define the second panel identifier.
     */
    public static final String IDENTIFIER = "FESA_QPS_REVERSE_ENGINEERING_PANEL";

    /**
     * Creates a new instance of FesaQpsReverseEngineeringDescriptor.
     * 
     * @param thePanel
     *            the panel associated with the model.
     */
    public FesaQpsReverseEngineeringDescriptor(WizardPanel thePanel) {
        super(IDENTIFIER, thePanel);
        // Only changes to the dataValid property reach propertyChange.
        thePanel.addPropertyChangeListener("dataValid", this);
    }

    /**
     * Retrieves the identifier of the next panel.
     * 
     * @return the identifier of the next panel.
     */
    @Override
    public Object getNextPanelIdentifier() {
        // Next leads to GENERATE, not to another panel. While this panel is current, the
        // controller's generate runs the plugin named by getPluginId.
        return GENERATE;
    }

    /**
     * Retrieves the identifier of the back panel.
     * 
     * @return the identifier of the back panel.
     */
    @Override
    public Object getBackPanelIdentifier() {
        // Back returns to the generator selection, not to one of the sibling panels.
        return GeneratorSelectionDescriptor.IDENTIFIER;
    }

    /**
     * Retrieves the identifier associated with the first navigation button.
     * 
     * @return the identifier associated with the first button.
     */
    @Override
    public Object getNavigationButton1PanelIdentifier() {
        return WinCCOAQpsReverseEngineeringDescriptor.IDENTIFIER;
    }

    /**
     * Retrieves the identifier associated with the second navigation button.
     * 
     * @return the identifier associated with the second button.
     */
    @Override
    public Object getNavigationButton2PanelIdentifier() {
        return FesaQpsReverseEngineeringDescriptor.IDENTIFIER;
    }

    /**
     * Retrieves the identifier associated with the third navigation button.
     * 
     * @return the identifier associated with the third button.
     */
    @Override
    public Object getNavigationButton3PanelIdentifier() {
      return QpsMergerReverseEngineeringDescriptor.IDENTIFIER;
    }

    
    /**
     * Retrieves the identifier of the plugin that is run for generating files
     * using the information provided in this panel.
     * 
     * @return the identifier of the plugin that generates the files based on this
     *         panel.
     */
    @Override
    public String getPluginId() {
        // QpsWizardController.generate passes this id on unchanged as the plugin to run, so it
        // must be the id under which the FESA plugin is known.
        return "FesaQpsReverseEngineering";
    }

    /**
     * Method called when a property of the panel
     * changes. Updates the next button according to the modifications.
     * 
     * @see java.beans.PropertyChangeListener#propertyChange(java.beans.PropertyChangeEvent)
     */
    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        // The listener stays registered while other panels are shown, so events are ignored unless
        // this panel is the current one.
        if (!this.getModel().getCurrentPanelDescriptor().getPanelDescriptorIdentifier()
          .equals(FesaQpsReverseEngineeringDescriptor.IDENTIFIER)) {
            // Property changed in another panel
            return;
        }

        String propertyName = evt.getPropertyName();
        Object propertyValue = evt.getNewValue();

        if (propertyName != null) {
            if (propertyName.equals("dataValid")) {
                // The new value must be a non-null Boolean. Anything else fails on the cast or on
                // unboxing.
                boolean value = (Boolean) propertyValue;
                this.getWizard().setNextFinishButtonEnabled(value);
            }
        }
    }

    /**
     * Method called when the panel is going to be displayed. It performs the
     * updates required in the GUI depending on the application's properties.
     * 
     * @see GenerationPanelDescriptor#aboutToDisplayPanel()
     */
    @Override
    public void aboutToDisplayPanel() {
      
      this.getWizard().setNextFinishButtonEnabled(this.getPanelComponent().isDataValid());
      
      // The configuration file is written every time this panel is shown.
      Component.getConfigMapper().saveXML();

      // Button 2 stands for this panel, so it stays visible but disabled. Buttons 1 and 3 switch
      // to the WinCCOA and merge panels.
      QpsActionMap actionMap = QpsActionMap.getInstance();
      this.getModel().setNavigationButton1Action(actionMap.get(QpsActionMap.WIN_CCOA_QPS_REVERSE_ENGINEERING_ID));
      this.getModel().setNavigationButton1Enabled(true);
      this.getModel().setNavigationButton1Visible(true);
      this.getModel().setNavigationButton2Action(actionMap.get(QpsActionMap.FESA_QPS_REVERSE_ENGINEERING_ID));
      this.getModel().setNavigationButton2Enabled(false);
      this.getModel().setNavigationButton2Visible(true);
      this.getModel().setNavigationButton3Action(actionMap.get(QpsActionMap.QPS_REVERSE_ENGINEERING_MERGER_ID));
      this.getModel().setNavigationButton3Enabled(true);
      this.getModel().setNavigationButton3Visible(true);
    }

    /**
     * Method called when the panel is left.
     */
    @Override
    public void aboutToHidePanel() {
      // Nothing to do
    }


}
