/*
 * What the process lifecycle tracker hears from an activity's report fragment on releases before
 * activity lifecycle callbacks existed: a start counts towards ON_START, a resume towards
 * ON_RESUME.
 */
package unnamed;

public final class ActivityCallbacks {
    public final AppLifecycleTracker tracker;

    public ActivityCallbacks(AppLifecycleTracker tracker) {
        this.tracker = tracker;
    }

    public final void onCreate() {
    }

    public final void onStart() {
        AppLifecycleTracker tracker = this.tracker;
        if (++tracker.startCount == 1 && tracker.isInBackground) {
            tracker.registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_START);
            tracker.isInBackground = false;
        }
    }

    public final void onResume() {
        this.tracker.activityResumed();
    }
}
