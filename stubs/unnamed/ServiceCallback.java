/*
 * Stand-in for the media session service's listener on a session it shows: set on the session
 * (SessionCore.serviceCallback) while the service's notification manager watches it, cleared when
 * the session is taken off; it names the service that shows the session.
 */
package unnamed;

import androidx.media3.session.MediaSessionService;

public final class ServiceCallback {
    public final MediaSessionService service;

    public ServiceCallback(MediaSessionService service) {
        this.service = service;
    }
}
