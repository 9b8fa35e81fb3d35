/*
 * Stand-in (see Composer): a callback of a view state holder.
 */
package unnamed;

public interface ViewStateCallback {
}
