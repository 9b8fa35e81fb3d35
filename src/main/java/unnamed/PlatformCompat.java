/*
 * Groups static one-line wrappers that forward to Android framework methods. They cover blend
 * color filters, trace counters, audio attributes, audio track offload and force-dark, keeping
 * each call behind its own method.
 */
package unnamed;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.media.AudioAttributes;
import android.media.AudioTrack;
import android.os.Trace;
import android.view.View;

public abstract class PlatformCompat {
    public static BlendModeColorFilter createBlendFilter(int i, BlendMode blendMode) {
        return new BlendModeColorFilter(i, blendMode);
    }

    public static void doNothing() {
    }

    /**
     * Takes the value before the track name, the reverse of Trace.setCounter's argument order.
     */
    public static void setCounter(long j, String trackName) {
        Trace.setCounter(trackName, j);
    }

    public static void setAllowedCapturePolicy(AudioAttributes.Builder builder, int policy) {
        builder.setAllowedCapturePolicy(policy);
    }

    public static void setHapticChannelsMuted(AudioAttributes.Builder builder, boolean muted) {
        builder.setHapticChannelsMuted(muted);
    }

    public static void setOffloadedPlayback(AudioTrack.Builder builder, boolean offloaded) {
        builder.setOffloadedPlayback(offloaded);
    }

    public static void disableForceDark(View view) {
        view.setForceDarkAllowed(false);
    }
}
