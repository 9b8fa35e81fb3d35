/*
 * Metadata entry that carries only a presentation time in microseconds. It has no format or
 * payload and writes nothing. Equality and hashing depend solely on `presentationTimeUs`.
 */
package unnamed;

public final class ThumbnailMetadata implements MetadataEntry {
    public final long presentationTimeUs;

    public ThumbnailMetadata(long presentationTimeUs) {
        this.presentationTimeUs = presentationTimeUs;
    }

    @Override
    public final Format getTagInfo() {
        return null;
    }

    @Override
    public final byte[] getRawBytes() {
        return null;
    }

    @Override
    public final void applyTo(MetadataBuilder out) {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // An exact class match is required, so a subclass instance is never equal.
            if (obj == null || ThumbnailMetadata.class != obj.getClass()) {
                return false;
            }
            if (this.presentationTimeUs != ((ThumbnailMetadata) obj).presentationTimeUs) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Follows the 17·31 + field pattern, so equal times always give equal hashes.
        return Long.hashCode(this.presentationTimeUs) + 527;
    }

    @Override
    public final String toString() {
        return "ThumbnailMetadata: presentationTimeUs=" + this.presentationTimeUs;
    }
}
