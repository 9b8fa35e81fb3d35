/*
 * Follows the app's activities through their lifecycle: which are alive, and which one is in
 * front (resumed), so that app-wide code can reach the current screen.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps every activity that has been created and not yet destroyed in a list, in creation order.
 * It also holds one resumed reference, which is set on resume and cleared on pause or destroy. The
 * other callbacks have empty bodies.
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public final Application application;
    public final List<Activity> activities = new ArrayList<>();
    /**
     * Null when no tracked activity is currently resumed.
     */
    public Activity resumed;

    public ActivityTracker(Application application) {
        this.application = application;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumed = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Clears the reference only when it is this same activity, so a pause reported for another
        // activity leaves the recorded front activity in place.
        if (resumed == activity) {
            resumed = null;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
        // Also covers an activity that is destroyed while it is still recorded as resumed.
        if (resumed == activity) {
            resumed = null;
        }
    }
}
