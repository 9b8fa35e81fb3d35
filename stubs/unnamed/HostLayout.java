/*
 * Stand-in (see Composer): the layout manager of a hosted view.
 */
package unnamed;

public interface HostLayout {
}
