/*
 * Stand-in for the media engine's track format: what an extractor found about a track (its MIME
 * types, channels, sample rate, language, flags). Made from a FormatBuilder.
 */
package unnamed;

public class Format {
    public final String id;
    public final String label;
    public final String language;
    public final int selectionFlags;
    public final int roleFlags;
    public final int bitrate;
    public final String codecs;
    public final String containerMimeType;
    public final String sampleMimeType;
    /** The sample MIME type, or the container's when the samples have none. */
    public final String mimeType;
    public final int maxInputSize;
    public final int channelCount;
    public final int sampleRate;
    /** The audio channel mask, or -1 when unknown. */
    public final int channelMask;
    public final Object metadata;
    public final int schemeType;
    /** The PCM encoding of raw audio (2: 16-bit, 3: 8-bit, 4: float, 21: 24-bit, 22: 32-bit), or -1. */
    public final int pcmEncoding;

    public Format(FormatBuilder b) {
        this.id = b.id;
        this.label = b.label;
        this.language = b.language;
        this.selectionFlags = b.selectionFlags;
        this.roleFlags = b.roleFlags;
        this.bitrate = b.bitrate;
        this.codecs = b.codecs;
        this.containerMimeType = b.containerMimeType;
        this.sampleMimeType = b.sampleMimeType;
        this.mimeType = b.sampleMimeType != null ? b.sampleMimeType : b.containerMimeType;
        this.maxInputSize = b.maxInputSize;
        this.channelCount = b.channelCount;
        this.sampleRate = b.sampleRate;
        this.channelMask = b.channelMask;
        this.metadata = b.metadata;
        this.schemeType = b.schemeType;
        this.pcmEncoding = b.pcmEncoding;
    }

    public FormatBuilder buildUpon() {
        FormatBuilder b = new FormatBuilder();
        b.id = id;
        b.label = label;
        b.language = language;
        b.selectionFlags = selectionFlags;
        b.roleFlags = roleFlags;
        b.bitrate = bitrate;
        b.codecs = codecs;
        b.containerMimeType = containerMimeType;
        b.sampleMimeType = sampleMimeType;
        b.maxInputSize = maxInputSize;
        b.channelCount = channelCount;
        b.sampleRate = sampleRate;
        b.channelMask = channelMask;
        b.metadata = metadata;
        b.schemeType = schemeType;
        b.pcmEncoding = pcmEncoding;
        return b;
    }

    @Override
    public String toString() {
        return "Format(" + id + ", " + containerMimeType + ", " + sampleMimeType + ", " + channelCount + "ch, " + sampleRate + "Hz)";
    }
}
