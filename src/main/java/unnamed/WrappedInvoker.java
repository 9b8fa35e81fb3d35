/*
 * Adapts one ValueCallback to several argument shapes chosen by the integer kind. Each call casts
 * the argument the way that kind expects and passes it, or a value derived from it, to the
 * delegate. It then returns either Unit or the delegate's own result. Kind is fixed at
 * construction, so one instance always takes the same branch of the switch.
 */
package unnamed;

import kotlin.Unit;
import java.util.Map;

public final class WrappedInvoker implements ValueCallback {
    public final int kind;
    public final ValueCallback delegate;

    public WrappedInvoker(int i, ValueCallback objectToItemFormatter) {
        this.kind = i;
        this.delegate = objectToItemFormatter;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        ValueCallback objectToItemFormatter = this.delegate;
        switch (i) {
            case 0:
                ActionScope actionScope = (ActionScope) obj;
                objectToItemFormatter.invoke(actionScope);
                // finish is reached only after the delegate returns normally; an exception thrown
                // by the delegate skips it.
                actionScope.finish();
                return unit;
            case 1:
                InputNode node = (InputNode) obj;
                Object result = null;
                // A node of another type is logged and answered with null instead of a Boolean. A
                // GestureNode whose gestureState is null yields true without calling the delegate.
                if (!(node instanceof GestureNode)) {
                    Logger2.warn("Node is not a GestureNode instance");
                } else {
                    GestureState gestureState = ((GestureNode) node).gestureState;
                    result = gestureState == null ? true : ((Boolean) objectToItemFormatter.invoke(gestureState)).booleanValue();
                }
                return result;
            case 2:
                Flag flag = (Flag) obj;
                // getClass() here only forces a NullPointerException on a null argument before the
                // delegate is reached; cases 3, 4 and 5 use it the same way.
                flag.getClass();
                objectToItemFormatter.invoke(flag.get());
                return unit;
            case 3:
                Flag flag2 = (Flag) obj;
                flag2.getClass();
                objectToItemFormatter.invoke(flag2.get());
                return unit;
            case 4:
                String itemId = (String) obj;
                itemId.getClass();
                objectToItemFormatter.invoke(itemId);
                return unit;
            case 5:
                Map map = (Map) obj;
                map.getClass();
                String keyword = (String) map.get("keyword");
                // A missing or null "keyword" entry becomes the empty string, and the value is
                // then passed through truncate with the limit 120.
                objectToItemFormatter.invoke(StringUtils.truncate(120, keyword == null ? "" : keyword));
                return unit;
            case 6:
                ((Boolean) obj).booleanValue();
                objectToItemFormatter.invoke(obj);
                return unit;
            case 7:
                // The delegate builds the snapshot, and its id is merged into the shared
                // SnapshotKt.openIds while holding SnapshotKt.lock, so the read and replace of that
                // field cannot interleave with other code holding the same lock.
                Snapshot snapshot = (Snapshot) objectToItemFormatter.invoke((ScopeRequest) obj);
                synchronized (SnapshotKt.lock) {
                    SnapshotKt.openIds = SnapshotKt.openIds.plus(snapshot.getId());
                }
                return snapshot;
            // Every kind other than 0 through 7 lands here, requiring a Long and returning the
            // delegate's result unchanged.
            default:
                ((Long) obj).longValue();
                return objectToItemFormatter.invoke(obj);
        }
    }
}
