/*
 * A one-argument block chosen by kind, over one captured value. Kind 10 is a source badge's
 * graphics-layer block: the badge's icon fills it at the style's scale. Kind 11 is a source
 * badge's semantics block: the badge is described by its source.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IndexedAction implements Function1<Object, Object> {
    public final int kind;
    public final Object captured;

    public IndexedAction(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public Object invoke(Object receiver) {
        switch (kind) {
            case 10: {
                StyleTarget layer = (StyleTarget) receiver;
                float scale = ((BadgeStyle) captured).scale;
                layer.setScaleX(scale);
                layer.setScaleY(scale);
                return Unit.INSTANCE;
            }
            default: {
                ((ActionCallback2) receiver).onAction(ActionTarget.CONTENT_DESCRIPTION, String.valueOf(captured));
                return Unit.INSTANCE;
            }
        }
    }
}
