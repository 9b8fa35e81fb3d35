/*
 * A quality or source switch that owns playback while it runs (the activity's activeSession): the
 * media id of the item it tries and the handle that waits for the player's ready report. A quality
 * switch (QualitySwitchJob, its resolver QualityResolver) keeps here the player state it found
 * (snapshot, taken when it first hands the player a stream), the position it started at, and the
 * signal the current try waits on (completed by the handle when the player reports the item ready).
 */
package unnamed;

import kotlinx.coroutines.CompletableDeferred;

public final class PendingSwitch {
    public final String mediaId;
    public final PlaybackHandle handle;

    /** The player state before the switch first touched the player; the switch took it once initialized. */
    public Object snapshot;
    public boolean initialized;
    /** What the last try handed the player (MainActivity's startPlayback for a switch). */
    public Object player;
    /** The position playback stood at when the switch began. */
    public long playbackTarget;

    /**
     * A song's verified load (PlaybackLoader.load, the play path's session): where its candidates
     * come from, whether it plays once ready, where it starts, whether another source that plays
     * is remembered for the song; per try the length the player reports (loadSignal) and the
     * handle of the item handed to the player.
     */
    public CandidateResolver resolver;
    public boolean playWhenReady;
    public long startPosition;
    public boolean rememberSubstitution;
    public volatile CompletableDeferred<Long> loadSignal;
    public PlaybackHandle playerHandle;

    public PendingSwitch(String mediaId, PlaybackHandle handle) {
        this.mediaId = mediaId;
        this.handle = handle;
    }

    /** The song the switch is for: its items carry the song's id as media id. */
    public String getSongId() {
        return mediaId;
    }

    /** Whether the switch has touched the player (then a timeout puts the old stream back). */
    public boolean getEnabled() {
        return initialized;
    }

    public CompletableDeferred<Boolean> getReadySignal() {
        return handle.signal;
    }

    public void setReadySignal(CompletableDeferred<Boolean> signal) {
        handle.signal = signal;
    }
}
