/*
 * One reading of the MV player for the phone's /state: whether it plays, where it stands and how
 * long the video is (ms), whether it goes on to the next MV by itself and can seek, the quality, loop,
 * speed and fill it plays with, whether there is an MV before or after it, and its error, end and
 * buffering flags.
 */
package unnamed;

public final class MvStatus {
    public final boolean playing;
    public final long position;
    public final long duration;
    public final boolean advancing;
    public final boolean seekable;
    public final String quality;
    public final boolean loop;
    public final float speed;
    public final boolean fill;
    public final boolean canPrev;
    public final boolean canNext;
    public final String error;
    public final boolean ended;
    public final boolean buffering;

    /** In the order the MV screen's status reading builds it (ComposableStateHolder.a, its StateBundle). */
    public MvStatus(boolean playing, boolean advancing, long position, long duration, boolean seekable, boolean buffering, boolean ended,
            String quality, boolean loop, float speed, boolean fill, boolean canPrev, boolean canNext, String error) {
        this.playing = playing;
        this.advancing = advancing;
        this.position = position;
        this.duration = duration;
        this.seekable = seekable;
        this.buffering = buffering;
        this.ended = ended;
        this.quality = quality;
        this.loop = loop;
        this.speed = speed;
        this.fill = fill;
        this.canPrev = canPrev;
        this.canNext = canNext;
        this.error = error;
    }
}
