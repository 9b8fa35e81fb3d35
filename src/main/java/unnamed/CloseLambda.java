/*
 * The focus-properties block of the manual config header's close card (ManualConfigContent mode 0),
 * kind 0: UP from the card goes to the first requester of the captured list (none: the default
 * move).
 */
package unnamed;

import java.util.List;

import kotlin.Unit;

public final class CloseLambda implements Callback1 {
    public final int kind;
    public final List targets;

    public CloseLambda(int kind, List targets) {
        this.kind = kind;
        this.targets = targets;
    }

    @Override
    public Object invoke(Object options) {
        if (kind != 0) {
            throw new IllegalStateException("CloseLambda kind " + kind);
        }
        if (!targets.isEmpty()) {
            ((FocusOptions) options).setUp((Callback3) targets.get(0));
        }
        return Unit.INSTANCE;
    }
}
