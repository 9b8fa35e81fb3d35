/*
 * Composable lambda that renders a music-video screen or overlay from a fixed set of captured
 * song, timing, queue and callback values. `variant` picks the composable. Variant 0 wraps
 * `MvScreen` in a replaceable group keyed by `songId` and may skip. Variant 1 calls
 * `MvPlayerOverlay`, and any other value calls `MvScreen` directly. Each call returns the shared
 * unit value.
 */
package unnamed;

import kotlin.Pair;
import kotlin.Unit;

import java.util.List;

public final class PlaylistItemLambda implements SuspendFunction {
    /**
     * Selects the branch in `invoke`; the second constructor always sets 0.
     */
    public final int variant;
    public final String songId;
    public final MvSource songInfo;
    public final String artist;
    public final String album;
    public final long durationMs;
    public final long positionMs;
    public final List queueItems;
    public final boolean isPlaying;
    public final long timestampMs;
    public final String lyricsText;
    public final ValueCallback onClick;
    public final u11 onLongClick;
    public final u11 onSwipe;
    public final Pair colors;
    public final ValueCallback onMenu;
    public final u11 onPlay;

    /**
     * Used for variants 1 and above; the `flags` argument is accepted but not stored.
     */
    public PlaylistItemLambda(MvSource songInfo, String songId, String artist, String album, long durationMs, long positionMs, List queueItems, boolean isPlaying, long timestampMs, String lyricsText, ValueCallback onClick, u11 onLongClick, u11 onSwipe, Pair colors, ValueCallback onMenu, u11 onPlay, int flags, int variant) {
        this.variant = variant;
        this.songInfo = songInfo;
        this.songId = songId;
        this.artist = artist;
        this.album = album;
        this.durationMs = durationMs;
        this.positionMs = positionMs;
        this.queueItems = queueItems;
        this.isPlaying = isPlaying;
        this.timestampMs = timestampMs;
        this.lyricsText = lyricsText;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onSwipe = onSwipe;
        this.colors = colors;
        this.onMenu = onMenu;
        this.onPlay = onPlay;
    }

    /**
     * Builds the variant-0 form, the only branch that uses the keyed group and the skip check.
     */
    public PlaylistItemLambda(String songId, MvSource songInfo, String artist, String album, long durationMs, long positionMs, List queueItems, boolean isPlaying, long timestampMs, String lyricsText, ValueCallback onClick, u11 onLongClick, u11 onSwipe, Pair colors, ValueCallback onMenu, u11 onPlay) {
        this.variant = 0;
        this.songId = songId;
        this.songInfo = songInfo;
        this.artist = artist;
        this.album = album;
        this.durationMs = durationMs;
        this.positionMs = positionMs;
        this.queueItems = queueItems;
        this.isPlaying = isPlaying;
        this.timestampMs = timestampMs;
        this.lyricsText = lyricsText;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onSwipe = onSwipe;
        this.colors = colors;
        this.onMenu = onMenu;
        this.onPlay = onPlay;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        // Every branch returns the same unit value, so callers cannot tell the branches apart by
        // the result.
        switch (i) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                // Whether to run is left to `shouldExecute`, called with the lowest bit of
                // `changed` and whether its low two bits differ from 2. For example, `changed` = 2
                // passes (0, false) and `changed` = 1 passes (1, true).
                if (composer.shouldExecute(1 & changed, (changed & 3) != 2)) {
                    String songId = this.songId;
                    // Keying the group by `songId` ties the content of the group to that song, so
                    // a different id starts a different group.
                    composer.startReplaceableGroup(579119926, songId);
                    MvPlayerKt.MvScreen(this.songInfo, this.artist, this.album, songId, this.durationMs, this.positionMs, this.queueItems, this.isPlaying, this.timestampMs, this.lyricsText, this.onClick, this.onLongClick, this.onSwipe, this.colors, this.onMenu, this.onPlay, composer, 0);
                    // The group is closed only on the executing path; the skip path calls
                    // `skipToGroupEnd` and never opens one.
                    composer.endReplaceableGroup(false);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                // Variants 1 and default always call their composable; there is no skip check, and
                // the changed value comes from `Compression.changedBits(1)`.
                MvPlayerKt.MvPlayerOverlay(this.songInfo, this.songId, this.artist, this.album, this.durationMs, this.positionMs, this.queueItems, this.isPlaying, this.timestampMs, this.lyricsText, this.onClick, this.onLongClick, this.onSwipe, this.colors, this.onMenu, this.onPlay, composer, Compression.changedBits(1));
                return unit;
            }
            default: {
                Composer composer = (Composer) composerArg;
                MvPlayerKt.MvScreen(this.songInfo, this.songId, this.artist, this.album, this.durationMs, this.positionMs, this.queueItems, this.isPlaying, this.timestampMs, this.lyricsText, this.onClick, this.onLongClick, this.onSwipe, this.colors, this.onMenu, this.onPlay, composer, Compression.changedBits(1));
                return unit;
            }
        }
    }
}
