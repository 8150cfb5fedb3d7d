// Stand-in for the host wizard program: a plug-in that the host loads.
package research.ch.cern.unicos.plugins.interfaces;

/**
 * A plug-in loaded by the host.
 */
public interface IPlugin {

    /**
     * Retrieves the plugin unique identifier.
     *
     * @return the plugin unique identifier.
     */
    String getId();
}
