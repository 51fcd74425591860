// Stand-in for Oracle ATG's atg.repository.Repository, which is not available outside an ATG
// installation. It does nothing more than let the project's code compile and run.
package atg.repository;

/**
 * An ATG data repository. The project only uses it as a type.
 */
public interface Repository {
}
