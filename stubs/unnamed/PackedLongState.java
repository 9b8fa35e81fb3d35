/*
 * Stand-in (see Composer): a state holding a packed long (two 32-bit halves).
 */
package unnamed;

public interface PackedLongState {
    long getPackedValue();
}
