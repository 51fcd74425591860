// Stand-in for Oracle ATG's atg.nucleus.GenericService, which is not available outside an ATG
// installation. It does nothing more than let the project's code compile and run.
package atg.nucleus;

/**
 * Base class of ATG Nucleus components. Only the members the project uses; logging is a no-op.
 */
public class GenericService {

    public void logDebug(String message) {
    }

    public void logInfo(String message) {
    }
}
