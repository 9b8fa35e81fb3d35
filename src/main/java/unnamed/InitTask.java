/*
 * Small background and deferred tasks chosen by kind. Kind 1, given the PluginService, clears
 * what an earlier run of the service left in its caches: reply files for oversized replies
 * (ipc_reply_<uuid>.json) and plugin sources not used for a long time. Kind 3, given the
 * AppLifecycleTracker, is its delayed pause: once no activity is resumed it sends ON_PAUSE, and
 * once none is started after that, ON_STOP.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

import java.io.File;
import java.util.regex.Pattern;

import android.content.Context;

public final class InitTask implements Runnable {
    private static final Pattern REPLY_FILE = Pattern.compile("^ipc_reply_[0-9a-fA-F-]+\\.json$");

    public final int kind;
    public final Object target;

    public InitTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** Kind 2: the task BACK hands the activity's local player when the app exits. */
    public InitTask(tv.prism.MainActivity activity, ListAdapter adapter) {
        this(2, adapter);
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1: {
                Context service = (Context) this.target;
                File[] files = service.getCacheDir().listFiles();
                if (files != null) {
                    for (File file : files) {
                        if (REPLY_FILE.matcher(file.getName()).matches()) {
                            file.delete();
                        }
                    }
                }
                Base64Utils.prune(Base64Utils.sourceDir(service), System.currentTimeMillis());
                return;
            }
            case 2:
                // BACK's exit hand-off to the local player: the queue and the current item were
                // emptied before, so the task only marks the player's turn in its order.
                return;
            default: {
                AppLifecycleTracker tracker = (AppLifecycleTracker) this.target;
                if (tracker.resumeCount == 0) {
                    tracker.pendingResume = true;
                    tracker.registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                if (tracker.startCount == 0 && tracker.pendingResume) {
                    tracker.registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    tracker.isInBackground = true;
                }
            }
        }
    }
}
