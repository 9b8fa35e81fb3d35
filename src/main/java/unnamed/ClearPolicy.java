/*
 * Decides which reusable slots a subcomposition keeps: clear empties the set of kept slots (keep
 * none).
 */
package unnamed;

public interface ClearPolicy {
    void clear(MutableStore slots);
}
