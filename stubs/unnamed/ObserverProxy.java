/*
 * Stand-in for the forwarding player's listener wrapper: passes the wrapped player's events on to
 * an observer, with the commands the forwarding player offers in place of the wrapped player's.
 */
package unnamed;

import java.util.List;

/**
 * Passes each event on to the wrapped observer unchanged, except that a commands update always
 * carries the owner's current commands instead of the set it was given, and every item transition
 * is followed by such an update. Equality and hashCode pair equal observers with the identical
 * owner.
 */
public class ObserverProxy implements Observer {
    public final ForwardingNode owner;
    public final Observer observer;

    public ObserverProxy(ForwardingNode owner, Observer observer) {
        this.owner = owner;
        this.observer = observer;
    }

    @Override public void applyCommands(CommandSet commands) { observer.applyCommands(owner.getCommands()); }
    @Override public void onPlaybackStateChanged(int state) { observer.onPlaybackStateChanged(state); }
    @Override public void onPlayingChanged(boolean playing) { observer.onPlayingChanged(playing); }
    @Override public void onPlayRequestChanged(int reason, boolean requested) { observer.onPlayRequestChanged(reason, requested); }
    @Override public void onLoadingChanged(boolean loading) { observer.onLoadingChanged(loading); }
    @Override public void onRepeatModeChanged(int mode) { observer.onRepeatModeChanged(mode); }
    @Override public void onShuffleChanged(boolean enabled) { observer.onShuffleChanged(enabled); }
    @Override public void onItemTransition(int reason, ItemInfo item) {
        observer.onItemTransition(reason, item);
        observer.applyCommands(owner.getCommands());
    }
    @Override public void onDiscontinuityReason(int reason) { observer.onDiscontinuityReason(reason); }
    @Override public void onPlayerFailure(PlayerFailure failure) { observer.onPlayerFailure(failure); }
    @Override public void onPlayerFailureChanged(PlayerFailure failure) { observer.onPlayerFailureChanged(failure); }
    @Override public void onVolumeChanged(float volume) { observer.onVolumeChanged(volume); }
    @Override public void onAudioSessionChanged(int sessionId) { observer.onAudioSessionChanged(sessionId); }
    @Override public void onSurfaceSizeChanged(int width, int height) { observer.onSurfaceSizeChanged(width, height); }
    @Override public void onFirstFrameRendered() { observer.onFirstFrameRendered(); }
    @Override public void onCueList(List cues) { observer.onCueList(cues); }
    @Override public void onCaptionList(List cues) { observer.onCaptionList(cues); }

    @Override
    public boolean equals(Object o) {
        return o instanceof ObserverProxy && ((ObserverProxy) o).observer.equals(observer) && ((ObserverProxy) o).owner == owner;
    }

    @Override
    public int hashCode() {
        return observer.hashCode() * 31 + System.identityHashCode(owner);
    }
}
