/*
 * Reads an image from a file, through its body (SourceWrapper).
 */
package unnamed;

import okio.Okio;

import java.io.File;
import java.io.IOException;

/**
 * Reads a file's whole contents into memory through a buffered okio source and returns them as
 * bytes to decode, marked as coming from disk.
 */
public final class FileFetcher implements DataFetcher {
    public final File file;

    public FileFetcher(File file) {
        this.file = file;
    }

    @Override
    public FetchResult fetch() throws IOException {
        // The wrapper is closed when the block ends, even when opening or reading throws.
        try (SourceWrapper body = new SourceWrapper(Okio.buffer(Okio.source(file)), null)) {
            // readByteArray reads to the end of the file, so the whole file is held in memory; no
            // drawable is given.
            return new FetchResult(body.getSource().readByteArray(), null, CacheStrategy.DISK);
        }
    }
}
