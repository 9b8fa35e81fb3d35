/*
 * Immutable container for mapped track data whose arrays are stored exactly as passed, without
 * copying.
 */
package unnamed;

/**
 * Immutable holder of mapped track data; {@code count} is the length of {@code ids}.
 */
public final class TrackLookup {
    public final int[] ids;
    public final int[] sizes;
    public final TrackGroupSet fallbackTrack;
    public final TrackGroupSet[] tracks;
    public final int[][][] matrix;
    public final int count;


    /**
     * count is fixed to ids.length here, and originalTrackGroups is stored as fallbackTrack.
     */
    public TrackLookup(int[] ids, TrackGroupSet[] tracks, int[] sizes, int[][][] matrix, TrackGroupSet originalTrackGroups) {
        this.ids = ids;
        this.tracks = tracks;
        this.matrix = matrix;
        this.sizes = sizes;
        this.fallbackTrack = originalTrackGroups;
        this.count = ids.length;
    }
}
