/*
 * The image loader's disk cache: a directory of its own under the app's cache directory, with a
 * byte budget. The cache-clearing job leaves this directory to the loader (PluginStartupTask
 * reads it through ImageLoader.state).
 */
package unnamed;

import java.io.File;

public final class ImageLoaderState {
    public final long maxSize;
    public final File directory;

    public ImageLoaderState(long maxSize, File directory) {
        this.maxSize = maxSize;
        this.directory = directory;
    }
}
