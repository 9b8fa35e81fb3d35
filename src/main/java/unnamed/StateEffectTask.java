/*
 * Zero-argument task that runs one of five player or settings effects, chosen by kind. The
 * constructors differ only in which arguments land in which shared fields, and the field names
 * don't describe their contents. Each case casts the fields to its own types, so a constructor
 * must place its arguments where that kind's case expects them. Kinds 0 and 2 negate a boolean
 * state and pass it on, kind 1 forwards counters, kind 3 consumes a pending position value, and
 * kind 4 starts a coroutine at most while idle.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import android.content.SharedPreferences;

import java.util.List;

public final class StateEffectTask implements Action {
   public final int kind;
   public final Object onControlsVisibilityChange;
   public final MutableState animatable;
   public final Object showControls;
   public final MutableState windowInfo;
   public final MutableState wrappedPlayer;
   public final Object wasPlaying;
   public final Object duration;
   public final Object durationState;

   public StateEffectTask(PrefsWrapper onControlsVisibilityChange, AnimatableValue showControls, AnimatableValue wasPlaying, MutableState animatable, MutableState windowInfo, AnimatableValue durationState, MutableState wrappedPlayer, AnimatableValue duration) {
      // Kind 1 stores four AttemptCounters, including the one in duration, which case 1 casts back
      // to AttemptCounter.
      this.kind = 1;
      this.onControlsVisibilityChange = onControlsVisibilityChange;
      this.showControls = showControls;
      this.wasPlaying = wasPlaying;
      this.animatable = animatable;
      this.windowInfo = windowInfo;
      this.durationState = durationState;
      this.wrappedPlayer = wrappedPlayer;
      this.duration = duration;
   }

   public StateEffectTask(ValueCallback onControlsVisibilityChange, MutableState animatable, MutableState windowInfo, MutableState wrappedPlayer, MutableState duration, MutableState wasPlaying, MutableState durationState, AttemptCounter showControls) {
      this.kind = 3;
      this.animatable = animatable;
      this.onControlsVisibilityChange = onControlsVisibilityChange;
      this.windowInfo = windowInfo;
      this.wrappedPlayer = wrappedPlayer;
      this.duration = duration;
      this.wasPlaying = wasPlaying;
      this.durationState = durationState;
      this.showControls = showControls;
   }

   /**
    * Kind 4 keeps a String in duration and a PluginManager in showControls, and the default branch
    * reads them back under those types.
    */
   public StateEffectTask(CoroutineScope onControlsVisibilityChange, MutableState animatable, MutableState windowInfo, String duration, PluginManager showControls, ValueCallback wasPlaying, ValueCallback durationState, MutableState wrappedPlayer) {
      this.kind = 4;
      this.onControlsVisibilityChange = onControlsVisibilityChange;
      this.animatable = animatable;
      this.windowInfo = windowInfo;
      this.duration = duration;
      this.showControls = showControls;
      this.wasPlaying = wasPlaying;
      this.durationState = durationState;
      this.wrappedPlayer = wrappedPlayer;
   }

   public StateEffectTask(Object onControlsVisibilityChange, MutableState animatable, AnimatableValue showControls, MutableState windowInfo, MutableState wrappedPlayer, AnimatableValue wasPlaying, MutableState duration, AnimatableValue durationState, int kind) {
      // Serves any kind, including 0 and 2, which have no dedicated constructor; the kind the
      // caller passes must match the argument layout it uses.
      this.kind = kind;
      this.onControlsVisibilityChange = onControlsVisibilityChange;
      this.animatable = animatable;
      this.showControls = showControls;
      this.windowInfo = windowInfo;
      this.wrappedPlayer = wrappedPlayer;
      this.wasPlaying = wasPlaying;
      this.duration = duration;
      this.durationState = durationState;
   }

   @Override
   public Object invoke() {
      int kind = this.kind;
      Unit unit = Unit.INSTANCE;
      Object durationState = this.durationState;
      Object wasPlaying = this.wasPlaying;
      Object showControls = this.showControls;
      Object duration = this.duration;
      Object target = this.onControlsVisibilityChange;
      switch(kind) {
      case 0: {
         PrefsWrapper player = (PrefsWrapper)target;
         AttemptCounter counter = (AttemptCounter)showControls;
         AttemptCounter secondCounter = (AttemptCounter)wasPlaying;
         MutableState state = (MutableState)duration;
         AttemptCounter thirdCounter = (AttemptCounter)durationState;
         MutableState toggled = this.animatable;
         // The current value is read and negated here, so updatePlayerState gets the opposite
         // value along with the state object itself.
         boolean enabled = !(Boolean)toggled.getValue();
         MvPlayerKt.toggleRepeatOne((wt0) player, toggled, counter, this.windowInfo, this.wrappedPlayer, secondCounter, state, thirdCounter, enabled);
         return unit;
      }
      case 1: {
         PrefsWrapper player = (PrefsWrapper)target;
         AttemptCounter counter = (AttemptCounter)showControls;
         AttemptCounter secondCounter = (AttemptCounter)wasPlaying;
         AttemptCounter thirdCounter = (AttemptCounter)durationState;
         AttemptCounter fourthCounter = (AttemptCounter)duration;
         // This case reads no state itself; it only forwards the counters and states, with a fixed
         // final argument of 1.
         MvPlayerKt.cyclePlaybackSpeed((wt0) player, counter, secondCounter, this.animatable, this.windowInfo, thirdCounter, this.wrappedPlayer, fourthCounter, 1);
         return unit;
      }
      case 2: {
         // Same flow as case 0, but the target is a SharedPreferences, so a kind-2 task must be
         // built through the general constructor with the preferences as its first argument.
         SharedPreferences preferences = (SharedPreferences)target;
         AttemptCounter counter = (AttemptCounter)showControls;
         AttemptCounter secondCounter = (AttemptCounter)wasPlaying;
         MutableState state = (MutableState)duration;
         AttemptCounter thirdCounter = (AttemptCounter)durationState;
         MutableState toggled = this.animatable;
         boolean enabled = !(Boolean)toggled.getValue();
         MvPlayerKt.applyAspectSetting(preferences, toggled, counter, this.windowInfo, this.wrappedPlayer, secondCounter, state, thirdCounter, enabled);
         return unit;
      }
      case 3: {
         ValueCallback callback = (ValueCallback)target;
         ReadOnlyState firstReady = (MutableState)duration;
         ReadOnlyState secondReady = (MutableState)wasPlaying;
         ReadOnlyState blockerState = (MutableState)durationState;
         AttemptCounter counter = (AttemptCounter)showControls;
         List presets = MvPlayerKt.SPEED_STEPS;
         MutableState pending = this.windowInfo;
         // Work happens only while the pending flag in windowInfo is true, and the flag is cleared
         // afterwards, so each request is handled once.
         if ((Boolean)pending.getValue()) {
            MutableState position = this.animatable;
            Long value = (Long)position.getValue();
            long longValue = ((Number)this.wrappedPlayer.getValue()).longValue();
            // The callback needs a non-null position, both ready flags true, a positive duration
            // and no blocker value; with a duration of 0 it is skipped, but the request is still
            // consumed.
            if (value != null && (Boolean)firstReady.getValue() && (Boolean)secondReady.getValue() && longValue > 0L && blockerState.getValue() == null) {
               callback.invoke(RangeUtils.coerceIn(value, 0L, longValue));
            }

            pending.setValue(Boolean.FALSE);
            position.setValue(null);
            // The flag, the stored position and the counter are reset or bumped whether or not the
            // callback ran, so the counter rises by one per handled request.
            counter.setIntValue(counter.getIntValue() + 1);
         }

         return unit;
      }
      default: {
         CoroutineScope scope = (CoroutineScope)target;
         String text = (String)duration;
         PluginManager manager = (PluginManager)showControls;
         ValueCallback callback = (ValueCallback)wasPlaying;
         ValueCallback fallback = (ValueCallback)durationState;
         MutableState busy = this.animatable;
         // A launch happens only when busy is not true and the current value is null, so repeated
         // invocations start nothing while either condition holds.
         if (!Boolean.TRUE.equals(busy.getValue())) {
            MutableState current = this.windowInfo;
            if (current.getValue() == null) {
               // The coroutine body is a SuspendLambdaTask of variant 5 that captures the text,
               // the manager, both callbacks and the busy and current states.
               CoroutineLauncher.launch(scope, null, null, new SuspendLambdaTask(text, manager, callback, fallback, busy, this.wrappedPlayer, current, null, 5), 3);
            }
         }

         return unit;
      }
      }
   }
}
