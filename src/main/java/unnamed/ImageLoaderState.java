/*
 * The image loader's disk cache: a directory of its own under the app's cache directory (path),
 * with a byte budget, on a file system, cleaned up on the given dispatcher. The cache-clearing job
 * leaves this directory to the loader (PluginStartupTask reads it through ImageLoader.state).
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import okio.FileSystem;
import okio.Path;

public final class ImageLoaderState {
    public final long maxSize;
    public final CoroutineDispatcher cleanupDispatcher;
    public final FileSystem fileSystem;
    public final Path path;
    /** The index of the files in path (what the cache-clearing job evicts). */
    public final ImageCache cache;

    public ImageLoaderState(long maxSize, CoroutineDispatcher cleanupDispatcher, FileSystem fileSystem, Path path) {
        this.maxSize = maxSize;
        this.cleanupDispatcher = cleanupDispatcher;
        this.fileSystem = fileSystem;
        this.path = path;
        this.cache = new ImageCache(path.toFile(), maxSize);
    }
}
