/*
 * Stand-in for the UI toolkit's node factory (see Composer): what a layout passes to
 * Composer.createNode. It makes a plain UiNode; the node learns its kind from what is set on it.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public interface NodeConstructor extends Function0<Object> {
    @Override
    default Object invoke() {
        return new UiNode();
    }
}
