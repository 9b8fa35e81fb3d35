/*
 * The playback request that the activity is carrying out: the media item it plays and the job
 * that loads it. BACK that leaves the app cancels the job; the session's completion and error
 * reports are matched against the item.
 */
package unnamed;

import kotlinx.coroutines.Job;

public final class MediaControllerHolder {
    public final ItemInfo item;
    public Job job;

    public MediaControllerHolder(ItemInfo item, Job job) {
        this.item = item;
        this.job = job;
    }
}
