/*
 * Builds the accessibility semantics for an MV progress bar. It sets a fixed description, a
 * "position / duration" state text, a progress value and two actions: a click that toggles play or
 * pause, and a set-progress action for seeking. The state cells are only passed through to
 * PlayerControlAction and SeekActionHandler, so those actions read and write the same state the
 * player UI uses. Position comes from positionProvider and duration from durationState, and both
 * are read afresh on each invocation.
 */
package unnamed;

public final class MvPlaybackProgressBlock implements ComposableFunction {
   public final Action positionProvider;
   public final MutableLongValue durationState;
   public final PrefsWrapper prefs;
   public final MutableState playingState;
   public final AnimatableValue seekTarget;
   public final MutableState pausedByUser;
   public final MutableState controlsVisible;
   public final MutableState seekingState;
   public final AnimatableValue lastInteraction;
   public final MutableState overlayState;
   public final AnimatableValue hideDeadline;
   public final boolean seekEnabled;
   public final MutableState scrubState;
   public final MutableLongValue scrubPosition;

    public MvPlaybackProgressBlock(Action positionProvider, MutableLongValue durationState, PrefsWrapper prefs, MutableState playingState, AnimatableValue seekTarget, MutableState pausedByUser, MutableState controlsVisible, MutableState seekingState, AnimatableValue lastInteraction, MutableState overlayState, AnimatableValue hideDeadline, boolean seekEnabled, MutableState scrubState, MutableLongValue scrubPosition) {
        this.positionProvider = positionProvider;
        this.durationState = durationState;
        this.prefs = prefs;
        this.playingState = playingState;
        this.seekTarget = seekTarget;
        this.pausedByUser = pausedByUser;
        this.controlsVisible = controlsVisible;
        this.seekingState = seekingState;
        this.lastInteraction = lastInteraction;
        this.overlayState = overlayState;
        this.hideDeadline = hideDeadline;
        this.seekEnabled = seekEnabled;
        this.scrubState = scrubState;
        this.scrubPosition = scrubPosition;
    }

   @Override
   public final Object invoke(Object receiver) {
      SemanticsScope scope = (SemanticsScope) receiver;
      scope.getClass();
      SemanticsProps.setContentDescription(scope, "MV 播放进度");

      MutableLongValue duration = this.durationState;
      long total = duration.getLong();
      Action position = this.positionProvider;
      // The readable state text is set only when the duration is positive, so an unknown or zero
      // duration leaves it unset.
      if (total > 0L) {
         // positionProvider is called again for the fraction below, so the text and the fraction
         // can come from two separate reads.
         SemanticsProps.setStateDescription(scope, MvPlayerKt.formatTime(((Number) position.invoke()).longValue()) + " / " + MvPlayerKt.formatTime(duration.getLong()));
      }

      Object emptyProgress = ProgressBarRangeInfo.ZERO;
      long currentTotal = duration.getLong();
      // Fraction is position over duration clamped to [0, 1]; e.g. 30000 of 120000 gives 0.25, a
      // position past the end gives 1.0, and a zero duration gives 0.
      float fraction = currentTotal > 0L ? RangeUtil.coerceIn((float) ((Number) position.invoke()).longValue() / duration.getLong(), 0.0F, 1.0F) : 0.0F;

      FloatRange range = new FloatRange(0.0F, 1.0F);
      ProgressBarRangeInfo progress = new ProgressBarRangeInfo(fraction, range);
      ActionTarget key = StateDescriptionKeys.c;
      PropertyRef property = SemanticsProps.PROPERTIES[1];
      key.getClass();
      scope.set(key, progress);

      // Kind 1 selects the play/pause behaviour of PlayerControlAction.
      PlayerControlAction playPause = new PlayerControlAction(this.prefs, this.playingState, this.seekTarget, this.pausedByUser, this.controlsVisible, this.seekingState, this.lastInteraction, this.overlayState, this.hideDeadline, 1);
      SemanticsProps.onClick(scope, "播放或暂停", playPause);

      SeekActionHandler seek = new SeekActionHandler(this.seekEnabled, duration, this.prefs, this.scrubState, this.scrubPosition, this.seekTarget, this.controlsVisible, this.seekingState, this.lastInteraction, this.overlayState, this.hideDeadline);
      // The seek handler is registered without a label.
      scope.set(ActionKeys.SET_PROGRESS, new LabeledAction(null, seek));
      return UnitResult.INSTANCE;
   }
}
