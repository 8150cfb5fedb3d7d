package research.ch.cern.unicos.plugins.qps.reverseengineering.wizard.descriptors;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import research.ch.cern.unicos.plugins.qps.reverseengineering.wizard.QpsActionMap;
import research.ch.cern.unicos.wizard.components.Component;
import research.ch.cern.unicos.wizard.components.WizardPanel;
import research.ch.cern.unicos.wizard.descriptors.GenerationPanelDescriptor;

/** 
 * Descriptor for the WinCC OA QPS reverse engineering panel.
 */
public class WinCCOAQpsReverseEngineeringDescriptor
    extends
    GenerationPanelDescriptor
    implements
    PropertyChangeListener
{
  /**
   * Identifier of this wizard panel.
   */
  public static final String IDENTIFIER = "WIN_CCOA_QPS_REVERSE_ENGINEERING_PANEL";

  /**
   * Constructor.
   * 
   * @param wizardPanel: Wizard panel to associate with.
   */
  public WinCCOAQpsReverseEngineeringDescriptor(WizardPanel wizardPanel)
  {
    super(IDENTIFIER, wizardPanel);

    // Only "dataValid" events reach propertyChange, which acts on them just while this panel is
    // the current one.
    wizardPanel.addPropertyChangeListener("dataValid", this);
  }

  @Override
  public Object getNextPanelIdentifier()
  {
    return GENERATE;
  }

  @Override
  public Object getBackPanelIdentifier()
  {
    return GeneratorSelectionDescriptor.IDENTIFIER;
  }

  @Override
  public Object getNavigationButton1PanelIdentifier()
  {
    return IDENTIFIER;
  }

  @Override
  public Object getNavigationButton2PanelIdentifier()
  {
    return FesaQpsReverseEngineeringDescriptor.IDENTIFIER;
  }

  @Override
  public Object getNavigationButton3PanelIdentifier()
  {
    return QpsMergerReverseEngineeringDescriptor.IDENTIFIER;
  }
  
  @Override
  public String getPluginId()
  {
    return "WinCCOAQpsReverseEngineering";
  }

  @Override
  public void propertyChange(PropertyChangeEvent evt)
  {
    // Ignore changes while the panel is not displayed
    if (!getModel().getCurrentPanelDescriptor().getPanelDescriptorIdentifier().equals(IDENTIFIER))
    {
      return;
    }

    // Get the name and the new value of the property that has changed
    String propertyName = evt.getPropertyName();
    Object propertyValue = evt.getNewValue();
    
    // Update the dataValid property
    if ((propertyName != null) && (propertyName.equals("dataValid")))
    {
      // The new value must be a non-null Boolean; a null value would throw a NullPointerException
      // on unboxing.
      boolean value = (Boolean) propertyValue;
      getWizard().setNextFinishButtonEnabled(value);
    }
  }
  
  @Override
  public void aboutToDisplayPanel()
  {
    // Events are ignored while this panel is hidden, so the validity is read again on display to
    // bring the Next/Finish button in line with the current data.
    getWizard().setNextFinishButtonEnabled(getPanelComponent().isDataValid());
    
    // Save the configuration XML file
    Component.getConfigMapper().saveXML();
    
    QpsActionMap qpsAction = QpsActionMap.getInstance();
    // Set the first navigation button
    getModel().setNavigationButton1Action(qpsAction.get(QpsActionMap.WIN_CCOA_QPS_REVERSE_ENGINEERING_ID));
    // Button 1 leads to this same panel, so it stays visible but disabled as the current-position
    // marker.
    getModel().setNavigationButton1Enabled(false);
    getModel().setNavigationButton1Visible(true);

    // Set the second navigation button
    getModel().setNavigationButton2Action(qpsAction.get(QpsActionMap.FESA_QPS_REVERSE_ENGINEERING_ID));
    // Buttons 2 and 3 switch to the FESA and merger reverse engineering panels.
    getModel().setNavigationButton2Enabled(true);
    getModel().setNavigationButton2Visible(true);
    
    // Set the third navigation button
    getModel().setNavigationButton3Action(qpsAction.get(QpsActionMap.QPS_REVERSE_ENGINEERING_MERGER_ID));
    getModel().setNavigationButton3Enabled(true);
    getModel().setNavigationButton3Visible(true);
  }

  @Override
  public void aboutToHidePanel()
  {
  }
  
}
