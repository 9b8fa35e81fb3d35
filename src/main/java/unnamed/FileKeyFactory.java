/*
 * Builds a cache key from a File: its path alone, or with includeTimestamp the path, ":" and
 * lastModified, so that modified at 42, /a/b.jpg becomes "/a/b.jpg:42".
 */
package unnamed;

import java.io.File;

public final class FileKeyFactory implements KeyFactory {
    public final boolean includeTimestamp;

    public FileKeyFactory(boolean includeTimestamp) {
        this.includeTimestamp = includeTimestamp;
    }

    @Override
    public final String computeKey(Object obj, ImageOptions codeFunctionDefaultProperty) {
        File file = (File) obj;
        if (!this.includeTimestamp) {
            return file.getPath();
        }
        return file.getPath() + ":" + file.lastModified();
    }
}
