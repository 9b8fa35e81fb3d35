/*
 * Stand-in for the media engine's data spec: which bytes a data source is to open, a URI with a
 * start position and a length (-1 for all that follows), with request headers and a cache key.
 */
package unnamed;

import android.net.Uri;

import java.util.Collections;
import java.util.Map;

public class DataSpec {
    public final Uri uri;
    public final long position;
    public final long length;
    public final String key;
    public final int flags;
    public final Map<String, String> httpRequestHeaders;

    public DataSpec(Uri uri, long position, long length, String key, int flags, Map<String, String> headers) {
        this.uri = uri;
        this.position = position;
        this.length = length;
        this.key = key;
        this.flags = flags;
        this.httpRequestHeaders = headers == null ? Collections.emptyMap() : headers;
    }

    /** The full form: method (1 GET) and body are not kept, the stand-in only reads. */
    public DataSpec(Uri uri, int httpMethod, byte[] body, Map<String, String> headers, long position, long length, String key, int flags) {
        this(uri, position, length, key, flags, headers);
    }

    public DataSpec(Uri uri, long position, long length) {
        this(uri, position, length, null, 0, null);
    }

    public DataSpec(Uri uri) {
        this(uri, 0L, -1L);
    }

    /** The same spec starting offset bytes later. */
    public DataSpec subrange(long offset) {
        long newLength = length == -1L ? -1L : length - offset;
        return new DataSpec(uri, position + offset, newLength, key, flags, httpRequestHeaders);
    }

    @Override
    public String toString() {
        return "DataSpec[" + uri + ", " + position + ", " + length + ", " + key + ", " + flags + "]";
    }
}
