package research.ch.cern.unicos.plugins.qps.reverseengineering.wizard;

import java.util.logging.Level;

import research.ch.cern.unicos.plugins.interfaces.IPlugin;
import research.ch.cern.unicos.plugins.qps.reverseengineering.wizard.descriptors.IntroductionPanelDescriptor;
import research.ch.cern.unicos.userreport.UABLogger;
import research.ch.cern.unicos.userreport.UserReportGenerator;
import research.ch.cern.unicos.wizard.IWizard;
import research.ch.cern.unicos.wizard.IWizardGUI;
import research.ch.cern.unicos.wizard.generation.AGenerationWizard;
import research.ch.cern.unicos.wizard.generation.GenerationGUI;
import research.ch.cern.unicos.wizard.generation.GenerationModel;
import research.ch.cern.unicos.wizard.generation.IGenerationController;
import research.ch.cern.unicos.wizard.generation.IGenerationModel;

/**
 * <p>
 * The plugin that uses the unicos-wizard-api artifact for displaying and
 * controlling the Qps Generator wizard.
 * 
 * @see IGenerationModel
 * @see IGenerationController
 * @see GenerationGUI
 */

public class Wizard extends AGenerationWizard implements IWizard {

    /**
     * The plugin identifier.
     */
    private final String             pluginId       = "qps-wizard";

    /**
     * The UNICOS identifier of the wizard.
     */
    private final String             unicosId       = "QPS Reverse Engineering";

    /**
     * The GUI.
     */
    private GenerationGUI            wizardGUI;

    /**
     * The model.
     */
    private IGenerationModel         model;

    /**
     * The controller.
     */
    private IGenerationController    controller;

    /**
     * Creates the wizard with its model, controller and GUI.
     */
    public Wizard() {
        super();
        try {

            // The order matters: the model and controller must exist before the GUI, which takes
            // both.
            model = new GenerationModel(super.getPluginsSet());
            controller = new QpsWizardController();
            // The window is 690 wide by 800 high.
            wizardGUI = new QpsGui(model, controller, 690, 800);
            // This title stands only until the controller loads an application and sets one that
            // includes its name.
            model.setWindowTitle("QPS Reverse Engineering # Wizard v" + getVersionId());
        } catch (Exception e) {
            // A failure is only logged, so the wizard still exists with some of model, controller
            // and GUI left null, and the getters below then return null. getId is usable here
            // because pluginId is set before this constructor body runs.
            UABLogger.getLogger("UABLogger").log(Level.SEVERE, "Exception initializing the " + getId() + " plug-in: " + e.getMessage(), UserReportGenerator.type.PROGRAM);
            e.printStackTrace();
        }
    }

    /**
     * Retrieves the singleton pattern instance of this plugin.
     * 
     * @return the singleton pattern instance of this plugin.
     */
    public static IPlugin getPluginManager() {
        // Created on first call and kept in the inherited static wizardInstance. Later calls
        // return that same object.
        if (wizardInstance == null) {
            wizardInstance = new Wizard();
        }
        return wizardInstance;
    }

    /**
     * Retrieves the plugin unique identifier.
     * 
     * @return the plugin unique identifier.
     */
    @Override
    public String getId() {
        return pluginId;
    }

    /**
     * Retrieve the wizard's GUI.
     * 
     * @return the wizard's GUI.
     */
    @Override
    public IWizardGUI getWizardGUI() {
        return wizardGUI;
    }

    /**
     * Gets the wizard's model
     * 
     * @return the wizard's model
     */
    @Override
    public IGenerationModel getWizardModel() {
        return model;
    }

    /**
     * Retrieves the controller of this wizard.
     * 
     * @return the controller of the wizard.
     */
    @Override
    protected IGenerationController getWizardController() {
        return controller;
    }

    /**
     * Retrieves the identifier of the initial panel for the wizard.
     * 
     * @return the identifier of the initial panel.
     * @see research.ch.cern.unicos.wizard.IWizard#getInitialPanelIdentifier()
     */
    @Override
    public Object getInitialPanelIdentifier() {
        return IntroductionPanelDescriptor.IDENTIFIER;
    }

}
//End of file
