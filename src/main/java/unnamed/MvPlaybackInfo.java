/*
 * What the MV player reports of the MV it plays (MvControls.state): its position and its length
 * in ms (0 while unknown).
 */
package unnamed;

public final class MvPlaybackInfo {
    public final long position;
    public final long duration;

    public MvPlaybackInfo(long position, long duration) {
        this.position = position;
        this.duration = duration;
    }
}
