/*
 * Stand-in for the media engine's data source input stream: reads an upstream data source as an
 * InputStream, opening it on start (or on the first read) and closing it with the stream.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class UpstreamReader extends InputStream {
    public final DataSource3 upstream;
    public final DataSpec dataSpec;
    private final byte[] single = new byte[1];
    private boolean opened;
    private boolean closed;

    public UpstreamReader(DataSource3 upstream, DataSpec dataSpec) {
        this.upstream = upstream;
        this.dataSpec = dataSpec;
    }

    /** Opens the upstream once; its failure is thrown unchanged. */
    public void start() {
        if (!opened) {
            try {
                upstream.open(dataSpec);
            } catch (IOException e) {
                throw UpstreamReader.<RuntimeException>sneaky(e);
            }
            opened = true;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneaky(Throwable t) throws T {
        throw (T) t;
    }

    @Override
    public int read() throws IOException {
        int n = read(single, 0, 1);
        return n == -1 ? -1 : single[0] & 0xFF;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        if (closed) throw new IOException("closed");
        start();
        return upstream.read(buffer, offset, length);
    }

    @Override
    public void close() throws IOException {
        if (!closed) {
            upstream.close();
            closed = true;
        }
    }
}
