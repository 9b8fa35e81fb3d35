/*
 * Stand-in for the media engine's internal player as its audio-focus tracker (AudioFocusManager)
 * sees it: the message queue the tracker posts to (34: the volume multiplier changed) and the
 * focus commands the focus listener gives (-1 don't play, 0 wait for focus, 1 play). The player is
 * the engine stand-in, PrefsWrapper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class PlayerHost {
    public final PrefsWrapper player;
    public final MessageQueue messageQueue;

    public PlayerHost(PrefsWrapper player, Looper looper) {
        this.player = player;
        this.messageQueue = new MessageQueue(this, new Handler(looper));
    }

    /** The engine's messages to its player, run on the player's looper. */
    public static final class MessageQueue {
        private final PlayerHost host;
        private final Handler handler;

        MessageQueue(PlayerHost host, Handler handler) {
            this.host = host;
            this.handler = handler;
        }

        public void sendEmpty(int what) {
            handler.post(() -> host.player.onEngineMessage(what));
        }
    }
}
