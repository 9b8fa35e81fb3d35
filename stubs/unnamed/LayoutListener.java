/*
 * Stand-in (see Composer): told when a hosted view lays out.
 */
package unnamed;

public interface LayoutListener {
}
