/*
 * Reads an image from a file.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public final class FileFetcher implements uu0 {
    public final File file;

    public FileFetcher(File file) {
        this.file = file;
    }

    @Override
    public FetchResult fetch() throws IOException {
        return new FetchResult(Files.readAllBytes(file.toPath()), null, CacheStrategy.DISK);
    }
}
