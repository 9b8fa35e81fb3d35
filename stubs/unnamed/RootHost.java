/*
 * Stand-in (see Composer): the root of a hosted view tree.
 */
package unnamed;

public interface RootHost {
}
