/*
 * Stand-in for the media session's bitmap loaders that bound the artwork size: made from a
 * context it decodes bitmaps itself (reading the URI through the content resolver or HTTP) no
 * larger than maxSize; made from another loader it scales that loader's bitmaps down to size.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class ScalingBitmapLoader implements BitmapSource {
    public final Context context;
    public final BitmapSource base;
    public final int flags;
    public int maxSize;

    public ScalingBitmapLoader(Context context) {
        this.context = context;
        this.base = null;
        this.flags = 0;
        this.maxSize = Integer.MAX_VALUE;
    }

    public ScalingBitmapLoader(BitmapSource base, int size, int flags) {
        this.context = null;
        this.base = base;
        this.flags = flags;
        this.maxSize = size;
    }

    @Override
    public Bitmap decodeBitmap(byte[] data) throws IOException {
        Bitmap bitmap = base != null ? base.decodeBitmap(data) : BitmapFactory.decodeByteArray(data, 0, data.length);
        if (bitmap == null) throw new IOException("not an image");
        return scaled(bitmap);
    }

    @Override
    public Bitmap loadBitmap(Uri uri) throws IOException {
        if (base != null) return scaled(base.loadBitmap(uri));
        UriDataSource source = new UriDataSource(context);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            source.open(new DataSpec(uri));
            byte[] buffer = new byte[8192];
            int n;
            while ((n = source.read(buffer, 0, buffer.length)) != -1) out.write(buffer, 0, n);
        } finally {
            source.close();
        }
        return decodeBitmap(out.toByteArray());
    }

    private Bitmap scaled(Bitmap bitmap) {
        int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longest <= maxSize || longest == 0) return bitmap;
        float f = maxSize / (float) longest;
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * f)), Math.max(1, Math.round(bitmap.getHeight() * f)), true);
    }
}
