/*
 * The image loader's memory cache: a strong cache that keeps the most recently used bitmaps up to
 * a byte budget, and a weak cache that still finds a bitmap that left the strong cache while
 * something else holds it. Both are trimmed on memory pressure (MemoryTrimCallbacks).
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.graphics.Bitmap;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class MemoryCaches {
    public final StrongCache strongCache;
    public final WeakCache weakCache;

    public MemoryCaches(long maxBytes) {
        this.weakCache = new WeakCache();
        this.strongCache = new StrongCache(maxBytes, weakCache);
    }

    /** Recently used bitmaps, least recently used dropped first once maxBytes is passed. */
    public static final class StrongCache {
        public final long maxBytes;
        public long size;
        private final WeakCache evicted;
        private final LinkedHashMap<Object, Bitmap> entries = new LinkedHashMap<>(16, 0.75f, true);

        public StrongCache(long maxBytes, WeakCache evicted) {
            this.maxBytes = maxBytes;
            this.evicted = evicted;
        }

        public final synchronized Bitmap get(Object key) {
            return entries.get(key);
        }

        public final synchronized void put(Object key, Bitmap bitmap) {
            long bytes = bitmap.getAllocationByteCount();
            Bitmap old = entries.remove(key);
            if (old != null) {
                size -= old.getAllocationByteCount();
            }
            if (bytes > maxBytes) {
                // Too big to keep strongly: only the weak cache remembers it.
                evicted.put(key, bitmap);
                return;
            }
            entries.put(key, bitmap);
            size += bytes;
            trimToSize(maxBytes);
        }

        public final synchronized void trimToSize(long limit) {
            Iterator<Map.Entry<Object, Bitmap>> it = entries.entrySet().iterator();
            while (size > limit && it.hasNext()) {
                Map.Entry<Object, Bitmap> eldest = it.next();
                it.remove();
                size -= eldest.getValue().getAllocationByteCount();
                evicted.put(eldest.getKey(), eldest.getValue());
            }
        }

        /** In the background or on a critical level everything goes; on a moderate one, half. */
        public final synchronized void trimMemory(int level) {
            if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
                trimToSize(-1);
            } else if (level >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW) {
                trimToSize(size / 2);
            }
        }
    }

    /** Bitmaps that left the strong cache, found again as long as something else holds them. */
    public static final class WeakCache {
        private final LinkedHashMap<Object, WeakReference<Bitmap>> entries = new LinkedHashMap<>();

        public final synchronized Bitmap get(Object key) {
            WeakReference<Bitmap> ref = entries.get(key);
            Bitmap bitmap = ref != null ? ref.get() : null;
            if (ref != null && bitmap == null) {
                entries.remove(key);
            }
            return bitmap;
        }

        public final synchronized void put(Object key, Bitmap bitmap) {
            entries.put(key, new WeakReference<>(bitmap));
        }

        /** Drops the references that were already cleared, or all of them on a critical level. */
        public final synchronized void trimMemory(int level) {
            if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
                entries.clear();
                return;
            }
            entries.values().removeIf(ref -> ref.get() == null);
        }
    }
}
