// Stand-in for the host wizard program: the actions of a generation wizard.
package research.ch.cern.unicos.wizard.actions;

import javax.swing.ActionMap;

/**
 * The actions of a generation wizard, kept in one instance.
 */
public class GenerationActionMap extends ActionMap {

    private static final long serialVersionUID = 1L;

    /**
     * The one instance.
     */
    protected static GenerationActionMap myself;
}
