/*
 * Stand-in for the UI toolkit's writable state (see Composer and MutableState) under the name the
 * player screens, the queue refresh and the app's task bodies give it.
 */
package unnamed;

public interface MutableValueState<T> extends MutableState<T>, ValueState<T> {
}
