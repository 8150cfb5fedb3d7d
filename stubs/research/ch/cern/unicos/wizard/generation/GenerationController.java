// Stand-in for the host wizard program: the controller of a generation wizard.
package research.ch.cern.unicos.wizard.generation;

import java.io.File;
import java.util.logging.Level;

import javax.swing.JOptionPane;

import org.springframework.core.io.FileSystemResource;

import research.ch.cern.unicos.core.CoreManager;
import research.ch.cern.unicos.plugins.interfaces.IPlugin;
import research.ch.cern.unicos.resources.exceptions.CouldNotGetResourcesManagerException;
import research.ch.cern.unicos.resources.exceptions.CouldNotGetResourcesPackageConfigException;
import research.ch.cern.unicos.resources.exceptions.IncompatibleResourcesException;
import research.ch.cern.unicos.reverseengineering.plugin.IReverseEngineeringPlugin;
import research.ch.cern.unicos.userreport.UABLogger;
import research.ch.cern.unicos.utilities.XMLConfigMapper;
import research.ch.cern.unicos.wizard.AWizard;
import research.ch.cern.unicos.wizard.WizardException;
import research.ch.cern.unicos.wizard.descriptors.GenerationPanelDescriptor;

/**
 * Moves between the panels of a generation wizard, loads the application and runs the plug-ins.
 */
public abstract class GenerationController implements IGenerationController {

    /**
     * The message logged when an application is created.
     */
    protected String createApplicationMessage = "Creating the application ";

    /**
     * The message logged when an application is opened.
     */
    protected String openApplicationMessage = "Opening the application ";

    /**
     * The GUI driven.
     */
    protected GenerationGUI wizard;

    /**
     * The thread of the running generation.
     */
    protected Thread mGenerationThread;

    @Override
    public void setWizard(GenerationGUI wizard) {
        this.wizard = wizard;
    }

    /**
     * Retrieve the wizard's model.
     *
     * @return the wizard's model.
     */
    protected IGenerationModel getModel() {
        return wizard.getModel();
    }

    /**
     * Called by Next on the initial panel.
     *
     * @return whether the wizard goes on to the next panel.
     * @throws WizardException
     *             if the wizard cannot go on.
     */
    protected abstract boolean handleInitialPanelAction() throws WizardException;

    /**
     * Performs the generation of the current panel.
     */
    protected abstract void generate();

    /**
     * Reads the application's file into the configuration and its names into the model.
     *
     * @param projectPath
     *            the application folder.
     * @throws LoadApplicationException
     *             if the application's file is missing or unreadable.
     */
    protected void loadApplication(String projectPath) throws LoadApplicationException {
        try {
            XMLConfigMapper config = CoreManager.getITechnicalParameters();
            config.applyConfig(new FileSystemResource(projectPath + File.separator + "UnicosApplication.xml"));
            getModel().setApplicationName(config.getApplicationParameter("GeneralData:ApplicationName"));
            getModel().setProjectName(config.getConfigInfoParameter("name"));
            getModel().setApplicationVersion(config.getConfigInfoParameter("version"));
            checkResourcesCompatibility(getModel().getResourcesVersion());
        } catch (Exception e) {
            throw new LoadApplicationException(e.getMessage());
        }
    }

    /**
     * Checks that the resources installed suit the application.
     *
     * @param resourcesVersion
     *            the resources version asked for.
     * @throws IncompatibleResourcesException
     *             if that version is not installed.
     * @throws CouldNotGetResourcesManagerException
     *             if the resources manager is unavailable.
     * @throws CouldNotGetResourcesPackageConfigException
     *             if the resources package configuration is unavailable.
     */
    protected void checkResourcesCompatibility(String resourcesVersion) throws IncompatibleResourcesException, CouldNotGetResourcesManagerException,
            CouldNotGetResourcesPackageConfigException {
        // The stand-in has one resources version, which suits every application.
    }

    /**
     * Runs the loaded plug-in with the given identifier, logging what it throws.
     *
     * @param pluginId
     *            the plug-in to run.
     * @param type
     *            what is generated.
     */
    protected void generate(String pluginId, String type) {
        UABLogger logger = UABLogger.getLogger("UABLogger");
        for (IPlugin plugin : getModel().getPluginsSet()) {
            if (plugin.getId().equals(pluginId)) {
                try {
                    ((IReverseEngineeringPlugin) plugin).reverseEngineer();
                } catch (Exception e) {
                    logger.log(Level.SEVERE, type + " generation by " + pluginId + " failed: " + e, e);
                }
                return;
            }
        }
        logger.log(Level.SEVERE, "No plug-in " + pluginId + " is loaded");
    }

    /**
     * Turns Back and Next on or off.
     *
     * @param enabled
     *            whether both can be pressed.
     */
    protected void setButtonsEnabled(boolean enabled) {
        wizard.setBackButtonEnabled(enabled);
        wizard.setNextFinishButtonEnabled(enabled);
    }

    @Override
    public void displayPanel(Object identifier) {
        GenerationPanelDescriptor old = getModel().getCurrentPanelDescriptor();
        if (old != null) {
            old.aboutToHidePanel();
        }
        GenerationPanelDescriptor descriptor = wizard.getPanelDescriptor(identifier);
        getModel().setCurrentPanelDescriptor(descriptor);
        getModel().setNavigationButton1Visible(false);
        getModel().setNavigationButton2Visible(false);
        getModel().setNavigationButton3Visible(false);
        wizard.setBackButtonEnabled(descriptor.getBackPanelIdentifier() != null);
        descriptor.getPanelComponent().showParameters();
        wizard.showPanel(identifier);
        descriptor.aboutToDisplayPanel();
    }

    @Override
    public void next() {
        GenerationPanelDescriptor current = getModel().getCurrentPanelDescriptor();
        if (current.getPanelDescriptorIdentifier().equals(AWizard.getWizardManager().getInitialPanelIdentifier())) {
            try {
                if (!handleInitialPanelAction()) {
                    return;
                }
            } catch (WizardException e) {
                JOptionPane.showMessageDialog(wizard, e.getMessage(), "The application cannot be loaded", JOptionPane.ERROR_MESSAGE);
                return;
            }
        }
        if (GenerationPanelDescriptor.GENERATE.equals(current.getNextPanelIdentifier())) {
            generate();
        } else {
            displayPanel(current.getNextPanelIdentifier());
        }
    }

    @Override
    public void back() {
        displayPanel(getModel().getCurrentPanelDescriptor().getBackPanelIdentifier());
    }

    @Override
    public void navigate(int button) {
        GenerationPanelDescriptor current = getModel().getCurrentPanelDescriptor();
        displayPanel(button == 1 ? current.getNavigationButton1PanelIdentifier()
                : button == 2 ? current.getNavigationButton2PanelIdentifier() : current.getNavigationButton3PanelIdentifier());
    }
}
