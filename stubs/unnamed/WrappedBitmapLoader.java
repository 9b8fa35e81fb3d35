/*
 * Stand-in for the session's outer bitmap loaders: kind 2 keeps the last bitmap it loaded for a
 * URI and gives it again; kind 11 bounds bitmaps to the display limits of a SizeConstraint.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;

import java.io.IOException;

/**
 * Wraps another source: kind 2 gives back the last URI's bitmap again, and a SizeConstraint scales
 * larger bitmaps down to its smallest side.
 */
public class WrappedBitmapLoader implements BitmapSource {
    public static final Object DEFAULT = new Object();

    public final int kind;
    public final BitmapSource base;
    public final SizeConstraint sizes;
    private Uri lastUri;
    private Bitmap lastBitmap;

    public WrappedBitmapLoader(int kind, BitmapSource base) {
        this.kind = kind;
        this.base = base;
        this.sizes = null;
    }

    public WrappedBitmapLoader(BitmapSource base, int kind, SizeConstraint sizes) {
        this.kind = kind;
        this.base = base;
        this.sizes = sizes;
    }

    @Override
    public Bitmap decodeBitmap(byte[] data) throws IOException {
        return bound(base.decodeBitmap(data));
    }

    @Override
    public synchronized Bitmap loadBitmap(Uri uri) throws IOException {
        if (kind == 2 && uri.equals(lastUri) && lastBitmap != null) return lastBitmap;
        Bitmap bitmap = bound(base.loadBitmap(uri));
        lastUri = uri;
        lastBitmap = bitmap;
        return bitmap;
    }

    private Bitmap bound(Bitmap bitmap) {
        if (sizes == null) return bitmap;
        int max = sizes.smallest();
        int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longest <= max || longest == 0) return bitmap;
        float f = max / (float) longest;
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * f)), Math.max(1, Math.round(bitmap.getHeight() * f)), true);
    }
}
