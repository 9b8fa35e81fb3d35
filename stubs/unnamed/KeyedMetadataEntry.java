/*
 * Stand-in for the media engine's keyed metadata frame: a metadata entry named by a key, such as
 * "----" for a box that names itself by domain and description (DomainDescriptionKey).
 */
package unnamed;

public abstract class KeyedMetadataEntry implements MetadataEntry {
    public final String key;

    public KeyedMetadataEntry(String key) {
        this.key = key;
    }
}
