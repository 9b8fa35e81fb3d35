/*
 * Runnable that carries a target object and an int, and dispatches on kind when run. Kind 0 feeds
 * the int to an IntConsumer. Kind 1 reports an audio-focus change. Kind 2 queues a media cache
 * update. Kind 3 sends controller event 1034. Any other kind removes the int's entry from a k42
 * and may schedule a RemoteTask.
 */
package unnamed;

import android.os.Looper;

import java.util.function.IntConsumer;

public final class DeferredTask implements Runnable {
    public final int kind;
    public final Object target;
    public final int value;

    /**
     * The argument order is (target, value, kind), while the fields are assigned kind first.
     */
    public DeferredTask(Object obj, int i, int i2) {
        this.kind = i2;
        this.target = obj;
        this.value = i;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        int value = this.value;
        switch (kind) {
            case 0:
                IntConsumerCompat.accept((IntConsumer) target, value);
                return;
            case 1:
                ((AudioFocusHolder) target).listener.onAudioFocusChange(value);
                return;
            case 2:
                SessionState sessionState = ((CallbackHolder) target).session;
                String tag = FutureTransforms.TAG;
                MediaRequestCache mediaRequestCache = sessionState.host.cache;
                IndexedTask task = new IndexedTask(value, 3);
                // Must run on the cache's own looper thread.
                Checks.checkState(Looper.myLooper() == ((HandlerHolder) mediaRequestCache.handler).handler.getLooper());
                // The pending count rises before the TaggedTask is enqueued, so the count already
                // covers the task when it runs.
                mediaRequestCache.pendingCount++;
                mediaRequestCache.enqueue(new TaggedTask(mediaRequestCache, 6, task));
                Integer queued = (Integer) mediaRequestCache.queue;
                mediaRequestCache.setValue(value);
                return;
            case 3:
                Controller controller = ((ScreenHolder) target).host;
                Token token = controller.createToken();
                controller.sendEvent(token, 1034, new ActionTask(token, value, 8, '\0'));
                return;
            default:
                k42 remoteController = (k42) target;
                // The value is removed from both the pending set and the entries map. A RemoteTask
                // is scheduled 500 ms later only when a session exists, its player state is below
                // 5, and nothing else is pending.
                remoteController.pending.remove(value);
                remoteController.entries.delete(value);
                Session session = remoteController.session;
                if (session != null && session.player.getState() < 5 && remoteController.pending.isEmpty()) {
                    remoteController.handler.postDelayed(new RemoteTask(remoteController, 1), 500L);
                    return;
                }
                return;
        }
    }
}
