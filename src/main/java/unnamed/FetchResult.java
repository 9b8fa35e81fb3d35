/*
 * What a fetcher gives: bytes to decode, or a ready drawable, and where they came from.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class FetchResult {
    public final byte[] bytes;
    public final Drawable drawable;
    public final CacheStrategy source;

    public FetchResult(byte[] bytes, Drawable drawable, CacheStrategy source) {
        this.bytes = bytes;
        this.drawable = drawable;
        this.source = source;
    }
}
