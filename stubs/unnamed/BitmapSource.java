/*
 * Stand-in for the media session's bitmap loader: loads the artwork a session shows for an item.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;

import java.io.IOException;

public interface BitmapSource {
    Bitmap decodeBitmap(byte[] data) throws IOException;

    Bitmap loadBitmap(Uri uri) throws IOException;
}
