/*
 * Runnable that either registers or unregisters the owner's NoisyAudioReceiver on the owner's
 * context for the AUDIO_BECOMING_NOISY broadcast. Kind 0 registers, and any other kind
 * unregisters.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;

public final class NoisyReceiverTask implements Runnable {
    public final int kind;
    public final ReceiverOwner owner;

    public NoisyReceiverTask(ReceiverOwner owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        ReceiverOwner owner = this.owner;
        switch (kind) {
            case 0:
                Context context = (Context) owner.context;
                NoisyAudioReceiver receiver = (NoisyAudioReceiver) owner.receiver;
                IntentFilter filter = new IntentFilter("android.media.AUDIO_BECOMING_NOISY");
                context.registerReceiver(receiver, filter);
                return;
            default:
                ((Context) owner.context).unregisterReceiver((NoisyAudioReceiver) owner.receiver);
                return;
        }
    }
}
