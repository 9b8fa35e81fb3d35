/*
 * Value object naming what a track menu acts on. Equality compares all four fields, the hash
 * combines them in the same order, and the mask constructor lets callers fall back to defaults for
 * the later fields.
 */
package unnamed;

/**
 * What the track menu acts on: the song, the list it belongs to (or null), the origin focus key
 * (empty by default) and the queue index (or null).
 */
public final class TrackMenuTarget {
    public final Song song;
    public final String list;
    public final String originFocus;
    public final Integer queueIndex;

    /**
     * Bits 2, 4 and 8 of defaultsMask replace list, originFocus and queueIndex with null, an empty
     * string and null; song is always taken as given. Mask 6 keeps queueIndex but sets list to
     * null and originFocus to empty.
     */
    public TrackMenuTarget(Song song, String list, String originFocus, Integer queueIndex, int defaultsMask) {
        this(song, (defaultsMask & 2) != 0 ? null : list, (defaultsMask & 4) != 0 ? "" : originFocus,
                (defaultsMask & 8) != 0 ? null : queueIndex);
    }

    /** The focus key of the song's row (ContentRouter's "song:<id>"), where the focus goes back when the sheet closes. */
    public final String getKey() {
        return "song:" + song.id();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TrackMenuTarget)) {
            return false;
        }
        TrackMenuTarget target = (TrackMenuTarget) other;
        if (!Objects2.areEqual(song, target.song)) {
            return false;
        }
        if (!Objects2.areEqual(list, target.list)) {
            return false;
        }
        if (!Objects2.areEqual(originFocus, target.originFocus)) {
            return false;
        }
        if (!Objects2.areEqual(queueIndex, target.queueIndex)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null list or queueIndex contributes 0, consistent with equals treating two nulls as
        // equal. originFocus is folded in through FontFamilyProvider.mixHash between the two.
        int result = song.hashCode() * 31;
        String list = this.list;
        int combined = FontFamilyProvider.mixHash((result + (list == null ? 0 : list.hashCode())) * 31, originFocus, 31);
        Integer queueIndex = this.queueIndex;
        return combined + (queueIndex != null ? queueIndex.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "TrackMenuTarget(song=" + song + ", list=" + list + ", originFocus=" + originFocus
                + ", queueIndex=" + queueIndex + ")";
    }

    public TrackMenuTarget(Song song, String list, String originFocus, Integer queueIndex) {
        this.song = song;
        this.list = list;
        this.originFocus = originFocus;
        this.queueIndex = queueIndex;
    }
}
