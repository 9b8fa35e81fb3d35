/*
 * One indexed cache file: the modification time and length it had when it was read or written,
 * when its content expires (-1: never) and the content itself as JSON text, so an unchanged file
 * is not parsed again. refCount and released are for caches that hand out entries: an entry
 * goes once it was released and its last reference is closed.
 */
package unnamed;

public final class CacheEntry {
    public final long modified;
    public final long size;
    public final long expiresAt;
    public final String json;
    public int refCount;
    public boolean released;

    public CacheEntry(long modified, long size, long expiresAt, String json) {
        this.modified = modified;
        this.size = size;
        this.expiresAt = expiresAt;
        this.json = json;
    }
}
