/*
 * Stand-in for the media engine's audio attributes (usage, content type, flags), which it turns
 * into the platform's AudioAttributes for a focus request. DEFAULT is media playback of music.
 */
package unnamed;

import android.media.AudioAttributes;

public final class AudioAttrs {
    public static final AudioAttrs DEFAULT = new AudioAttrs(AudioAttributes.CONTENT_TYPE_MUSIC, 0, AudioAttributes.USAGE_MEDIA);

    public final int contentType;
    public final int flags;
    public final int usage;

    public AudioAttrs(int contentType, int flags, int usage) {
        this.contentType = contentType;
        this.flags = flags;
        this.usage = usage;
    }

    public AudioAttributes toAudioAttributes() {
        return new AudioAttributes.Builder().setContentType(contentType).setFlags(flags).setUsage(usage).build();
    }
}
