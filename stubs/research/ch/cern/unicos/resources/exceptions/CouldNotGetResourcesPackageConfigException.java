// Stand-in for the host wizard program: an error of its resources manager.
package research.ch.cern.unicos.resources.exceptions;

/**
 * Thrown by the host's resources checks.
 */
public class CouldNotGetResourcesPackageConfigException extends Exception {

    private static final long serialVersionUID = 1L;
}
