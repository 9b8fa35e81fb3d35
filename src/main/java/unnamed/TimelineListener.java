/*
 * A single callback that receives a media source together with a Timeline.
 */
package unnamed;

public interface TimelineListener {
    void onTimelineChanged(MediaSourceBase source, Timeline timeline);
}
