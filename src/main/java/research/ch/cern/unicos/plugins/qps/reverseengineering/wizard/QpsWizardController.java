package research.ch.cern.unicos.plugins.qps.reverseengineering.wizard;

import java.io.File;
import java.util.logging.Level;

import org.springframework.core.io.FileSystemResource;
import org.springframework.core.io.Resource;

import research.ch.cern.unicos.core.CoreManager;
import research.ch.cern.unicos.plugins.qps.reverseengineering.fesa.FesaQpsReverseEngineering;
import research.ch.cern.unicos.plugins.qps.reverseengineering.merger.QpsReverseEngineeringMerger;
import research.ch.cern.unicos.plugins.qps.reverseengineering.winccoa.WinCCOAQpsReverseEngineering;
import research.ch.cern.unicos.resources.exceptions.CouldNotGetResourcesManagerException;
import research.ch.cern.unicos.resources.exceptions.CouldNotGetResourcesPackageConfigException;
import research.ch.cern.unicos.resources.exceptions.IncompatibleResourcesException;
import research.ch.cern.unicos.userreport.UABLogger;
import research.ch.cern.unicos.userreport.UserReportGenerator;
import research.ch.cern.unicos.wizard.AWizard;
import research.ch.cern.unicos.wizard.WizardException;
import research.ch.cern.unicos.wizard.components.MasterObjectTable;
import research.ch.cern.unicos.wizard.descriptors.IGenerationPanelDescriptor;
import research.ch.cern.unicos.wizard.generation.GenerationController;
import research.ch.cern.unicos.wizard.generation.GenerationGUI;
import research.ch.cern.unicos.wizard.generation.IGenerationModel;
import research.ch.cern.unicos.wizard.generation.LoadApplicationException;

/**
 * The controller of the reverse engineering wizard.
 * 
 */

public class QpsWizardController extends GenerationController {

    /**
     * The plugin logger.
     */
    private static final UABLogger UABLOGGER = UABLogger.getLogger("UABLogger");

    /**
     * Constructor
     * 
     * @throws Exception
     *             if the action map cannot be generated.
     */
    public QpsWizardController() throws Exception {
        super();
        // Replaces the inherited message text with one naming QPS reverse engineering.
        super.createApplicationMessage = "Reverse Engineering a QPS application ";

        // Generate the action map
        QpsActionMap.getInstance();
    }

    /**
     * Retrieve the wizard's model.
     * 
     * @return the wizard's model.
     */
    @Override
    protected IGenerationModel getModel() {
        // The cast requires that the wizard's model is an IGenerationModel, as built in Wizard.
        return (IGenerationModel) wizard.getModel();
    }

    /**
     * Loads the application selected in the initial panel.
     * 
     * @throws WizardException
     *             if the application cannot be loaded.
     */
    @Override
    protected boolean handleInitialPanelAction() throws WizardException {
        String applicationPath = getModel().getApplicationPath();
        UABLOGGER.log(Level.FINE, super.openApplicationMessage + applicationPath, UserReportGenerator.type.PROGRAM);
        // Clears the shared dependency tree before the load, so nothing set by an earlier
        // application stays in it.
        MasterObjectTable.setDependencyTree(null);

        // This always returns true. A failed load leaves through LoadApplicationException instead
        // of returning.
        this.loadApplication(applicationPath);
        return true;
    }

    @Override
    protected void loadApplication(String projectPath) throws LoadApplicationException {
        try {
            // The order matters. The plugins are reconfigured from the application's file first,
            // then the base load runs, and only then are the titles set, since they use the loaded
            // application name.
            updatePluginConfiguration(projectPath);
            super.loadApplication(projectPath);

            // Example: application name ABC and wizard version 1.5 give the window title "Qps
            // Reverse Engineering # ABC # Wizard 1.5" and the report frame title "Rev # ABC".
            getModel().setWindowTitle("Qps Reverse Engineering # " + getModel().getApplicationName() + " # Wizard " + AWizard.getWizardManager().getVersionId());
            UserReportGenerator.getInstance().setFrameTitle("Rev # " + getModel().getApplicationName());
        } catch (Exception e) {
            throw new LoadApplicationException(e.getMessage());
        }
    }

    /**
     * Checks if the resources installed in the user machine are the ones used by
     * the application loaded. If not, shows a warning messages and tries to
     * switch to the version requested by the application
     * 
     * @param resourcesVersion
     *            the path of the application.
     * @throws IncompatibleResourcesException
     *             the application requires a different version of the resources
     *             that is not installed.
     * @throws CouldNotGetResourcesPackageConfigException
     *             if the resources package configuration is unavailable.
     * @throws CouldNotGetResourcesManagerException
     *             if the resources manager is unavailable.
     */
    @Override
    protected void checkResourcesCompatibility(String resourcesVersion) throws IncompatibleResourcesException, CouldNotGetResourcesManagerException,
            CouldNotGetResourcesPackageConfigException {
        // do nothing. The reverse engineering uses the same resources version of
        // the device type editor.
    }

    private void updatePluginConfiguration(String projectPath) {
        // Example: /work/app becomes /work/app/UnicosApplication.xml on a Unix machine. This file
        // is applied to the technical parameters before any plugin updates its configuration.
        String applicationFilePath = projectPath + File.separator + "UnicosApplication.xml";
        Resource configResource = new FileSystemResource(applicationFilePath);
        CoreManager.getITechnicalParameters().applyConfig(configResource);

        // All three plugins are updated on every load, whichever panel is used later. If one
        // throws, the ones after it are skipped and the load fails.
        WinCCOAQpsReverseEngineering.getPluginManager().updatePluginConfiguration();
        FesaQpsReverseEngineering.getPluginManager().updatePluginConfiguration();
        QpsReverseEngineeringMerger.getPluginManager().updatePluginConfiguration();
    }

    /**
     * Performs the generation. This method should generate all the required files
     * and report the errors to the user.
     * 
     * <p>
     * This method runs the plugin of the current panel in a separate thread.
     */
    @Override
    protected void generate() {
        IGenerationPanelDescriptor gpd = (IGenerationPanelDescriptor) getModel().getCurrentPanelDescriptor();
        // Declared final so the anonymous Runnable below can capture it.
        final String pluginId = gpd.getPluginId();

        // A panel whose plugin id is null or empty runs nothing and starts no thread.
        if (pluginId != null && !"".equals(pluginId)) {
            mGenerationThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // Disable both navigation buttons
                    setButtonsEnabled(false);
                    // The exit button reads Cancel only while the plugin runs. Its default text is
                    // put back once the plugin returns.
                    wizard.getModel().setCancelButtonText(" Cancel ");

                    // Runs the current panel's plugin with "Qps" as the second argument, on this
                    // worker thread rather than the caller's.
                    generate(pluginId, "Qps");

                    wizard.getModel().setCancelButtonText(GenerationGUI.getDefaultExitButtonString());

                    // Enable both navigation buttons
                    setButtonsEnabled(true);
                }
            }, "WizardThread");
            // The thread is kept in the inherited field mGenerationThread. generate returns at
            // once without waiting for it.
            mGenerationThread.start();
        }
    }

}
//End of file
