/*
 * Stand-in for the media engine's becoming-noisy manager: owns a NoisyAudioReceiver for one
 * player and registers it (NoisyReceiverTask kind 0) while enabled, unregisters it (any other
 * kind) when disabled. The receiver hands each broadcast to the player's thread.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class ReceiverOwner {
    public final Context context;
    public final Object receiver;
    public final Handler handler;
    public boolean registered;

    public ReceiverOwner(Context context, Looper playerLooper, AudioNoisyListener listener) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.handler = new Handler(playerLooper);
        this.receiver = new NoisyAudioReceiver(this, new TaskExecutor(playerLooper), listener);
    }

    public void setEnabled(boolean enabled) {
        if (enabled == registered) return;
        registered = enabled;
        new NoisyReceiverTask(this, enabled ? 0 : 1).run();
    }
}
