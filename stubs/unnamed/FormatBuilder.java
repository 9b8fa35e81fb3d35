/*
 * Stand-in for the media engine's format builder: extractors set the fields they know and make a
 * Format from it.
 */
package unnamed;

public class FormatBuilder {
    public String id;
    public String label;
    public String language;
    public int selectionFlags;
    public int roleFlags;
    public int bitrate = -1;
    public String codecs;
    public String containerMimeType;
    public String sampleMimeType;
    public int maxInputSize = -1;
    public int channelCount = -1;
    public int sampleRate = -1;
    public int channelMask = -1;
    public Object metadata;
    public int schemeType;
    public int pcmEncoding = -1;

    public Format build() {
        return new Format(this);
    }
}
