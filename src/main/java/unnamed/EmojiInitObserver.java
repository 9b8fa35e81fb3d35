/*
 * A lifecycle observer with two behaviors, chosen by kind. Kind 0 holds a PendingContinuation and
 * resumes it with Unit.INSTANCE whenever the host starts. Kind 1 holds an
 * ObservableLifecycle, and on the first resume it schedules a LoaderRunnable on the main thread
 * after 500 milliseconds, then unregisters itself. The other lifecycle callbacks do nothing.
 */
package unnamed;

import kotlin.Unit;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.emoji2.text.EmojiCompatInitializer;

public final class EmojiInitObserver implements LifecycleEvents {
    /**
     * Set to 0 by the continuation constructor and 1 by the lifecycle constructor, and it decides
     * how value is cast.
     */
    public final int kind;
    public final Object value;

    public EmojiInitObserver(PendingContinuation value) {
        kind = 0;
        this.value = value;
    }

    public EmojiInitObserver(EmojiCompatInitializer initializer, ObservableLifecycle value) {
        kind = 1;
        this.value = value;
    }

    private final void ignoreCreated(LifecycleHost owner) {}

    private final void ignoreStarted(LifecycleHost owner) {}

    private final void ignoreResumed(LifecycleHost owner) {}

    private final void ignorePaused(LifecycleHost owner) {}

    private final void ignoreStopped(LifecycleHost owner) {}

    private final void ignoreDestroyed(LifecycleHost owner) {}

    @Override
    public final void onCreated(LifecycleHost owner) {
        int kind = this.kind;
    }

    @Override
    public final void onDestroyed(LifecycleHost owner) {
        int kind = this.kind;
    }

    @Override
    public final void onStarted(LifecycleHost owner) {
        switch (kind) {
            case 0:
                ((PendingContinuation) value).resume(Unit.INSTANCE);
                return;
            default:
                // Touching owner throws NullPointerException if the host passed null.
                owner.getClass();
                return;
        }
    }

    @Override
    public final void onPaused(LifecycleHost owner) {
        int kind = this.kind;
    }

    @Override
    public final void onResumed(LifecycleHost owner) {
        switch (kind) {
            case 0:
                owner.getClass();
                return;
            default:
                // Schedule the delayed load, then stop observing.
                (Build.VERSION.SDK_INT >= 28 ? AsyncHandlers.create(Looper.getMainLooper()) : new Handler(Looper.getMainLooper()))
                        .postDelayed(new LoaderRunnable(0), 500L);
                ((ObservableLifecycle) value).unregister(this);
                return;
        }
    }

    @Override
    public final void onStopped(LifecycleHost owner) {
        switch (kind) {
            case 0:
                owner.getClass();
                return;
            default:
                owner.getClass();
                return;
        }
    }
}
