// Stand-in for the host wizard program: a reverse engineering plug-in that the host runs.
package research.ch.cern.unicos.reverseengineering.plugin;

import research.ch.cern.unicos.plugins.interfaces.IPlugin;

/**
 * A plug-in that reverse engineers an application from its inputs.
 */
public interface IReverseEngineeringPlugin extends IPlugin {

    /**
     * Takes the plug-in's parameters from the technical parameters.
     */
    void updatePluginConfiguration();

    /**
     * Runs the reverse engineering with the parameters as they stand.
     *
     * @throws Exception
     *             if the run fails.
     */
    void reverseEngineer() throws Exception;
}
