// Stand-in for Oracle ATG's atg.service.perfmonitor.PerformanceMonitor, which is not available
// outside an ATG installation. It does nothing more than let the project's code compile and run.
package atg.service.perfmonitor;

/**
 * Marks the start and end of timed operations. Only the members the project uses; both are no-ops.
 */
public class PerformanceMonitor {

    public static void startOperation(String opName, String parameter) {
    }

    public static void endOperation(String opName, String parameter) {
    }
}
