/*
 * Stand-in for the media engine's video player under the MV screen's short name (see
 * MvVideoPlayer.java for the builder and source pieces): the engine's player core (PrefsWrapper)
 * that keeps the state the screen reads and plays nothing.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The video player: the engine's player core under the MV screen's short names. */
public class wt0 extends PrefsWrapper {
    /** The track-selection parameters last given (l0); nothing selects by them. */
    public MvTrackParams trackParams = new MvTrackParams();
    private static int nextSessionId = 1;
    private final int audioSessionId = nextSessionId++;

    public wt0(gt0 builder) {
        super(builder.apply());
    }

    /** Seeks in the current item. */
    public void l1(long positionMs) {
        seekTo(positionMs);
    }

    /** Sets the playback speed. */
    public void h(float speed) {
        setSpeed(speed);
    }

    /** Sets the repeat mode (0 off, 1 the one item). */
    public void Y(int mode) {
        setRepeatMode(mode);
    }

    /** Whether it plays when ready. */
    public boolean x() {
        return getPlayWhenReady();
    }

    /** The audio session the player's sound would go to (one per player). */
    public int W0() {
        return audioSessionId;
    }

    /** Sets one item, starting at positionMs. */
    public void v(ItemInfo item, long positionMs) {
        setMediaItem(item, positionMs);
    }

    /** Sets the sources (each one's item), starting at index and positionMs. */
    public void o1(List sources, int index, long positionMs, boolean resetPosition) {
        List<ItemInfo> items = new ArrayList<>();
        for (Object source : sources) {
            items.add(((go) source).item);
        }
        setMediaItems(items, index, positionMs);
    }

    public MvTrackParams u0() {
        return trackParams.copy();
    }

    public void l0(MvTrackParams params) {
        trackParams = params;
    }

    /** The position under the name the MV screen's key handler reads it by (I0). */
    public long currentPosition() {
        return I0();
    }

    /** The buffered position under the name the MV state poll (PlayerStatePollingCoroutine) reads it by. */
    public long bufferedPosition() {
        return getBufferedPosition();
    }

    /** Whether the player takes a command now: seeking in the item (5) needs its length known; the others always. */
    public boolean isCommandAvailable(int command) {
        return command != 5 || getDuration() != TIME_UNSET;
    }

    /** Plays or pauses (l). */
    public void setPlaying(boolean playing) {
        l(playing);
    }
}
