/*
 * Stand-in for the media engine's video size (width, height in pixels) that a player reports to
 * its listeners (PlayerListener2.onVideoDimensionsChanged) and the MV screen shows as its
 * resolution. The engine stand-in decodes no video, so it reports none.
 */
package unnamed;

public final class VideoDimensions {
    public final int width;
    public final int height;

    public VideoDimensions(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
