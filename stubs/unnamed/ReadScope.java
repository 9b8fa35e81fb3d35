/*
 * Stand-in (see Composer): the composition-local map as a computed local sees it.
 */
package unnamed;

public interface ReadScope {
    /** The value local has in this scope. */
    Object currentValue(Object local);
}
