/*
 * Stand-in for the media engine's MPEG audio frame header (MPEG-1, MPEG-2 and MPEG-2.5, layers
 * I to III): parse reads a 32-bit header and, when it is a valid one, sets the frame's size in
 * bytes, its sample rate, channel count, samples per frame, bit rate and MIME type.
 */
package unnamed;

public final class MpegFrameHeader {
    private static final int[] SAMPLE_RATES_V1 = {44100, 48000, 32000};
    private static final int[] BITRATES_V1_L1 = {32, 64, 96, 128, 160, 192, 224, 256, 288, 320, 352, 384, 416, 448};
    private static final int[] BITRATES_V1_L2 = {32, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384};
    private static final int[] BITRATES_V1_L3 = {32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320};
    private static final int[] BITRATES_V2_L1 = {32, 48, 56, 64, 80, 96, 112, 128, 144, 160, 176, 192, 224, 256};
    private static final int[] BITRATES_V2 = {8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160};

    public int version;
    public Object mimeType;
    public int frameSize;
    public int sampleRate;
    public int channels;
    public int bitrate;
    public int samplesPerFrame;

    /** Reads header; false (and nothing set) when it is not a valid frame header. */
    public boolean parse(int header) {
        if ((header & 0xFFE00000) != 0xFFE00000) {
            return false;
        }
        int version = (header >>> 19) & 3; // 0: MPEG-2.5, 2: MPEG-2, 3: MPEG-1
        int layer = (header >>> 17) & 3; // 1: layer III, 2: layer II, 3: layer I
        int bitrateIndex = (header >>> 12) & 15;
        int sampleRateIndex = (header >>> 10) & 3;
        if (version == 1 || layer == 0 || bitrateIndex == 0 || bitrateIndex == 15 || sampleRateIndex == 3) {
            return false;
        }
        int sampleRate = SAMPLE_RATES_V1[sampleRateIndex];
        if (version == 2) {
            sampleRate /= 2;
        } else if (version == 0) {
            sampleRate /= 4;
        }
        boolean mpeg1 = version == 3;
        int padding = (header >>> 9) & 1;
        int kbps;
        int size;
        int samples;
        String mime;
        if (layer == 3) {
            kbps = (mpeg1 ? BITRATES_V1_L1 : BITRATES_V2_L1)[bitrateIndex - 1];
            size = (12 * kbps * 1000 / sampleRate + padding) * 4;
            samples = 384;
            mime = "audio/mpeg-L1";
        } else if (layer == 2) {
            kbps = (mpeg1 ? BITRATES_V1_L2 : BITRATES_V2)[bitrateIndex - 1];
            size = 144 * kbps * 1000 / sampleRate + padding;
            samples = 1152;
            mime = "audio/mpeg-L2";
        } else {
            kbps = (mpeg1 ? BITRATES_V1_L3 : BITRATES_V2)[bitrateIndex - 1];
            size = (mpeg1 ? 144 : 72) * kbps * 1000 / sampleRate + padding;
            samples = mpeg1 ? 1152 : 576;
            mime = "audio/mpeg";
        }
        this.version = version;
        this.mimeType = mime;
        this.sampleRate = sampleRate;
        this.bitrate = kbps * 1000;
        this.frameSize = size;
        this.samplesPerFrame = samples;
        this.channels = ((header >>> 6) & 3) == 3 ? 1 : 2;
        return true;
    }
}
