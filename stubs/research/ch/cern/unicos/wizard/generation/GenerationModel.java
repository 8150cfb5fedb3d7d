// Stand-in for the host wizard program: the model of a generation wizard.
package research.ch.cern.unicos.wizard.generation;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import research.ch.cern.unicos.plugins.interfaces.IPlugin;

/**
 * The properties of a generation wizard, each change told to the listeners.
 */
public class GenerationModel implements IGenerationModel {

    private final Map<String, Object> properties = new HashMap<>();

    private final PropertyChangeSupport listeners = new PropertyChangeSupport(this);

    private final Set<IPlugin> pluginsSet;

    /**
     * Creates the model.
     *
     * @param pluginsSet
     *            the plug-ins the wizard can run.
     */
    public GenerationModel(Set<IPlugin> pluginsSet) {
        this.pluginsSet = pluginsSet;
    }

    @Override
    public synchronized Object get(String property) {
        return properties.get(property);
    }

    @Override
    public void set(String property, Object value) {
        Object old;
        synchronized (this) {
            old = properties.put(property, value);
        }
        listeners.firePropertyChange(property, old, value);
    }

    @Override
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        listeners.addPropertyChangeListener(listener);
    }

    @Override
    public Set<IPlugin> getPluginsSet() {
        return pluginsSet;
    }
}
