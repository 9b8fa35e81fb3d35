/*
 * Coordinates loading of a music video for a song and resets that loading state. `play` starts a
 * `SwitchMvQualityCoroutine` tagged with a fresh request id. `reset` bumps the same counter,
 * cancels the stored job and clears both this controller's state holders and the activity's video
 * title, URL and status. `requestCounter` is the shared piece: each call to either method
 * increments it, so only the newest request id matches the current count. The loading flag gates
 * `play`, so a new request is ignored until the previous one clears loading.
 */
package unnamed;

import kotlinx.coroutines.Job;

import android.content.SharedPreferences;

import tv.prism.MainActivity;

public final class MvPlaybackController {
    public final MainActivity activity;
    /**
     * Observable flag that `play` checks before starting; it is set true there and cleared through
     * `setLoading`.
     */
    public final StateHolder loadingState;
    /**
     * Incremented on every `play` and `reset`; after two plays and one reset the count is 3, so
     * the ids 1 and 2 handed to earlier coroutines no longer match it.
     */
    public final AttemptCounter requestCounter;
    public final StateHolder errorState;
    public final StateHolder statusMessage;
    public final StateHolder currentQuery;
    /**
     * When true at the next `reset`, the song resumes quietly and a `ProgressCoroutine` fades it in;
     * `reset` always clears it back to false.
     */
    public final StateHolder retryPending;
    /**
     * Handle for the coroutine launched by `play`; `reset` cancels it and drops the reference.
     */
    public Job currentJob;

    public MvPlaybackController(MainActivity activity) {
        this.activity = activity;
        this.loadingState = AnimateKt.createState(false);
        this.requestCounter = new AttemptCounter(0);
        this.errorState = AnimateKt.createState(null);
        this.statusMessage = AnimateKt.createState("");
        this.currentQuery = AnimateKt.createState("");
        this.retryPending = AnimateKt.createState(false);
    }

    public final void reset() {
        AttemptCounter attemptCounter = this.requestCounter;
        // Bumping the counter first makes any request id already handed out stale before the job
        // is cancelled.
        attemptCounter.setCount(attemptCounter.getCount() + 1);
        Job positionReceiver = this.currentJob;
        if (positionReceiver != null) {
            positionReceiver.cancel(null);
        }
        this.currentJob = null;
        setLoading(false);
        setError(null);
        MainActivity mainActivity = this.activity;
        mainActivity.videoTitle.setValue(null);
        mainActivity.videoUrl.setValue(null);
        mainActivity.statusMessage.setValue("");
        StateHolder stateHolder = this.retryPending;
        // The old value is read before being cleared, so the player-stop branch runs at most once
        // per pending retry.
        boolean stateIsRetrying = (Boolean) stateHolder.getValue();
        stateHolder.setValue(false);
        if (stateIsRetrying) {
            PlaybackSession player = mainActivity.getPlayer();
            if (player != null) {
                player.setVolume(0.15f);
                player.play();
                CoroutineLauncher.launch(AacUiUtil.getOrCreateScope(mainActivity), null, null, new ProgressCoroutine(this, player, null, 3), 3);
            }
        }
    }

    public final void play(Song song, String title) {
        // A null song, or a request still loading, makes the call a no-op; no counter bump or
        // state change happens.
        if (song != null && !((Boolean) this.loadingState.getValue()).booleanValue()) {
            MainActivity mainActivity = this.activity;
            boolean isVideoTrack;
            // Without a title or a track now playing, the request is never treated as the current
            // video; otherwise it is when the song stored in `videoUrl` has the same key as the
            // requested song.
            if (title != null && mainActivity.getNowPlaying() != null) {
                Song sourceTrack = (Song) mainActivity.videoUrl.getValue();
                isVideoTrack = Objects2.areEqual(sourceTrack != null ? sourceTrack.getKey() : null, song.getKey());
            } else {
                isVideoTrack = false;
            }
            // Mode 0 is `Context.MODE_PRIVATE`; the stored quality may be null when the user never
            // picked one, and that null is passed on unchanged.
            SharedPreferences prefs = mainActivity.getSharedPreferences("mv_progress", 0);
            String quality = prefs.getString("pref_mv_quality", null);
            AttemptCounter attemptCounter = this.requestCounter;
            attemptCounter.setCount(attemptCounter.getCount() + 1);
            // The id is read after incrementing, so the coroutine carries the same value the
            // counter holds now.
            int requestId = attemptCounter.getCount();
            setLoading(true);
            // A null title is shown as an empty query rather than stored as null.
            String query = title == null ? "" : title;
            this.currentQuery.setValue(query);
            this.statusMessage.setValue("");
            this.currentJob = CoroutineLauncher.launch(AacUiUtil.getOrCreateScope(mainActivity), null, null, new SwitchMvQualityCoroutine(isVideoTrack, this, requestId, title, song, prefs, quality, null), 3);
        }
    }

    /** Whether the song played when its MV started (so that closing the MV resumes it): retryPending, under the MV switch's name. */
    public final StateHolder getHasPositionSnapshot() {
        return retryPending;
    }

    /** Why the playing song's MV failed to load: the status message, under the MV switch's name. */
    public final StateHolder getLastError() {
        return statusMessage;
    }

    public final void setLoading(boolean loading) {
        this.loadingState.setValue(loading);
    }

    public final void setError(InputMethodState error) {
        this.errorState.setValue(error);
    }
}
