// Stand-in for the host wizard program: access to the application's configuration.
package research.ch.cern.unicos.wizard.components;

import research.ch.cern.unicos.core.CoreManager;
import research.ch.cern.unicos.utilities.XMLConfigMapper;

/**
 * Gives the wizard's parts the configuration of the loaded application.
 */
public final class Component {

    private Component() {
    }

    /**
     * Retrieves the configuration of the loaded application, the store of the technical
     * parameters.
     *
     * @return the configuration mapper.
     */
    public static XMLConfigMapper getConfigMapper() {
        return CoreManager.getITechnicalParameters();
    }
}
