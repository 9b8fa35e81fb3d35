/*
 * The activity's link to a live playback session: stop(release) ends the playback there (and
 * lets the session go when release is set). Made by whoever opens the session.
 */
package unnamed;

public final class MediaSessionRef {
    public final ValueCallback onStop;

    public MediaSessionRef(ValueCallback onStop) {
        this.onStop = onStop;
    }

    public void stop(boolean release) {
        this.onStop.invoke(release);
    }
}
