/*
 * Holds one shared log tag, built once by TagPrefixer.
 */
package unnamed;

public abstract class LogTags {
    public static final String TAG = TagPrefixer.prefixed("InputMerger");
}
