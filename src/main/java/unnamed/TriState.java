/*
 * Three-valued state: on, off, or neither, in that declaration order.
 */
package unnamed;

public enum TriState {
   On,
   Off,
   Indeterminate;
}
