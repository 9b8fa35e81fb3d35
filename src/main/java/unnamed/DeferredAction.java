/*
 * Acts as a small closure whose kind selects one of five behaviours. flag, first and second are
 * cast to different types in each branch, so the creator must pair kind with matching arguments or
 * invoke throws ClassCastException. Every branch returns Unit.INSTANCE except kinds 0 and 3, which
 * return a value.
 */
package unnamed;

import kotlin.Unit;
import java.util.LinkedHashMap;

public final class DeferredAction implements Action {
    public final int kind;
    public final boolean flag;
    public final Object first;
    public final Object second;

    public DeferredAction(boolean flag, Object first, Object second, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    boolean flag = this.flag;
                    Callback3 handler = (Callback3) this.first;
                    Callback3 fallback = (Callback3) this.second;
                    // Kind 0 returns the handler's value when flag is set, and otherwise returns
                    // the fallback object itself.
                    return flag ? handler.target : fallback;
                }
            case 1:
                {
                    boolean flag = this.flag;
                    RegistryOwner owner = (RegistryOwner) this.first;
                    String key = (String) this.second;
                    // Kind 1 removes key from the registry entries only when flag is set. It holds
                    // the registry lock so that the removal is serialised with other code
                    // synchronising on that lock.
                    if (flag) {
                        Registry registry = (Registry) owner.registry;
                        synchronized (registry.lock) {
                            ((LinkedHashMap) registry.entries).remove(key);
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    boolean flag = this.flag;
                    ValueCallback callback = (ValueCallback) this.first;
                    ReadOnlyState info = (ReadOnlyState) this.second;
                    if (!flag) {
                        // Kind 2 passes the info's value to the callback only when flag is clear.
                        callback.invoke(info.getValue());
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    boolean flag = this.flag;
                    TimeGap timeline = (TimeGap) this.first;
                    ReadOnlyState time = (ReadOnlyState) this.second;
                    float fraction = 1.0F;
                    if (flag) {
                        // With flag set, the fraction ramps linearly over 350 time units from the
                        // start time and is clamped. For example, 175 units past the start gives
                        // 0.5, and 700 units gives 1.0.
                        fraction = ListUtils.clamp((((Number) time.getValue()).longValue() - DisplayComponents.computeStartTime(timeline, true)) / 350.0F, 0.0F, 1.0F);
                    } else if (((Number) time.getValue()).longValue() < DisplayComponents.computeStartTime(timeline, false)) {
                        fraction = 0.0F;
                    }
                    return fraction;
                }
            default:
                {
                    boolean flag = this.flag;
                    String text = (String) this.first;
                    ToggleCallbacks callbacks = (ToggleCallbacks) this.second;
                    // Kinds 4 and above call the handler with the text and false, but only when
                    // flag is clear and the text is not blank.
                    if (!flag && !StringUtils.isBlank(text)) {
                        callbacks.handler.invoke(text, Boolean.FALSE);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
