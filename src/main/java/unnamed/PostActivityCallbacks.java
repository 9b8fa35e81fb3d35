/*
 * Per-activity callback that feeds post-start and post-resume events into the shared
 * AppLifecycleTracker, balancing the decrements in LifecycleActivityCallbacks.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

import android.app.Activity;

public final class PostActivityCallbacks extends ActivityCallbacksAdapter {
   final AppLifecycleTracker tracker;

   public PostActivityCallbacks(AppLifecycleTracker tracker) {
      this.tracker = tracker;
   }

   @Override
   public void onActivityPostResumed(Activity activity) {
      this.tracker.activityResumed();
   }

   @Override
   public void onActivityPostStarted(Activity activity) {
      AppLifecycleTracker tracker = this.tracker;
      // Only the first start after a background period, when the count moves from 0 to 1, sends
      // ON_START and clears isInBackground.
      if (++tracker.startCount == 1 && tracker.isInBackground) {
         tracker.registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
         tracker.isInBackground = false;
      }

   }
}
