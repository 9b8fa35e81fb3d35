/*
 * Read-only view of a media session: its token, active and playback state, volume, owning package
 * and component, title, metadata and extras.
 */
package unnamed;

import android.content.ComponentName;
import android.media.session.MediaSession;
import android.os.Bundle;

public interface MediaSessionInfo {
    MediaSession.Token getSessionToken();

    Object getTag();

    int getCurrentVolume();

    int getVolumeControl();

    boolean isActive();

    ComponentName getComponentName();

    String getCallingPackage();

    String getPackageName();

    int getPlaybackState();

    Bundle getExtras();

    Bundle getMetadata();

    String getTitle();
}
