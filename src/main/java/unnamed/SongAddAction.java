/*
 * Applies one of five actions for a single song, chosen by mode. Modes 0 and 2 rebuild the
 * candidate song list, mode 1 rebuilds the queue, mode 3 shows a message, and any other mode reads
 * a field from the song's data. The list-editing modes match songs by getKey rather than identity,
 * so every entry sharing the track's key is treated as the same song. Each list edit returns a new
 * LibraryData built by copy, with the other lists kept as they are.
 */
package unnamed;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

public final class SongAddAction implements ComposableFunction {

    /**
     * Values 0 to 3 pick a fixed branch, and every other value falls through to the data-lookup
     * branch, where obj must be a String.
     */
    public final int mode;
    /**
     * Mode 3 allows null here and only uses it to choose the message, while every other mode
     * dereferences it.
     */
    public final Song track;

    public SongAddAction(Song track, int mode) {
        this.mode = mode;
        this.track = track;
    }

    @Override
    public final Object invoke(Object obj) {
        Iterable items;
        Object value;

        switch (mode) {

            case 0:
                // Removes every song whose key equals the track's key and keeps the rest in their
                // original order, so duplicates of the key all disappear.
                LibraryData candidates = (LibraryData) obj;
                candidates.getClass();
                items = candidates.recent;

                var destination = new ArrayList<>();
                for (Object element : items) {
                    value = element;
                    if (!((Song) value).getKey().equals(track.getKey())) {
                        destination.add(value);
                    }
                }

                return candidates.copy(candidates.favorites, (List) destination, candidates.playlists, candidates.subjects, candidates.listens, candidates.error);

            case 1:
                LibraryData state = (LibraryData) obj;
                state.getClass();
                var q = state.favorites;

                // An empty queue skips the search and goes straight to appending, so the track is
                // added.
                if (q == null || !q.isEmpty()) {
                    boolean containsTrack = false;
                    for (int i = 0; i < q.size(); i++) {
                        Song qe = (Song) q.get(i);
                        if (qe.getKey().equals(track.getKey())) {
                            containsTrack = true;
                            break;
                        }
                    }

                    // Mode 1 toggles membership: with queue [A, B], track B gives [A], and track C
                    // gives [A, B, C] through the append below.
                    if (containsTrack) {
                        // remove
                        var filtered = new ArrayList<Song>();
                        for (int i = 0; i < q.size(); i++) {
                            Song qe = (Song) q.get(i);
                            if (!qe.getKey().equals(track.getKey())) {
                                filtered.add(qe);
                            }
                        }

                        return state.copy(filtered, state.recent, state.playlists, state.subjects, state.listens, state.error);
                    }
                }

                // append current track to queue
                var update = CollectionUtils.appendTrack(q, track);

                return state.copy(update, state.recent, state.playlists, state.subjects, state.listens, state.error);

            case 2:
                // Moves the track to the front: it strips all entries with its key, then puts the
                // track first, so songs [A, B, C] with track B becomes [B, A, C].
                LibraryData c = (LibraryData) obj;
                c.getClass();

                items = c.recent;
                List<Object> singleton = CollectionFactory.singletonListOf(track);

                var dest = new ArrayList<>();
                for (Object element : items) {
                    value = element;
                    if (!((Song) value).getKey().equals(track.getKey())) {
                        dest.add(value);
                    }
                }

                return c.copy(c.favorites, (List) CollectionUtils.takeFirst(100, CollectionUtils.concatLists(singleton, dest)), c.playlists, c.subjects, c.listens, c.error);

            case 3:
                ActionCallback2 target = (ActionCallback2) obj;
                target.getClass();

                String msg;
                // The track only decides which of two fixed messages is shown, and it is not
                // otherwise read here.
                if (track == null) {
                    msg = "搜索音乐";
                } else {
                    msg = "打开正在播放";
                }
                ActionHelper.showMessage(target, msg);
                return Unit.INSTANCE;

            default:
                String key = (String) obj;
                key.getClass();

                var map = track.data;
                // Only String and Number values produce a result, so a missing key or any other
                // value type returns null.
                value = map.opt(key);
                String result;

                if (value instanceof String) {
                    // Strings are passed through StringUtils.normalize, and numbers are converted
                    // to text unchanged.
                    result = StringUtils.normalize((String) value).toString();
                } else if (value instanceof Number) {
                    result = ((Number) value).toString();
                } else {
                    result = null;
                }

                return result;
        }
    }
}
