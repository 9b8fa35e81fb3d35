/*
 * Stand-in for the UI toolkit's mutable state (see Composer) under the name the import dialog's
 * body (PlayerContentLambda) gives the state of its source list: shown or not.
 */
package unnamed;

public interface BooleanState<T> extends MutableState<T> {
}
