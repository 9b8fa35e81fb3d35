/*
 * The MV seek bar's drag handlers (GestureInputHandler hands them to the drag detector): a drag
 * start or move puts the dragged-to position (the x fraction of the bar times the duration,
 * MvPlayerKt.setSeekFraction) into the seek preview; the drag's end seeks there
 * (MvPlayerKt.seekTo) and clears the drag; a cancelled drag is StateResetAction kind 4.
 */
package unnamed;

import androidx.compose.ui.geometry.Offset;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Drag start: the drag flag is set and the preview follows the touch point. */
final class GestureStart implements Function1<Object, Object> {
    final MutableState dragActive;
    final MutableState dragTarget;
    final MutableLongValue durationState;
    final PointerScope scope;
    final boolean enabled;

    GestureStart(MutableState dragActive, MutableState dragTarget, MutableLongValue durationState, PointerScope scope, boolean enabled) {
        this.dragActive = dragActive;
        this.dragTarget = dragTarget;
        this.durationState = durationState;
        this.scope = scope;
        this.enabled = enabled;
    }

    @Override
    public Object invoke(Object offset) {
        if (enabled) {
            dragActive.setValue(Boolean.TRUE);
            MvPlayerKt.setSeekFraction(enabled, durationState, dragTarget, ((Offset) offset).getX(), scope.getWidth());
        }
        return Unit.INSTANCE;
    }
}

/** Drag move (the change and the horizontal amount): the preview follows the touch point. */
final class GestureRetry implements Function2<Object, Object, Object> {
    final MutableState dragActive;
    final MutableState dragTarget;
    final MutableLongValue durationState;
    final PointerScope scope;
    final boolean enabled;

    GestureRetry(MutableState dragActive, MutableState dragTarget, MutableLongValue durationState, PointerScope scope, boolean enabled) {
        this.dragActive = dragActive;
        this.dragTarget = dragTarget;
        this.durationState = durationState;
        this.scope = scope;
        this.enabled = enabled;
    }

    @Override
    public Object invoke(Object change, Object amount) {
        if (Boolean.TRUE.equals(dragActive.getValue())) {
            long position = ((PointerChange) change).position;
            float x = Float.intBitsToFloat((int) (position >>> 32));
            MvPlayerKt.setSeekFraction(enabled, durationState, dragTarget, x, scope.getWidth());
        }
        return Unit.INSTANCE;
    }
}

/** Drag end: seeks to the dragged-to position, silently, and clears the drag. */
final class GestureScope implements Function0<Object> {
    final PrefsWrapper player;
    final MutableState dragActive;
    final MutableState dragTarget;
    final MutableState pendingSeekState;
    final MutableState settingsOpenState;
    final MutableState statusState;
    final MutableState toastState;
    final AnimatableValue seekCounter;
    final AnimatableValue statusCounter;
    final AnimatableValue toastCounter;
    final MutableLongValue durationState;
    final MutableLongValue positionState;
    final boolean ready;

    GestureScope(PrefsWrapper player, MutableState dragActive, MutableState dragTarget, MutableState pendingSeekState,
            MutableState settingsOpenState, MutableState statusState, MutableState toastState, AnimatableValue seekCounter,
            AnimatableValue statusCounter, AnimatableValue toastCounter, MutableLongValue durationState, MutableLongValue positionState, boolean ready) {
        this.player = player;
        this.dragActive = dragActive;
        this.dragTarget = dragTarget;
        this.pendingSeekState = pendingSeekState;
        this.settingsOpenState = settingsOpenState;
        this.statusState = statusState;
        this.toastState = toastState;
        this.seekCounter = seekCounter;
        this.statusCounter = statusCounter;
        this.toastCounter = toastCounter;
        this.durationState = durationState;
        this.positionState = positionState;
        this.ready = ready;
    }

    @Override
    public Object invoke() {
        Object target = dragTarget.getValue();
        dragActive.setValue(Boolean.FALSE);
        dragTarget.setValue(null);
        if (target instanceof Long) {
            MvPlayerKt.seekTo(ready, (wt0) player, pendingSeekState, durationState, positionState, seekCounter,
                    settingsOpenState, statusState, statusCounter, toastState, toastCounter, (Long) target);
        }
        return Unit.INSTANCE;
    }
}
