/*
 * Stand-in for the media engine's media source event dispatcher entry: a listener and the handler
 * its events are posted to, as a source's event dispatcher holds them.
 */
package unnamed;

import android.os.Handler;

public final class MediaSourceEventListener_EventDispatcher {
    public Handler handler;
    public MediaEventListener listener;
}
