/*
 * Stand-in (see Composer): the toolkit's mutable state under the name some screens give it.
 */
package unnamed;

public interface MutableValue<T> extends MutableState<T> {
}
