/*
 * Tracks app-wide lifecycle through a single shared instance whose registry is reported as the
 * lifecycle. The count of resumed activities drives resume events and cancels a pending delayed
 * pause.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import androidx.lifecycle.Lifecycle;

import android.os.Handler;

import java.util.Objects;

public final class AppLifecycleTracker implements LifecycleOwner {
    public static final AppLifecycleTracker instance;
    public final LifecycleRegistry registry;
    public final InitTask delayedPauseTask;
    public final ActivityCallbacks activityCallbacks;
    public boolean pendingResume;
    public boolean isInBackground;
    public int startCount;
    public int resumeCount;
    public Handler handler;

    static {
        instance = new AppLifecycleTracker();
    }

    public AppLifecycleTracker() {
        // Both flags start true, so the first activity start resumes the registry rather than
        // cancelling a pause.
        this.pendingResume = true;
        this.isInBackground = true;
        this.registry = new LifecycleRegistry(this, true);
        this.delayedPauseTask = new InitTask(3, this);
        this.activityCallbacks = new ActivityCallbacks(this);
    }

    public final void activityResumed() {
        int newResumeCount = this.resumeCount + 1;
        this.resumeCount = newResumeCount;
        // Only the step from zero to one resumed activity acts; later resumes just raise the count.
        // When no resume is pending, handler must already be assigned, or requireNonNull throws.
        if (newResumeCount != 1) return;

        if (this.pendingResume) {
            this.registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
            this.pendingResume = false;
        } else {
            Handler handler = this.handler;
            Objects.requireNonNull(handler);
            handler.removeCallbacks(this.delayedPauseTask);
        }
    }

    @Override
    public final Lifecycle getLifecycle() {
        return this.registry;
    }
}
