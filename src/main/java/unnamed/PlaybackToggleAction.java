/*
 * Sets accessibility properties on an ActionCallback2 receiver: showPause picks the label, and the
 * target is marked inactive unless keepRunning is set.
 */
package unnamed;

import kotlin.Unit;

public final class PlaybackToggleAction implements ValueCallback {
   public final boolean showPause;
   public final boolean keepRunning;

   public PlaybackToggleAction(boolean showPause, boolean keepRunning) {
      this.showPause = showPause;
      this.keepRunning = keepRunning;
   }

   @Override
   public Object invoke(Object receiver) {
      ActionCallback2 target = (ActionCallback2)receiver;
      SemanticsHelpers.setLabel(target, this.showPause ? "暂停" : "播放");
      if (!this.keepRunning) {
         SemanticsHelpers.setDisabled(target);
      }

      // Always returns Unit, whichever label was applied.
      return Unit.INSTANCE;
   }
}
