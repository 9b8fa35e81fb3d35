/*
 * Stand-in (see Composer): a value a value holder holds.
 */
package unnamed;

public interface HeldValue {
}
