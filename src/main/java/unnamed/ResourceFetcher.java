/*
 * Hands on image data that is already in memory, by kind: 0 a Bitmap and 2 a Drawable (shown as
 * they are), 1 a ByteBuffer of encoded bytes (decoded).
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.nio.ByteBuffer;

public final class ResourceFetcher implements DataFetcher {
    public final Object data;
    public final ImageOptions options;
    public final int kind;

    public ResourceFetcher(Object data, ImageOptions options, int kind) {
        this.data = data;
        this.options = options;
        this.kind = kind;
    }

    @Override
    public FetchResult fetch() {
        switch (kind) {
            case 0:
                return new FetchResult(null, new BitmapDrawable(options.context.getResources(), (Bitmap) data),
                        CacheStrategy.MEMORY);
            case 1: {
                ByteBuffer buffer = ((ByteBuffer) data).duplicate();
                byte[] bytes = new byte[buffer.remaining()];
                buffer.get(bytes);
                return new FetchResult(bytes, null, CacheStrategy.MEMORY);
            }
            default:
                return new FetchResult(null, (Drawable) data, CacheStrategy.MEMORY);
        }
    }
}
