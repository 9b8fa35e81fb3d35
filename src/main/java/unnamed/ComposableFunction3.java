/*
 * A callback of two values: what a long press on a playlist card runs (PlaylistItemContent), given
 * the card's item and its focus step.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface ComposableFunction3 extends Function2<Object, Object, Object> {
}
