/*
 * Holds the logging tag for the storage tracker, built once through zv1.f.
 */
package unnamed;

public abstract class StorageNotLowTags {
    public static final String TAG = LogTags.tagWithPrefix("StorageNotLowTracker");
}
