/*
 * Stand-in for the UI toolkit's read-only state (part of the toolkit stand-in, see Composer): a
 * value whose reads inside a composable body are recorded, so a change re-runs that body.
 */
package unnamed;

public interface ReadOnlyState<T> extends UntypedState {
    @Override
    T getValue();
}
