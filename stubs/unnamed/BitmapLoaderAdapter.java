/*
 * Stand-in for the adapter that lets a bitmap decoder serve as the session's bitmap loader.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;

import java.io.IOException;

public class BitmapLoaderAdapter implements BitmapSource {
    public final BitmapSource decoder;

    public BitmapLoaderAdapter(BitmapSource decoder) {
        this.decoder = decoder;
    }

    @Override
    public Bitmap decodeBitmap(byte[] data) throws IOException {
        return decoder.decodeBitmap(data);
    }

    @Override
    public Bitmap loadBitmap(Uri uri) throws IOException {
        return decoder.loadBitmap(uri);
    }
}
