/*
 * Stand-in for the work library's work-spec DAO (androidx.work, not reachable): the type
 * WorkDatabase.t() hands out; the work manager stand-in keeps its work specs in memory.
 */
package unnamed;

public interface WorkSpecDao {
}
