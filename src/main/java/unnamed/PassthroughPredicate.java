/*
 * Decides whether an audio format is accepted under passthrough settings, returning true early for
 * cases that need no spatial check. Formats with unknown or at most two channels are accepted, as
 * are AC-3/E-AC-3/AC-4 streams when spatialization cannot apply. Any other multichannel format is
 * accepted only if the platform Spatializer is present, enabled and reports that a PCM rendering
 * of it can be spatialized.
 */
package unnamed;

import com.google.common.base.Predicate;

import android.media.AudioFormat;
import android.media.Spatializer;
import android.os.Build;

import java.util.Objects;

public final class PassthroughPredicate implements Predicate {

    public final AudioConfig config;
    public final AudioSettings settings;


    public PassthroughPredicate(AudioConfig audioConfig, AudioSettings settings) {

        this.config = audioConfig;
        this.settings = settings;
    }

    @Override
    public final boolean apply(Object obj)
    {
        Format format =  (Format) obj;
        var audioConfig = this.config;
        audioConfig.getClass();

        // With passthrough disabled, every format is accepted.
        if (!this.settings.passthroughEnabled) {
            return true;
        }
        Boolean force = audioConfig.forceAllowed;
        if (force != null && force) {
            return true;
        }
        // A channel count of -1 means unknown, and both that case and mono or stereo are accepted
        // without any spatializer check.
        if (format.channelCount == -1) return true;
        if (format.channelCount <= 2) return true;

        String mime = format.mimeType;
        if (mime != null) {
            // For these codecs, a missing spatializer is treated as acceptance, whereas for any
            // other multichannel format the same conditions lead to rejection below.
            switch (mime) {
                case "audio/ac3":
                case "audio/eac3":
                case "audio/eac3-joc":
                case "audio/ac4":
                    if (Build.VERSION.SDK_INT < 32) {
                        return true;
                    }
                    SpatializerHolder h1 = audioConfig.holder;
                    if (h1 == null || !h1.enabled) {
                        return true;
                    }
                    break;
            }
        }

        // android.media.Spatializer exists only from API 32, so older devices reject here.
        if (Build.VERSION.SDK_INT < 32) return false;
        var spatHolder = audioConfig.holder;
        if (spatHolder == null || !spatHolder.enabled) return false;

        var spat2 = (Spatializer) spatHolder.spatializer;
        if (spat2 == null || !spat2.isAvailable()) return false;

        var spatCheck = (Spatializer) spatHolder.spatializer;
        if (spatCheck == null || !spatCheck.isEnabled()) return false;

        var spat = (Spatializer) audioConfig.holder.spatializer;
        var attrs = audioConfig.attributes;
        boolean canSpatialize = false;

        if (spat != null && audioConfig.holder.enabled &&
                spat.isAvailable()) {

            var spat3 = (Spatializer) audioConfig.holder.spatializer;
            if (spat3 != null && spat3.isEnabled()) {
                int ch = format.channelCount;
                int adjustedCh;

                // Channel counts are remapped before deriving a mask, for example E-AC-3 JOC with
                // 16 channels is treated as 12.
                if (Objects.equals(mime, "audio/eac3-joc")) {
                    adjustedCh = ch == 16 ? 12 : ch;

                } else if (Objects.equals(mime, "audio/iamf")) {
                    adjustedCh = ch == -1 ? 6 : ch;

                } else if (Objects.equals(mime, "audio/ac4") &&
                        (ch == 18 || ch == 21)) {
                    adjustedCh = 24;

                } else {
                    adjustedCh = ch;
                }

                int mask = format.channelMask;
                // The format's own mask is kept only when it is known and the count was not
                // remapped: an AC-4 stream reporting 18 channels is checked as 24, with the mask
                // rebuilt from 24.
                if (mask == -1 || ch != adjustedCh) {
                    mask = FutureTransforms.getChannelMask(adjustedCh);
                }

                // A zero mask means no layout could be derived, and the format is rejected without
                // asking the Spatializer.
                canSpatialize = mask != 0;
                if (canSpatialize) {
                    var builder = new AudioFormat.Builder()
                            .setEncoding(2) // PCM 16-bit
                            .setChannelMask(mask);

                    int sr = format.sampleRate;
                    // An unknown sample rate of -1 leaves the builder's default rate in place.
                    if (sr != -1) builder.setSampleRate(sr);

                    var holder = audioConfig.holder;
                    var sat = (Spatializer)holder.spatializer;

                    var af = builder.build();

                    // The final answer comes from the platform, given the configured audio
                    // attributes and the synthesized PCM format.
                    canSpatialize = sat.canBeSpatialized(
                            attrs.toAudioAttributes(), af
                    );
                }

            }
        }

        if (!canSpatialize) return false;
        return true;
    }

}
