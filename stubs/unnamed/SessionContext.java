/*
 * Stand-in for the media engine's audio output as its routing listener sees it: the listener it
 * has registered on its audio track, or null once it has let it go (RoutingChangeListener drops
 * changes that arrive then).
 */
package unnamed;

import android.media.AudioRouting;

public class SessionContext {
    public AudioRouting.OnRoutingChangedListener routingListener;
}
