/*
 * Wraps a failed HTTP load as an IOException, keeping the request spec, the Uri, the response
 * headers and the loaded byte count that were passed in alongside the cause.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.util.Map;

public final class HttpLoadException extends IOException {
    public final DataSpec dataSpec;
    public final Uri uri;
    public final Map responseHeaders;
    public final long bytesLoaded;

    public HttpLoadException(DataSpec dataSpec, Uri uri, Map responseHeaders, long bytesLoaded, Exception cause) {
        super(cause);
        this.dataSpec = dataSpec;
        this.uri = uri;
        this.responseHeaders = responseHeaders;
        this.bytesLoaded = bytesLoaded;
    }
}
