/*
 * Stand-in for the media engine's metadata entry: one item of a stream's metadata (an ICY title,
 * a location, a thumbnail time, a keyed box). Each may carry a format for its payload and the raw
 * payload, and may copy what it knows into a MetadataBuilder; by default it has and copies nothing.
 */
package unnamed;

public interface MetadataEntry {
    default Format getTagInfo() {
        return null;
    }

    default byte[] getRawBytes() {
        return null;
    }

    default void applyTo(MetadataBuilder out) {
    }
}
