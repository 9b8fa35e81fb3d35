/*
 * Log tags of the background-work pieces: tagWithPrefix marks a name as the work library's and
 * keeps it within Android's 23-character tag limit. TAG is the input merger's.
 */
package unnamed;

public abstract class LogTags {
    public static final String TAG = tagWithPrefix("InputMerger");

    public static String tagWithPrefix(String name) {
        String tag = "Work-" + name;
        return tag.length() <= 23 ? tag : tag.substring(0, 23);
    }
}
