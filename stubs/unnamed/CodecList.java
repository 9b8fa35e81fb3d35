/*
 * Stand-in for the media engine's view of the platform codec list (MediaUtils answers it from
 * MediaCodecList): the codecs by index, whether secure decoders are listed apart (isEmpty), and
 * whether a feature is supported or required for a MIME type.
 */
package unnamed;

import android.media.MediaCodecInfo;

public interface CodecList {
    int getCodecCount();

    MediaCodecInfo getCodecInfoAt(int index);

    boolean isEmpty();

    boolean supportsSecurePlayback(String feature, String mimeType, MediaCodecInfo.CodecCapabilities capabilities);

    boolean isFormatSupported(String feature, MediaCodecInfo.CodecCapabilities capabilities);
}
