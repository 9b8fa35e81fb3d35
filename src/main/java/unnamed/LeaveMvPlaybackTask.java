/*
 * Zero-argument action that calls MvPlayerKt.leave with thirteen values captured at construction
 * and then returns Unit. It extends FunctionReferenceImpl, so it also describes itself as a
 * reference to a function named leave, while invoke makes the call directly.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import android.content.SharedPreferences;

public final class LeaveMvPlaybackTask extends FunctionReferenceImpl implements Action {
   public final int variant;
   public final wt0 player;
   public final CoroutineScope scope;
   /**
    * The state objects are held by reference, so leave works on their values as they stand when
    * the task runs, not as they stood when it was built.
    */
   public final MutableState playerState;
   public final MutableState positionState;
   public final MutableState durationState;
   public final MutableState visibilityState;
   public final String mediaId;
   public final SharedPreferences preferences;
   public final MutableState orientationState;
   public final MutableState overlayState;
   public final AnimationState animatable;
   /**
    * Unlike the MutableState fields, this is a plain boolean fixed when the task is built, so
    * leave always sees the construction-time value.
    */
   public final boolean wasPlaying;
   public final MutableState finishedState;

   public LeaveMvPlaybackTask(wt0 player, CoroutineScope scope, MutableState playerState, MutableState positionState, MutableState durationState, MutableState visibilityState, String mediaId, SharedPreferences preferences, MutableState orientationState, MutableState overlayState, AnimationState animatable, boolean wasPlaying, MutableState finishedState, int variant) {
      // The super call records arity 0, BitmapLoader.class as the owner, the name "leave" and a
      // signature string that lists the parameter types; this metadata does not change what invoke
      // calls.
      super(0, BitmapLoader.class, "leave", "MvPlayback$leave(Landroidx/media3/exoplayer/ExoPlayer;Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Ljava/lang/String;Landroid/content/SharedPreferences;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/animation/core/Animatable;ZLandroidx/compose/runtime/State;)V", 0);
      this.variant = variant;
      this.player = player;
      this.scope = scope;
      this.playerState = playerState;
      this.positionState = positionState;
      this.durationState = durationState;
      this.visibilityState = visibilityState;
      this.mediaId = mediaId;
      this.preferences = preferences;
      this.orientationState = orientationState;
      this.overlayState = overlayState;
      this.animatable = animatable;
      this.wasPlaying = wasPlaying;
      this.finishedState = finishedState;
   }

   @Override
   public Object invoke() {
      int variant = this.variant;
      Unit unit = Unit.INSTANCE;
      switch(variant) {
      case 0:
         // The arguments are passed in the order of leave's parameter list, which the signature
         // string in the constructor mirrors.
         MvPlayerKt.handleCompletion(this.player, this.scope, this.playerState, this.positionState, this.durationState, this.visibilityState, this.mediaId, this.preferences, this.orientationState, this.overlayState, this.animatable, this.wasPlaying, this.finishedState);
         return unit;
      case 1:
         MvPlayerKt.handleCompletion(this.player, this.scope, this.playerState, this.positionState, this.durationState, this.visibilityState, this.mediaId, this.preferences, this.orientationState, this.overlayState, this.animatable, this.wasPlaying, this.finishedState);
         return unit;
      default:
         MvPlayerKt.handleCompletion(this.player, this.scope, this.playerState, this.positionState, this.durationState, this.visibilityState, this.mediaId, this.preferences, this.orientationState, this.overlayState, this.animatable, this.wasPlaying, this.finishedState);
         return unit;
      }
   }
}
