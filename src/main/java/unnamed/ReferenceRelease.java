/*
 * Handle that gives back one reference on a CacheEntry when closed. Under the store's monitor, it
 * removes the entry from its ImageCache once no references remain and the entry is marked
 * released.
 */
package unnamed;

import java.io.Closeable;

public final class ReferenceRelease implements Closeable {
    public final ImageCache pool;
    public final CacheEntry entry;
    public boolean closed;

    public ReferenceRelease(final ImageCache pool, final CacheEntry entry) {
        this.pool = pool;
        this.entry = entry;
    }

    @Override
    public final void close() {
        // The closed flag makes repeated close calls decrement the count only once.
        if (!closed) {
            closed = true;
            final ImageCache pool = this.pool;
            synchronized (pool) {
                CacheEntry entry = this.entry;
                entry.refCount--;
                // Drop the entry once its last reference is gone and it was already released.
                if (entry.refCount == 0 && entry.released) {
                    pool.removeEntry(entry);
                }
            }
        }
    }
}
