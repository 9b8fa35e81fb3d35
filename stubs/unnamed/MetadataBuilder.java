/*
 * Stand-in for the media engine's media-metadata builder, as metadata entries fill it: the title
 * (IcyMetadata copies a stream title into it).
 */
package unnamed;

public class MetadataBuilder {
    public CharSequence title;
}
