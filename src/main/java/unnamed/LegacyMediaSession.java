/*
 * Subclass of PlatformSessionImpl whose a override creates the platform MediaSession through
 * MediaSessionApi29.h, passing the same context, string and bundle.
 */
package unnamed;

import android.content.Context;
import android.media.session.MediaSession;
import android.os.Bundle;

public class LegacyMediaSession extends PlatformSessionImpl{
    public LegacyMediaSession(Context context, String str, Bundle bundle) {
        super(context, str, bundle);
    }

    @Override
    public MediaSession a(Context context, String str, Bundle bundle) {
        return MediaSessionApi29.h(context, str, bundle);
    }
}
