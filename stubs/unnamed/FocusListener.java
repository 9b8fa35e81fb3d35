/*
 * Stand-in for the media engine's audio-focus listener: a focus change, on the manager's handler,
 * becomes the tracker's new state and a command to its player — focus gained: play; lost: don't
 * play and give focus up; lost for a while: wait; "may duck": lower the volume (or wait, for
 * speech, which pauses when ducked).
 */
package unnamed;

import android.media.AudioManager;

public final class FocusListener implements AudioManager.OnAudioFocusChangeListener {
    private final AudioFocusManager manager;

    public FocusListener(AudioFocusManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAudioFocusChange(int change) {
        manager.handler.post(() -> handle(change));
    }

    private void handle(int change) {
        PlayerHost host = manager.listener;
        switch (change) {
            case AudioManager.AUDIOFOCUS_GAIN:
                manager.updateState(2);
                if (host != null) host.player.onFocusCommand(1);
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                if (host != null) host.player.onFocusCommand(-1);
                manager.abandonFocus();
                manager.updateState(0);
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                FocusRequestHolder request = manager.focusRequest;
                if (request == null || !request.pausesWhenDucked) {
                    manager.updateState(4);
                    break;
                }
                // falls through: speech waits instead of ducking
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                if (host != null) host.player.onFocusCommand(0);
                manager.updateState(3);
                break;
            default:
                break;
        }
    }
}
