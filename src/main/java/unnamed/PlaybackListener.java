/*
 * Callbacks for the start, pause, resume and stop of a media entry within a playback session;
 * onStart also receives an int value.
 */
package unnamed;

public interface PlaybackListener {
    void onStart(PlaybackSession playbackSession, MediaEntry mediaEntry, boolean flag, int value);

    void onPause(PlaybackSession playbackSession, MediaEntry mediaEntry, boolean flag);

    void onResume(PlaybackSession playbackSession, MediaEntry mediaEntry, boolean flag);

    void onStop(PlaybackSession playbackSession, MediaEntry mediaEntry);
}
