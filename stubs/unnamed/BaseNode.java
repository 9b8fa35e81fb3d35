/*
 * Stand-in (see Composer): a node of the UI tree that a controller attaches to.
 */
package unnamed;

public interface BaseNode {
}
