/*
 * Stand-in for the UI toolkit's node property setter (see Composer): given a node and a value it
 * sets that property of the node. The composer's apply hands both to the current node
 * (UiNode.set), which keeps what the callers read: modifier, locals, key hash, measure policy.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public interface NodeSetter extends Function2<Object, Object, Object> {
    @Override
    default Object invoke(Object node, Object value) {
        ((UiNode) node).set(this, value);
        return Unit.INSTANCE;
    }
}
