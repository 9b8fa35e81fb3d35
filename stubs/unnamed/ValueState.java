/*
 * Stand-in for the UI toolkit's read-only state (see Composer and ReadOnlyState) under the name
 * the player screens and the media controls give it.
 */
package unnamed;

public interface ValueState<T> extends ReadOnlyState<T> {
}
