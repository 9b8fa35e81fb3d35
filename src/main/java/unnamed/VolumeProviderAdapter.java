/*
 * Receives system volume requests and posts each one as a VolumeCommand to the host's handler, so
 * the listener handles it on that handler's thread.
 */
package unnamed;

import android.media.VolumeProvider;
import android.os.Handler;

public final class VolumeProviderAdapter extends VolumeProvider {
    public final PlaybackHost host;

    public VolumeProviderAdapter(PlaybackHost host, int volumeControl, int maxVolume, int currentVolume) {
        super(volumeControl, maxVolume, currentVolume);
        this.host = host;
    }

    @Override
    public final void onAdjustVolume(int direction) {
        Handler handler = this.host.handler;
        PlaybackListener player = this.host.listener;
        // Mode 1 carries a relative direction, while onSetVolumeTo uses mode 0 with an absolute
        // volume. The host's handler and listener are read on every call, so replacing them takes
        // effect at once.
        VolumeCommand command = new VolumeCommand(player, direction, 1);
        FutureTransforms.post(handler, command);
    }

    @Override
    public final void onSetVolumeTo(int volume) {
        Handler handler = this.host.handler;
        PlaybackListener player = this.host.listener;
        VolumeCommand command = new VolumeCommand(player, volume, 0);
        FutureTransforms.post(handler, command);
    }

}
