/*
 * Stand-in task of the media engine's becoming-noisy manager: kind 5 tells the player that its
 * output is becoming noisy, if the receiver is still registered when the task runs.
 */
package unnamed;

public final class ReceiverTask implements Runnable {
    public final int kind;
    public final NoisyAudioReceiver receiver;

    public ReceiverTask(int kind, NoisyAudioReceiver receiver) {
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override
    public void run() {
        if (kind == 5 && receiver.owner.registered) {
            receiver.state.onAudioBecomingNoisy();
        }
    }
}
