/*
 * Stand-in for the media engine's handler wrapper as the watchdogs use it: the handler their
 * recheck messages are sent through, and removal of a pending message by its what.
 */
package unnamed;

import android.os.Handler;

public final class PollHandler {
    public final Handler handler;

    public PollHandler(Handler handler) {
        this.handler = handler;
    }

    public void removeMessages(int what) {
        handler.removeMessages(what);
    }
}
