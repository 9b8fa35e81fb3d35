/*
 * Stand-in for the UI toolkit's mutable state (see Composer): a ReadOnlyState that can be written;
 * a write that changes the value invalidates the restart scopes that read it.
 */
package unnamed;

public interface MutableState<T> extends ReadOnlyState<T> {
    void setValue(T value);
}
