/*
 * Key listener that steps a NavigationState forward or backward from hardware keys. Each accepted
 * press or repeat launches a DelayedRetry coroutine on the given scope.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import android.view.KeyEvent;

public final class KeyRepeatHandler implements ComposableFunction {
    public final ItemState navigationState;
    public final float repeatAmount;
    public final float initialAmount;
    public final CoroutineScope scope;

    public KeyRepeatHandler(ItemState navigationState, CoroutineScope coroutineScope4, float repeatAmount, float initialAmount) {
        this.navigationState = navigationState;
        this.scope = coroutineScope4;
        this.repeatAmount = repeatAmount;
        this.initialAmount = initialAmount;
    }

    @Override
    public final Object invoke(Object obj) {
        KeyEvent keyEvent = ((KeyEventHolder) obj).nativeKeyEvent;
        // Only events whose type is 2 are handled; all others return false so they pass through.
        if (ObjectUtils.getEventType(keyEvent) != 2) {
            return Boolean.FALSE;
        }
        boolean forwardKey = KeyCodes.matches(CoroutineUtils.keyOf(keyEvent.getKeyCode()), KeyCodes.FORWARD);
        ItemState navigationState = this.navigationState;
        int direction;
        // Forward is tried first. Backward is checked only when the key is not forward or forward
        // movement is blocked, and false is returned when neither direction applies.
        if (forwardKey && navigationState.canScrollForward()) {
            direction = 1;
        } else {
            if (!KeyCodes.matches(CoroutineUtils.keyOf(keyEvent.getKeyCode()), KeyCodes.BACKWARD) || !navigationState.canScrollBackward()) {
                return Boolean.FALSE;
            }
            direction = -1;
        }
        int repeatCount = keyEvent.getRepeatCount();
        CoroutineScope coroutineScope4 = this.scope;
        // Held-key repeats use repeatAmount with mode 0, while the first press uses initialAmount
        // with mode 1.
        if (repeatCount > 0) {
            CoroutineUtils.launch(coroutineScope4, null, null, new DelayedRetry(navigationState, direction, this.repeatAmount, null, 0), 3);
        } else {
            CoroutineUtils.launch(coroutineScope4, null, null, new DelayedRetry(navigationState, direction, this.initialAmount, null, 1), 3);
        }
        // True marks the key event as consumed.
        return Boolean.TRUE;
    }
}
