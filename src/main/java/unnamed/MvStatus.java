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

    public MvStatus(boolean playing, long position, long duration, boolean advancing, boolean seekable, String quality, boolean loop,
            float speed, boolean fill, boolean canPrev, boolean canNext, String error, boolean ended, boolean buffering) {
        this.playing = playing;
        this.position = position;
        this.duration = duration;
        this.advancing = advancing;
        this.seekable = seekable;
        this.quality = quality;
        this.loop = loop;
        this.speed = speed;
        this.fill = fill;
        this.canPrev = canPrev;
        this.canNext = canNext;
        this.error = error;
        this.ended = ended;
        this.buffering = buffering;
    }
}
