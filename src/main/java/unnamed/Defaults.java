/*
 * The file system an image body reads from when it holds no open source (SourceWrapper).
 */
package unnamed;

import okio.FileSystem;

public final class Defaults {
    public static final FileSystem instance = FileSystem.SYSTEM;
}
