/*
 * Stand-in for the media-session library's volume host: the handler on whose thread system volume
 * requests run and the listener that applies them (VolumeProviderAdapter reads both on every
 * request, so replacing them takes effect at once).
 */
package unnamed;

import android.os.Handler;

public class PlaybackHost {
    public Handler handler;
    public PlaybackListener listener;

    public PlaybackHost(Handler handler, PlaybackListener listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
