/*
 * Stand-in for a bundle of the UI toolkit's small lambdas, chosen by kind: kinds 14 to 17 are node
 * property setters (measure policy, locals, key hash, modifier; see NodeSetter), and kind 12 is the
 * empty composable content of a placeholder.
 */
package unnamed;

import kotlin.Unit;

public final class BufferSize implements NodeSetter {
    public final int kind;

    public BufferSize(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 12:
                return Unit.INSTANCE;
            case 14:
            case 15:
            case 16:
            case 17:
                return NodeSetter.super.invoke(first, second);
            default:
                throw new IllegalStateException("BufferSize kind " + this.kind);
        }
    }
}
