/*
 * Pointer handler for drag-seeking on a player surface. Each invocation builds four gesture
 * callbacks over the same shared state cells (drag flags, duration, seek target, overlay and
 * timing references) and suspends in ScopeHelper.awaitGestures until it completes. The enabled
 * flag is passed to every callback that takes it, so each of them sees the same value.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class GestureInputHandler implements PointerInputEventHandler {
   public final boolean enabled;
   public final MutableState dragActive;
   public final MutableLongValue durationState;
   public final MutableState dragOffset;
   public final PrefsWrapper prefs;
   public final MutableState controlsVisible;
   public final MutableLongValue dragStartPosition;
   public final AnimatableValue seekTarget;
   public final MutableState seekingState;
   public final MutableState overlayState;
   public final AnimatableValue lastInteraction;
   public final MutableState playingState;
   public final AnimatableValue hideDeadline;

    public GestureInputHandler(PrefsWrapper prefs, MutableState dragActive, MutableState dragOffset, MutableState controlsVisible, MutableState seekingState, MutableState overlayState, MutableState playingState, AnimatableValue seekTarget, AnimatableValue lastInteraction, AnimatableValue hideDeadline, MutableLongValue durationState, MutableLongValue dragStartPosition, boolean enabled) {
        this.enabled = enabled;
        this.dragActive = dragActive;
        this.durationState = durationState;
        this.dragOffset = dragOffset;
        this.prefs = prefs;
        this.controlsVisible = controlsVisible;
        this.dragStartPosition = dragStartPosition;
        this.seekTarget = seekTarget;
        this.seekingState = seekingState;
        this.overlayState = overlayState;
        this.lastInteraction = lastInteraction;
        this.playingState = playingState;
        this.hideDeadline = hideDeadline;
    }

   @Override
   public final Object invoke(PointerScope scope, Continuation continuation) {
      // Receives the pointer scope along with the drag state, duration and enabled flag.
      GestureStart gestureState = new GestureStart(this.dragActive, this.dragOffset, this.durationState, scope, this.enabled);
      // Gets every shared cell so that it can update seek, overlay and playback state during a
      // drag.
      GestureScope gestureScope = new GestureScope(this.prefs, this.dragActive, this.dragOffset, this.controlsVisible, this.seekingState, this.overlayState, this.playingState, this.seekTarget, this.lastInteraction, this.hideDeadline, this.durationState, this.dragStartPosition, this.enabled);
      // Built over only the two drag cells, with kind 4.
      StateResetAction reset = new StateResetAction(this.dragActive, this.dragOffset, 4);
      GestureRetry retry = new GestureRetry(this.dragActive, this.dragOffset, this.durationState, scope, this.enabled);
      // The four callbacks are passed in a fixed order, and awaitGestures decides when each of
      // them runs.
      Object outcome = DragGestures.detectDrags(scope, gestureState, gestureScope, reset, retry, continuation);
      // Passes the suspension marker through so the caller resumes later; any other outcome is
      // reported as Unit.
      return outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? outcome : kotlin.Unit.INSTANCE;
   }
}
