// Stand-in for the host wizard program: the descriptor of a wizard panel.
package research.ch.cern.unicos.wizard.descriptors;

/**
 * The descriptor of a wizard panel: its identifier and the plug-in it runs.
 */
public interface IGenerationPanelDescriptor {

    /** Retrieves the identifier of the panel. */
    Object getPanelDescriptorIdentifier();

    /** Retrieves the identifier of the plug-in run from the panel, or null. */
    String getPluginId();
}
