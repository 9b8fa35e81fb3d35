/*
 * Uri helpers: whether a Uri names a file among the app's assets (file:///android_asset/...),
 * closing without failing, and resolving a reference against a base address.
 */
package unnamed;

import android.net.Uri;

import java.io.Closeable;
import java.net.URI;

public final class UriUtils {
    private UriUtils() {
    }

    public static boolean isAssetUri(Uri uri) {
        return "file".equals(uri.getScheme()) && "android_asset".equals(CollectionUtils.firstOrNull(uri.getPathSegments()));
    }

    /** The asset fetcher takes only asset Uris. */
    public static boolean isSupported(Uri uri) {
        return isAssetUri(uri);
    }

    public static void closeQuietly(Closeable closeable) {
        try {
            closeable.close();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception ignored) {
            // Nothing more can be done about a failed close.
        }
    }

    public static Uri resolve(String base, String reference) {
        return Uri.parse(URI.create(base).resolve(reference).toString());
    }
}
