/*
 * Stand-in for the media engine's default data source for the schemes the project has no source
 * of its own for: http and https through HttpURLConnection (a Range header asks for the spec's
 * bytes), file and content through the ContentResolver. Reads are bounded by the spec's length.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Unlike the media engine's default source, which has its own sources for asset, raw and data
 * URIs, this stub sends every scheme other than http and https through the ContentResolver. When a
 * file or schemeless URI has no length in its spec, the length is taken from available(), which
 * counts only the bytes readable without blocking and can be less than what is left of the file,
 * so reads may stop early.
 */
public class UriDataSource extends BaseSource {
    private final Context context;
    private Uri uri;
    private InputStream stream;
    private HttpURLConnection connection;
    private long bytesRemaining;
    private Map responseHeaders = java.util.Collections.emptyMap();

    public UriDataSource(Context context) {
        super(true);
        this.context = context;
    }

    @Override
    public long open(DataSpec spec) throws IOException {
        uri = spec.uri;
        transferInitializing(spec);
        String scheme = uri.getScheme();
        long length;
        try {
            if ("http".equals(scheme) || "https".equals(scheme)) {
                connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
                connection.setConnectTimeout(8000);
                connection.setReadTimeout(8000);
                for (Map.Entry<String, String> e : spec.httpRequestHeaders.entrySet()) {
                    connection.setRequestProperty(e.getKey(), e.getValue());
                }
                if (spec.position != 0L || spec.length != -1L) {
                    String end = spec.length == -1L ? "" : String.valueOf(spec.position + spec.length - 1);
                    connection.setRequestProperty("Range", "bytes=" + spec.position + "-" + end);
                }
                int code = connection.getResponseCode();
                responseHeaders = connection.getHeaderFields();
                if (code < 200 || code > 299) {
                    throw new HttpLoadException(spec, uri, responseHeaders, 0L, new IOException("HTTP " + code));
                }
                stream = connection.getInputStream();
                long skip = code == 200 ? spec.position : 0L;
                if (skip > 0L && stream.skip(skip) < skip) throw new DataSourceException(2008);
                long contentLength = connection.getContentLengthLong();
                length = spec.length != -1L ? spec.length : contentLength == -1L ? -1L : contentLength - skip;
            } else {
                stream = context.getContentResolver().openInputStream(uri);
                if (stream == null) throw new DataSourceException(2005);
                if (spec.position > 0L && stream.skip(spec.position) < spec.position) {
                    throw new DataSourceException(2008);
                }
                if (spec.length != -1L) {
                    length = spec.length;
                } else {
                    int available = stream.available();
                    length = "file".equals(scheme) || scheme == null ? available : -1L;
                }
            }
        } catch (DataSourceException | HttpLoadException e) {
            throw e;
        } catch (java.io.FileNotFoundException e) {
            throw new DataSourceException(e, 2005);
        } catch (IOException e) {
            throw new DataSourceException(e, 2001);
        }
        bytesRemaining = length;
        transferStarted(spec);
        return length;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        if (length == 0) return 0;
        if (bytesRemaining == 0L) return -1;
        int toRead = bytesRemaining == -1L ? length : (int) Math.min(bytesRemaining, length);
        int n = stream.read(buffer, offset, toRead);
        if (n == -1) return -1;
        if (bytesRemaining != -1L) bytesRemaining -= n;
        bytesTransferred(n);
        return n;
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public Map getResponseHeaders() {
        return responseHeaders;
    }

    @Override
    public void close() throws DataSourceException {
        try {
            if (stream != null) stream.close();
        } catch (IOException e) {
            throw new DataSourceException(e, 2000);
        } finally {
            stream = null;
            if (connection != null) connection.disconnect();
            connection = null;
            uri = null;
            transferEnded();
        }
    }
}
