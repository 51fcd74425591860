// Stand-in for Oracle ATG's atg.repository.RepositoryItem, which is not available outside an ATG
// installation. It does nothing more than let the project's code compile and run.
package atg.repository;

/**
 * An item of an ATG repository. The project only uses it as a type.
 */
public interface RepositoryItem {
}
