/*
 * Stand-in for the media engine's data source: opens a DataSpec, reads its bytes in turn (-1 at
 * the end) and closes. The project's own sources (assets, AES decryption) implement it, and so
 * does the HTTP stand-in.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

public interface DataSource3 extends DataSource2 {
    /** Opens the spec and returns how many bytes can be read, or -1 when that is not known. */
    long open(DataSpec dataSpec) throws IOException;

    int read(byte[] buffer, int offset, int length) throws IOException;

    Uri getUri();

    /** Closes the source; an open source must be closed, a closed one may be closed again. */
    void close() throws DataSourceException;

    default Map getResponseHeaders() {
        return Collections.emptyMap();
    }

    default void addTransferListener(PlaybackListener listener) {
    }
}
