/*
 * Holds the log tag for battery charging tracking, built with a shared prefix.
 */
package unnamed;

public abstract class BatteryTrackerTags {
   public static final String TAG = LogTags.tagWithPrefix("BatteryChrgTracker");
}
