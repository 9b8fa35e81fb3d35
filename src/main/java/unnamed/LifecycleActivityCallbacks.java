/*
 * Feeds activity events into a shared AppLifecycleTracker, whose counters and flags it updates
 * together with PostActivityCallbacks. Below API 29, the tracker's callbacks become the listener
 * of a report fragment found by tag. From API 29, onActivityPreCreated registers a
 * PostActivityCallbacks on each activity.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

import android.app.Activity;
import android.app.Fragment;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

public final class LifecycleActivityCallbacks extends ActivityCallbacksAdapter {
   final AppLifecycleTracker tracker;

   public LifecycleActivityCallbacks(AppLifecycleTracker tracker) {
      this.tracker = tracker;
   }

   @Override
   public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
      if (Build.VERSION.SDK_INT < 29) {
         Fragment fragment = activity.getFragmentManager().findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag");
         ((LifecycleReportFragment)fragment).listener = this.tracker.activityCallbacks;
      }

   }

   @Override
   public void onActivityPaused(Activity activity) {
      AppLifecycleTracker tracker = this.tracker;
      if (--tracker.resumeCount == 0) {
         Handler handler = tracker.handler;
         // The pause task is scheduled only when the count reaches zero, and it is posted with a
         // 700 ms delay rather than run at once.
         handler.postDelayed(tracker.delayedPauseTask, 700L);
      }

   }

   @Override
   public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
      LifecycleCallbacksCompat.register(activity, new PostActivityCallbacks(this.tracker));
   }

   @Override
   public void onActivityStopped(Activity activity) {
      AppLifecycleTracker tracker = this.tracker;
      // ON_STOP fires only when the last counted activity stops while pendingResume is set; with
      // two activities started, stopping one leaves startCount at 1 and sends nothing.
      if (--tracker.startCount == 0 && tracker.pendingResume) {
         tracker.registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
         tracker.isInBackground = true;
      }

   }
}
