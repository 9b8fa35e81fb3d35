/*
 * Stand-in (see Composer): the toolkit's mutable state under the name some callers give it.
 */
package unnamed;

public interface StateValue<T> extends MutableState<T> {
}
