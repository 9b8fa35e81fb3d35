/*
 * Stand-in for the media engine's API 32 helper for audio attributes: sets the spatialization
 * behaviour and whether the content is already spatialized on a platform builder.
 */
package unnamed;

import android.media.AudioAttributes;

public final class AudioAttributesApi32 {
    private AudioAttributesApi32() {}

    public static void f(AudioAttributes.Builder builder, int spatializationBehavior) {
        builder.setSpatializationBehavior(spatializationBehavior);
    }

    public static void g(AudioAttributes.Builder builder, boolean contentSpatialized) {
        builder.setIsContentSpatialized(contentSpatialized);
    }
}
