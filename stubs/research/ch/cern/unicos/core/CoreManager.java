// Stand-in for the host wizard program: its core, which holds the technical parameters.
package research.ch.cern.unicos.core;

import research.ch.cern.unicos.utilities.XMLConfigMapper;

/**
 * Holds the technical parameters: the loaded application's configuration.
 */
public final class CoreManager {

    private static final XMLConfigMapper TECHNICAL_PARAMETERS = new XMLConfigMapper();

    private CoreManager() {
    }

    /**
     * Retrieves the technical parameters; the wizard's configuration mapper is the same store.
     *
     * @return the technical parameters.
     */
    public static XMLConfigMapper getITechnicalParameters() {
        return TECHNICAL_PARAMETERS;
    }
}
