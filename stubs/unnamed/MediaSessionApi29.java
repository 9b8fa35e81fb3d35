/*
 * Stand-in for the media library's API 29 helpers: h makes the platform media session with the
 * session info it is given.
 */
package unnamed;

import android.content.Context;
import android.media.session.MediaSession;
import android.os.Bundle;

public final class MediaSessionApi29 {
    private MediaSessionApi29() {}

    public static MediaSession h(Context context, String tag, Bundle sessionInfo) {
        return new MediaSession(context, tag, sessionInfo);
    }
}
