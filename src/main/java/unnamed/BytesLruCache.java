/*
 * A least-recently-used cache bounded by the bytes its string values take (two a char), so that
 * PluginService keeps the prepared plugin sources it serves most without holding every one.
 */
package unnamed;

import android.util.LruCache;

public final class BytesLruCache extends LruCache<Object, Object> {
    public BytesLruCache(int maxBytes) {
        super(maxBytes);
    }

    @Override
    protected int sizeOf(Object key, Object value) {
        return value instanceof String ? Math.max(1, ((String) value).length() * 2) : 1;
    }
}
