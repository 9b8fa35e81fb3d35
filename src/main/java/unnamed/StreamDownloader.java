/*
 * Downloads a whole stream into a growing in-memory byte array. Each instance takes a unique id
 * from a shared counter. cancel does nothing, so a started download runs until the stream ends or
 * throws.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class StreamDownloader implements Loadable {
    public final long id = LoadIds.counter.getAndIncrement();
    public byte[] data;
    public final DataSpec dataSpec;
    public final StreamReader reader;

    public StreamDownloader(DataSource3 dataSourceProvider, DataSpec dataSpec) {
        this.dataSpec = dataSpec;
        this.reader = new StreamReader(dataSourceProvider);
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final void download() throws IOException {
        StreamReader reader = this.reader;
        // Resetting the count restarts writing at offset 0 when download is called again.
        reader.bytesRead = 0L;
        try {
            reader.open(this.dataSpec);
            int readCount = 0;
            while (readCount != -1) {
                int offset = (int) reader.bytesRead;
                byte[] buffer = this.data;
                // The buffer starts at 1024 bytes and doubles whenever it is full: after 1024
                // bytes it grows to 2048, then 4096. Data can therefore be longer than the bytes
                // actually read.
                if (buffer == null) {
                    this.data = new byte[1024];
                } else if (offset == buffer.length) {
                    this.data = Arrays.copyOf(buffer, buffer.length * 2);
                }
                byte[] target = this.data;
                // The loop stops when read returns -1.
                readCount = reader.read(target, offset, target.length - offset);
            }
        } finally {
            // The reader is closed even when open or read throws.
            UriUtils.closeQuietly(reader);
        }
    }
}
