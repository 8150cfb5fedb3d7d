// Stand-in for the host wizard program: the table of the application's objects.
package research.ch.cern.unicos.wizard.components;

/**
 * The table of the application's objects; the stand-in keeps none.
 */
public final class MasterObjectTable {

    private MasterObjectTable() {
    }

    /**
     * Sets the dependency tree of the objects; null clears it.
     *
     * @param tree
     *            the dependency tree.
     */
    public static void setDependencyTree(Object tree) {
        // No objects are kept, so there is no tree to set.
    }
}
