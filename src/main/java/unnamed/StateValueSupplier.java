/*
 * Supplies an action over one event processor. switchId 0 returns the processor itself; every
 * other value requests focus on it and returns Unit.INSTANCE.
 */
package unnamed;

import kotlin.Unit;

public final class StateValueSupplier implements Action {
    public final Callback3 eventProcessor;
    /**
     * Any value other than 0 behaves the same way.
     */
    public final int switchId;

    public StateValueSupplier(Callback3 eventProcessor, int i) {
        this.switchId = i;
        this.eventProcessor = eventProcessor;
    }

    @Override
    public final Object invoke() {
        switch (this.switchId) {
            case 0:
                return this.eventProcessor;
            case 1:
                Callback3.requestFocus(this.eventProcessor);
                return Unit.INSTANCE;
            case 2:
                Callback3.requestFocus(this.eventProcessor);
                return Unit.INSTANCE;
            default:
                Callback3.requestFocus(this.eventProcessor);
                return Unit.INSTANCE;
        }
    }
}
