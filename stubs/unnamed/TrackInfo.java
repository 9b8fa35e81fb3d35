/*
 * Stand-in for the media engine's fragmented-MP4 default sample values of one track: which sample
 * description (and so which encryption info of the format) its samples use (BlockReader reads it).
 */
package unnamed;

public final class TrackInfo {
    public final int descriptionIndex;

    public TrackInfo(int descriptionIndex) {
        this.descriptionIndex = descriptionIndex;
    }
}
