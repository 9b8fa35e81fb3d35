/*
 * Stand-in for the media engine's counting data source: it reads through another data source and
 * counts the bytes read since it was made (bytesRead, which its owner may reset).
 */
package unnamed;

import android.net.Uri;

import java.io.Closeable;
import java.io.IOException;

public final class StreamReader implements DataSource3, Closeable {
    public final DataSource3 upstream;
    public long bytesRead;

    public StreamReader(DataSource3 upstream) {
        this.upstream = upstream;
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        return upstream.open(dataSpec);
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int read = upstream.read(buffer, offset, length);
        if (read != -1) {
            bytesRead += read;
        }
        return read;
    }

    @Override
    public Uri getUri() {
        return upstream.getUri();
    }

    @Override
    public void close() throws DataSourceException {
        upstream.close();
    }
}
