/*
 * Stand-in for the media engine's player listener: what a player tells those who listen to it.
 * Every callback does nothing unless overridden.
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

    // The same events under the short names the engine's dispatcher (PlayerEventDispatcher) calls.
    /** The older form of r, which listeners here take through r. */
    default void f(boolean loading) {}

    default void r(boolean loading) { onLoadingChanged(loading); }

    /** The older combined form of G and w, which listeners here take through those. */
    default void v(int state, boolean playWhenReady) {}

    default void G(int state) { onPlaybackStateChanged(state); }

    default void w(int reason, boolean requested) { onPlayRequestChanged(reason, requested); }

    default void c(int suppressionReason) {}

    default void V(boolean playing) { onPlayingChanged(playing); }

    default void C(float speed) {}

    default void S(PlayerFailure failure) { onPlayerFailureChanged(failure); }

    default void P(PlayerFailure failure) { onPlayerFailure(failure); }

    default void Q(TrackGroupCollection tracks) {}
}
