/*
 * Stand-in for the UI toolkit's pointer-input scope as the gesture bodies name their receiver (see
 * Composer and PointerScope). No pointer reaches the TV stand-in, so no gesture body runs in one.
 */
package unnamed;

public interface Repository extends PointerScope {
}
