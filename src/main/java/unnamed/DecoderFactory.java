/*
 * Makes the metadata decoder for a format's MIME type (null when the type has none) and tells
 * which formats carry metadata.
 */
package unnamed;

public interface DecoderFactory {
    Decoder createDecoder(Format format);

    boolean isMetadataMime(Format format);
}
