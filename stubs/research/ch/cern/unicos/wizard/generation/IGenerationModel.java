// Stand-in for the host wizard program: the model of a generation wizard.
package research.ch.cern.unicos.wizard.generation;

import java.beans.PropertyChangeListener;
import java.util.Set;

import javax.swing.Action;

import research.ch.cern.unicos.plugins.interfaces.IPlugin;
import research.ch.cern.unicos.wizard.descriptors.GenerationPanelDescriptor;

/**
 * The model of a generation wizard: named properties that the GUI follows.
 */
public interface IGenerationModel {

    /** Retrieves a property, or null when it is not set. */
    Object get(String property);

    /** Sets a property and tells the listeners when it changes. */
    void set(String property, Object value);

    /** Adds a listener told of every property change. */
    void addPropertyChangeListener(PropertyChangeListener listener);

    /** Retrieves the plug-ins the wizard can run. */
    Set<IPlugin> getPluginsSet();

    /** Retrieves a text property, empty when it is not set. */
    default String getText(String property) {
        Object value = get(property);
        return value == null ? "" : value.toString();
    }

    /** Sets the window title. */
    default void setWindowTitle(String title) { set("windowTitle", title); }

    /** Retrieves the application folder. */
    default String getApplicationPath() { return getText("applicationPath"); }

    /** Sets the application folder. */
    default void setApplicationPath(String path) { set("applicationPath", path); }

    /** Retrieves the application name. */
    default String getApplicationName() { return getText("applicationName"); }

    /** Sets the application name. */
    default void setApplicationName(String name) { set("applicationName", name); }

    /** Sets the project name. */
    default void setProjectName(String name) { set("projectName", name); }

    /** Sets the application version. */
    default void setApplicationVersion(String version) { set("applicationVersion", version); }

    /** Retrieves the wizard mode. */
    default String getWizardMode() { return getText("wizardMode"); }

    /** Sets the wizard mode. */
    default void setWizardMode(String mode) { set("wizardMode", mode); }

    /** Retrieves the resources version. */
    default String getResourcesVersion() { return getText("resourcesVersion"); }

    /** Sets the resources version. */
    default void setResourcesVersion(String version) { set("resourcesVersion", version); }

    /** Sets the resources version to upgrade to. */
    default void setUpgradeResourcesVersion(String version) { set("upgradeResourcesVersion", version); }

    /** Sets the text of the exit button. */
    default void setCancelButtonText(String text) { set("cancelButtonText", text); }

    /** Retrieves the descriptor of the panel shown. */
    default GenerationPanelDescriptor getCurrentPanelDescriptor() { return (GenerationPanelDescriptor) get("currentPanelDescriptor"); }

    /** Sets the descriptor of the panel shown. */
    default void setCurrentPanelDescriptor(GenerationPanelDescriptor descriptor) { set("currentPanelDescriptor", descriptor); }

    /** Sets the action of navigation button 1. */
    default void setNavigationButton1Action(Action action) { set("navigationButton1Action", action); }

    /** Turns navigation button 1 on or off. */
    default void setNavigationButton1Enabled(boolean enabled) { set("navigationButton1Enabled", enabled); }

    /** Shows or hides navigation button 1. */
    default void setNavigationButton1Visible(boolean visible) { set("navigationButton1Visible", visible); }

    /** Sets the action of navigation button 2. */
    default void setNavigationButton2Action(Action action) { set("navigationButton2Action", action); }

    /** Turns navigation button 2 on or off. */
    default void setNavigationButton2Enabled(boolean enabled) { set("navigationButton2Enabled", enabled); }

    /** Shows or hides navigation button 2. */
    default void setNavigationButton2Visible(boolean visible) { set("navigationButton2Visible", visible); }

    /** Sets the action of navigation button 3. */
    default void setNavigationButton3Action(Action action) { set("navigationButton3Action", action); }

    /** Turns navigation button 3 on or off. */
    default void setNavigationButton3Enabled(boolean enabled) { set("navigationButton3Enabled", enabled); }

    /** Shows or hides navigation button 3. */
    default void setNavigationButton3Visible(boolean visible) { set("navigationButton3Visible", visible); }
}
