/*
 * Reacts to the system broadcast that audio is becoming noisy by handing the work to an executor
 * instead of doing it inside onReceive.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 耳机拔出广播接收器
 * 当音频输出即将变嘈杂时触发（如拔耳机、蓝牙断开等）
 */
public final class NoisyAudioReceiver extends BroadcastReceiver {
    public final ReceiverOwner owner;
    public final TaskExecutor executor;
    public final AudioNoisyListener state;

    public NoisyAudioReceiver(ReceiverOwner owner, TaskExecutor executor, AudioNoisyListener state) {
        super();
        this.owner = owner;
        this.executor = executor;
        this.state = state;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Any other action is ignored, and so is a null action, because the literal is the
        // receiver of equals.
        if ("android.media.AUDIO_BECOMING_NOISY".equals(intent.getAction())) {
            // The task is built with code 5 and this receiver, then posted, so its work runs on
            // the executor rather than in onReceive itself.
            ReceiverTask task = new ReceiverTask(5, this);
            this.executor.post(task);
        }
    }
}
