// Stand-in for the host wizard program: the base of its wizard plug-ins.
package research.ch.cern.unicos.wizard;

import java.util.LinkedHashSet;
import java.util.Set;

import research.ch.cern.unicos.plugins.interfaces.IPlugin;

/**
 * The base of a wizard plug-in. It keeps the running wizard and the plug-ins the host loaded.
 */
public abstract class AWizard implements IWizard {

    /**
     * The running wizard.
     */
    protected static AWizard wizardInstance;

    /**
     * The plug-ins the host loaded.
     */
    private static final Set<IPlugin> PLUGINS = new LinkedHashSet<>();

    /**
     * Retrieves the running wizard.
     *
     * @return the running wizard.
     */
    public static AWizard getWizardManager() {
        return wizardInstance;
    }

    /**
     * Retrieves the plug-ins the host loaded; the host adds to this set.
     *
     * @return the loaded plug-ins.
     */
    public static Set<IPlugin> getPluginsSet() {
        return PLUGINS;
    }

    /**
     * Retrieves the version of the wizard.
     *
     * @return the version of the wizard.
     */
    public String getVersionId() {
        return "1.0.0";
    }
}
