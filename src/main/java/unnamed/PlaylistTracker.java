/*
 * Keeps one `PlaylistState` per URI of a `Playlist` and switches the playlist's current key when
 * variants are blocked. The constructor maps each metadata key to its URI's state. The helpers
 * first assert through `Checks.checkState` that the URI is tracked, then act on its state.
 * `blacklistAndSwitch` blocks a URI for a duration, tries to pick another key in this playlist,
 * and otherwise falls back through the owner's playlists. `selectPlaylist` changes `currentKey`,
 * notifies the owner when the active URI moves, and carries the `pending` flag over to the new
 * state.
 */
package unnamed;

import android.net.Uri;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.Iterator;

public final class PlaylistTracker {
    public final PlaylistHost owner;
    public final Playlist playlist;
    public final HashMap<Uri, PlaylistState> states;
    public final boolean isLive;

    public PlaylistTracker(final PlaylistHost owner, final Playlist playlist, final boolean isLive) {
        this.owner = owner;
        this.playlist = playlist;
        states = new HashMap();
        // Every metadata key must map to a URI, because `getClass` throws on a missing one. Keys
        // that share a URI overwrite each other's state, and the last one wins.
        final Iterator<String> iterator = playlist.getMetadata().keys();
        while (iterator.hasNext()) {
            final String key = iterator.next();
            final Uri uri = (Uri) playlist.uris.get(key);
            uri.getClass();
            states.put(uri, new PlaylistState(this.owner, uri, key));
        }
        this.isLive = isLive;
    }

    public static PlaybackSource getDataSource(final PlaylistTracker trackingAgent, final Uri n) {
        Checks.checkState(trackingAgent.states.containsKey(n));
        final PlaylistState trackingInfo = trackingAgent.states.get(n);
        trackingInfo.getClass();
        return trackingInfo.source;
    }

    public static void setSubtitle(final PlaylistTracker subtitlesAgent, final Uri key, final boolean b) {
        Checks.checkState(subtitlesAgent.states.containsKey(key));
        final PlaylistState trackingInfo = subtitlesAgent.states.get(key);
        trackingInfo.getClass();
        // True re-points the state at its current URI; false resets it to `defaultUri`.
        trackingInfo.setUri(b ? trackingInfo.getCurrentUri() : trackingInfo.defaultUri);
    }

    public static boolean blacklistAndSwitch(final PlaylistTracker tracker, final Uri uri, final long durationMs, final String s) {
        Checks.checkState(tracker.states.containsKey(uri));
        final PlaylistState trackingInfo = tracker.states.get(uri);
        trackingInfo.getClass();
        // For example, a 60000 ms block at elapsed time 1000 sets 61000, and `isBlockedUntil`
        // reports blocked for any time up to and including 61000.
        trackingInfo.blockedUntil = SystemClock.elapsedRealtime() + durationMs;
        // `&&` binds tighter than `||`. When the owner's state is ready and no key was requested,
        // the local switch is skipped; otherwise `selectPlaylist` is tried, and a successful
        // switch returns true.
        if (tracker.owner.state != null && tracker.owner.state.ready && s == null || !tracker.selectPlaylist(s, false)) {
            // Falling back to another playlist only happens when nothing is active or the blocked
            // URI is the active one; otherwise the result is true with no change.
            if (tracker.owner.activeUri == null || uri.equals(tracker.owner.activeUri)) {
                final FixedList playlistSwitchState = tracker.owner.playlists;
                final long elapsedRealtime = SystemClock.elapsedRealtime();
                // The owner's playlists are scanned in order, and the first whose current URI is
                // not blocked becomes active. False means every one is blocked.
                for (int i = 0; i < playlistSwitchState.size(); ++i) {
                    final Uri currentUri = ((Playlist) playlistSwitchState.get(i)).getCurrentUri();
                    final PlaylistTracker playlistTracker = (PlaylistTracker) tracker.owner.trackers.get(currentUri);
                    playlistTracker.getClass();
                    if (!playlistTracker.isBlockedUntil(currentUri, elapsedRealtime)) {
                        tracker.owner.activeUri = currentUri;
                        playlistTracker.setPlaybackUri(currentUri, tracker.owner.getFallbackUri(currentUri));
                        return true;
                    }
                }
                return false;
            }
        }
        return true;
    }

    public final boolean isBlockedUntil(final Uri key, final long n) {
        Checks.checkState(states.containsKey(key));
        final PlaylistState trackingInfo = states.get(key);
        trackingInfo.getClass();
        return n <= trackingInfo.blockedUntil;
    }

    public final void setPlaybackUri(final Uri key, final Uri uri) {
        Checks.checkState(states.containsKey(key));
        final PlaylistState trackingInfo = states.get(key);
        trackingInfo.getClass();
        trackingInfo.setUri(uri);
    }

    /**
     * With `s` null, the first state (in `HashMap` order) that neither holds the current key nor
     * is blocked supplies its first key. With `s` given, every state containing `s` is unblocked
     * and `s` is chosen. It returns false only when no candidate was found.
     */
    public final boolean selectPlaylist(final String s, final boolean b) {
        final long elapsedRealtime = SystemClock.elapsedRealtime();
        final Playlist metadataTracker = playlist;
        String s2;
        if (s == null) {
            s2 = null;
            for (final PlaylistState metadataState : states.values()) {
                if (metadataState.keys.contains(metadataTracker.currentKey)) {
                    continue;
                }
                if (elapsedRealtime <= metadataState.blockedUntil) {
                    continue;
                }
                s2 = (String) metadataState.keys.iterator().next();
                break;
            }
        } else {
            for (final PlaylistState metadataState2 : states.values()) {
                if (metadataState2.keys.contains(s)) {
                    metadataState2.blockedUntil = 0L;
                }
            }
            s2 = s;
        }
        if (s2 != null) {
            final Uri currentUri = metadataTracker.getCurrentUri();
            Checks.checkState(metadataTracker.uris.containsKey(s2));
            metadataTracker.currentKey = s2;
            final Uri currentUri2 = metadataTracker.getCurrentUri();
            // The owner hears of the change only when the previous URI was its active one; `b` is
            // passed through unchanged.
            if (currentUri.equals(owner.activeUri)) {
                owner.onActiveUriChanged(b, currentUri2);
            }
            final PlaylistState metadataState3 = states.get(currentUri);
            metadataState3.getClass();
            final PlaylistState metadataState4 = states.get(currentUri2);
            metadataState4.getClass();
            // `pending` moves from the old URI's state to the new one.
            metadataState4.pending = metadataState3.pending;
            if (metadataState3 != metadataState4) {
                metadataState3.pending = false;
            }
            return true;
        }
        return false;
    }
}
