/*
 * Stand-in for the media engine's audio-focus request: its gain, listener, handler and attributes,
 * and the platform AudioFocusRequest made from them (API 26 and later).
 */
package unnamed;

import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;

public final class FocusRequestHolder {
    public final int focusGain;
    public final AudioManager.OnAudioFocusChangeListener listener;
    public final AudioAttrs attributes;
    public final boolean pausesWhenDucked;
    public final Object platformRequest;

    /**
     * The handler only reaches the platform request on API 26 and later; this stub keeps no field
     * for it, unlike the media engine's request, which keeps its listener handler on every API
     * level.
     */
    public FocusRequestHolder(int focusGain, AudioManager.OnAudioFocusChangeListener listener, Handler handler,
            AudioAttrs attributes, boolean pausesWhenDucked, boolean delayedFocus) {
        this.focusGain = focusGain;
        this.listener = listener;
        this.attributes = attributes;
        this.pausesWhenDucked = pausesWhenDucked;
        this.platformRequest = Build.VERSION.SDK_INT >= 26
                ? new AudioFocusRequest.Builder(focusGain).setAudioAttributes(attributes.toAudioAttributes())
                        .setWillPauseWhenDucked(pausesWhenDucked).setAcceptsDelayedFocusGain(delayedFocus)
                        .setOnAudioFocusChangeListener(listener, handler).build()
                : null;
    }
}
