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
   public final StateCell dragActive;
   public final LongState durationState;
   public final StateCell dragOffset;
   public final PrefsWrapper prefs;
   public final StateCell controlsVisible;
   public final LongState dragStartPosition;
   public final StateRef seekTarget;
   public final StateCell seekingState;
   public final StateCell overlayState;
   public final StateRef lastInteraction;
   public final StateCell playingState;
   public final StateRef hideDeadline;

    public GestureInputHandler(PrefsWrapper prefs, StateCell dragActive, StateCell dragOffset, StateCell controlsVisible, StateCell seekingState, StateCell overlayState, StateCell playingState, StateRef seekTarget, StateRef lastInteraction, StateRef hideDeadline, LongState durationState, LongState dragStartPosition, boolean enabled) {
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
      GestureState gestureState = new GestureState(this.dragActive, this.dragOffset, this.durationState, scope, this.enabled);
      // Gets every shared cell so that it can update seek, overlay and playback state during a
      // drag.
      GestureScope gestureScope = new GestureScope(this.prefs, this.dragActive, this.dragOffset, this.controlsVisible, this.seekingState, this.overlayState, this.playingState, this.seekTarget, this.lastInteraction, this.hideDeadline, this.durationState, this.dragStartPosition, this.enabled);
      // Built over only the two drag cells, with kind 4.
      StateResetAction reset = new StateResetAction(this.dragActive, this.dragOffset, 4);
      GestureRetry retry = new GestureRetry(this.dragActive, this.dragOffset, this.durationState, scope, this.enabled);
      // The four callbacks are passed in a fixed order, and awaitGestures decides when each of
      // them runs.
      Object outcome = ScopeHelper.awaitGestures(scope, gestureState, gestureScope, reset, retry, continuation);
      // Passes the suspension marker through so the caller resumes later; any other outcome is
      // reported as Unit.
      return outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? outcome : UnitResult.INSTANCE;
   }
}
