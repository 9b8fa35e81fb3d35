/*
 * Stand-in for the media engine's player listener: what a player tells those who listen to it.
 * Every callback does nothing unless overridden. The engine's event types that no player here
 * fills in (cues, metadata, device info, speed and track-selection settings) stand nested below,
 * with nothing in them; a position jump's positions carry where the player stood and stands.
 */
package unnamed;

import java.util.List;

public interface PlayerEventListener {
    /** The state: 1 idle, 2 buffering, 3 ready, 4 ended. */
    default void onPlaybackStateChanged(int state) {}

    default void onPlayingChanged(boolean playing) {}

    default void onPlayRequestChanged(int reason, boolean requested) {}

    default void onLoadingChanged(boolean loading) {}

    default void onRepeatModeChanged(int mode) {}

    default void onShuffleChanged(boolean enabled) {}

    /** Another item became current: reason 0 repeat, 1 the last one ended, 2 a seek, 3 the queue changed. */
    default void onItemTransition(int reason, ItemInfo item) {}

    default void onDiscontinuityReason(int reason) {}

    default void onPlayerFailure(PlayerFailure failure) {}

    default void onPlayerFailureChanged(PlayerFailure failure) {}

    default void onVolumeChanged(float volume) {}

    default void onAudioSessionChanged(int sessionId) {}

    default void onSurfaceSizeChanged(int width, int height) {}

    default void onFirstFrameRendered() {}

    default void onCueList(List cues) {}

    default void onCaptionList(List cues) {}

    /** The commands the player offers changed (command 5: seek within the current item). */
    default void onCommandsChanged(CommandSet commands) {}

    /** The player's tracks changed (the engine's Q). */
    default void onTracksChanged(TrackGroupCollection tracks) {}

    /** Why playback is held back though asked for (the engine's c): 0 none, 1 audio focus lost for a while. */
    default void onPauseReasonChanged(int reason) {}

    /** The position jumped (reason 1: a seek); the older form takes only the reason. */
    default void onPositionJump(PlaybackPosition oldPosition, PlaybackPosition newPosition, int reason) {
        onDiscontinuityReason(reason);
    }

    /** A batch of the events above has been sent. */
    default void onEvents(Player player, FlagSet events) {}

    default void onLegacyLoadingChanged(boolean loading) {}

    default void onLegacyStateChanged(int state, boolean flag) {}

    default void onPlaybackSpeedChanged(PlaybackSpeedSettings settings) {}

    default void onDeviceInfoChanged(DeviceInfoData info) {}

    default void onDeviceVolumeChanged(int volume, boolean muted) {}

    default void onTimedMetadata(TimedMetadata metadata) {}

    default void onCueGroup(CueGroupData cueGroup) {}

    default void onMediaMetadataChanged(MetadataInfo metadata) {}

    default void onPlaylistMetadataChanged(MetadataInfo metadata) {}

    default void onTimelineChanged(Timeline timeline, int reason) {}

    default void onTrackSettingsChanged(TrackSelectionSettings settings) {}

    default void onAudioAttributesChanged(AudioAttrs attributes) {}

    default void onVideoDimensionsChanged(VideoDimensions dimensions) {}

    default void onSkipSilenceChanged(boolean enabled) {}

    default void onSeekBackIncrementChanged(long incrementMs) {}

    default void onSeekForwardIncrementChanged(long incrementMs) {}

    default void onMaxSeekBackChanged(long positionMs) {}

    /** Where the player stands: its item's index and the position in it (ms). */
    final class PlaybackPosition {
        public final int itemIndex;
        public final long positionMs;

        public PlaybackPosition(int itemIndex, long positionMs) {
            this.itemIndex = itemIndex;
            this.positionMs = positionMs;
        }
    }

    final class PlaybackSpeedSettings {}

    final class DeviceInfoData {}

    final class TimedMetadata {}

    final class CueGroupData {}

    final class MetadataInfo {}

    final class TrackSelectionSettings {}

    // The same events under the short names the engine's dispatcher (PlayerEventDispatcher) calls.
    /** The older form of r, which listeners here take through r. */
    default void f(boolean loading) { onLegacyLoadingChanged(loading); }

    default void r(boolean loading) { onLoadingChanged(loading); }

    /** The older combined form of G and w, which listeners here take through those. */
    default void v(int state, boolean playWhenReady) { onLegacyStateChanged(state, playWhenReady); }

    default void G(int state) { onPlaybackStateChanged(state); }

    default void w(int reason, boolean requested) { onPlayRequestChanged(reason, requested); }

    default void c(int suppressionReason) { onPauseReasonChanged(suppressionReason); }

    default void V(boolean playing) { onPlayingChanged(playing); }

    default void C(float speed) {}

    default void S(PlayerFailure failure) { onPlayerFailureChanged(failure); }

    default void P(PlayerFailure failure) { onPlayerFailure(failure); }

    default void Q(TrackGroupCollection tracks) { onTracksChanged(tracks); }
}
