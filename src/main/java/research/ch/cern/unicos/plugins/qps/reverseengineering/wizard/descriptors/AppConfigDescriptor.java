package research.ch.cern.unicos.plugins.qps.reverseengineering.wizard.descriptors;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import research.ch.cern.unicos.utilities.XMLConfigMapper;
import research.ch.cern.unicos.wizard.components.Component;
import research.ch.cern.unicos.wizard.components.WizardPanel;
import research.ch.cern.unicos.wizard.descriptors.GenerationPanelDescriptor;

/**
 * <p>
 * The model that handles the logic related with the application configuration
 * panel in the QPS Generator wizard.
 * 
 * @see GenerationPanelDescriptor
 * @see IntroductionPanelDescriptor
 */

public class AppConfigDescriptor extends GenerationPanelDescriptor implements PropertyChangeListener {

  /**
   * Define the first panel identifier.
   */
  public static final String IDENTIFIER = "APPLICATION_CONFIG_PANEL";

  /**
   * The configuration mapper used for application.xml
   */
  private XMLConfigMapper    config;

  /**
   * Create a new instance of AppConfigDescriptor.
   * 
   * @param thePanel
   *            the panel associated with the model.
   */
  public AppConfigDescriptor(WizardPanel thePanel) {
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
    return GeneratorSelectionDescriptor.IDENTIFIER;
  }

  /**
   * Retrieves the identifier of the back panel.
   * 
   * @return the identifier of the back panel.
   */
  @Override
  public Object getBackPanelIdentifier() {
    return IntroductionPanelDescriptor.IDENTIFIER;
  }

  /**
   * Method called when the panel is going to be displayed. It performs the
   * updates required in the GUI depending on the application's properties.
   */
  @Override
  public void aboutToDisplayPanel() {
    // The mapper is fetched again on each display rather than reusing the one from the last visit.
    config = Component.getConfigMapper();
    this.getWizard().setBackButtonEnabled(true);
    // Next follows the panel's current validity, so an invalid configuration cannot be passed on.
    this.getWizard().setNextFinishButtonEnabled(this.getPanelComponent().isDataValid());
  }

  /**
   * Method called when the panel is left. It updates the applications
   * configuration according to the user selection.
   */
  @Override
  public void aboutToHidePanel() {
    config = Component.getConfigMapper();
    // The configuration is written out first. Then the project name, application name and version
    // are copied from the mapper into the model.
    config.saveXML();

    this.getModel().setProjectName(config.getConfigInfoParameter("name"));
    this.getModel().setApplicationName(config.getApplicationParameter("GeneralData:ApplicationName"));
    this.getModel().setApplicationVersion(config.getConfigInfoParameter("version"));
    
  }

  /**
   * Method called when a property of the panel changes. Updates
   * the next button according to the modifications.
   * 
   * @see java.beans.PropertyChangeListener#propertyChange(java.beans.PropertyChangeEvent)
   */
  @Override
  public void propertyChange(PropertyChangeEvent evt) {
    // The listener stays registered while other panels are shown, so events are ignored unless
    // this panel is the current one.
    if (!this.getModel().getCurrentPanelDescriptor().getPanelDescriptorIdentifier().equals(IDENTIFIER)) {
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

}
