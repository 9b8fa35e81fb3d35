/*
 * Holds an ICY stream's title, URL and raw metadata bytes as a metadata entry. applyTo copies the
 * title into the builder only when it is non-null and otherwise leaves the builder's title as it
 * was; the tag-info and raw-bytes accessors both return null.
 */
package unnamed;

import java.util.Arrays;

/** Metadata from an ICY stream. */
public final class IcyMetadata implements MetadataEntry {

    /** The stream title, or null. */
    public final String title;
    /** The stream URL. */
    public final String url;
    /** The raw metadata bytes. */
    public final byte[] rawMetadata;

    public IcyMetadata(String title, String url, byte[] rawMetadata) {
        this.rawMetadata = rawMetadata;
        this.title = title;
        this.url = url;
    }

    @Override
    public Format getTagInfo() {
        return null;
    }

    @Override
    public byte[] getRawBytes() {
        return null;
    }

    @Override
    public void applyTo(MetadataBuilder out) {
        if (title != null) {
            out.title = title;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || IcyMetadata.class != other.getClass()) {
            return false;
        }
        IcyMetadata that = (IcyMetadata) other;
        return Arrays.equals(this.rawMetadata, that.rawMetadata);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(rawMetadata);
    }

    @Override
    public String toString() {
        return "ICY: title=\"" + title + "\", url=\"" + url + "\", rawMetadata.length=\"" + rawMetadata.length + "\"";
    }
}
