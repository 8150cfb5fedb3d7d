// Stand-in for the host wizard program: the base of its panel descriptors.
package research.ch.cern.unicos.wizard.descriptors;

import research.ch.cern.unicos.wizard.components.WizardPanel;
import research.ch.cern.unicos.wizard.generation.GenerationGUI;
import research.ch.cern.unicos.wizard.generation.IGenerationModel;

/**
 * The logic of one wizard panel: where Next, Back and the navigation buttons lead, and what
 * happens when it is shown and left.
 */
public abstract class GenerationPanelDescriptor implements IGenerationPanelDescriptor {

    /**
     * The next panel identifier that makes Next run the generation.
     */
    public static final String GENERATE = "GENERATE";

    private final Object identifier;

    private final WizardPanel panel;

    private GenerationGUI wizard;

    /**
     * Creates the descriptor of a panel.
     *
     * @param identifier
     *            the identifier of the panel.
     * @param panel
     *            the panel.
     */
    protected GenerationPanelDescriptor(Object identifier, WizardPanel panel) {
        this.identifier = identifier;
        this.panel = panel;
    }

    /** Retrieves the identifier of the next panel, or {@link #GENERATE}. */
    public abstract Object getNextPanelIdentifier();

    /** Retrieves the identifier of the back panel, or null. */
    public abstract Object getBackPanelIdentifier();

    /** Retrieves the identifier of the panel of navigation button 1. */
    public Object getNavigationButton1PanelIdentifier() {
        return null;
    }

    /** Retrieves the identifier of the panel of navigation button 2. */
    public Object getNavigationButton2PanelIdentifier() {
        return null;
    }

    /** Retrieves the identifier of the panel of navigation button 3. */
    public Object getNavigationButton3PanelIdentifier() {
        return null;
    }

    @Override
    public String getPluginId() {
        return null;
    }

    @Override
    public Object getPanelDescriptorIdentifier() {
        return identifier;
    }

    /** Called before the panel is shown. */
    public void aboutToDisplayPanel() {
    }

    /** Called before the panel is left. */
    public void aboutToHidePanel() {
    }

    /** Retrieves the panel. */
    public WizardPanel getPanelComponent() {
        return panel;
    }

    /** Retrieves the window showing the panel. */
    public GenerationGUI getWizard() {
        return wizard;
    }

    /** Sets the window showing the panel. */
    public void setWizard(GenerationGUI wizard) {
        this.wizard = wizard;
    }

    /** Retrieves the wizard's model. */
    public IGenerationModel getModel() {
        return wizard.getModel();
    }
}
