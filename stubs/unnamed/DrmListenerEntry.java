/*
 * Stand-in for the media engine's DRM event dispatcher entry: a DRM event listener and the
 * handler its events are posted to.
 */
package unnamed;

import android.os.Handler;

public final class DrmListenerEntry {
    public Handler handler;
    public DrmEventListener listener;
}
