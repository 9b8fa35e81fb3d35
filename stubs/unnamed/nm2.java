/*
 * Stand-in (see Composer): a selector of a view state holder.
 */
package unnamed;

public interface nm2 {
}
