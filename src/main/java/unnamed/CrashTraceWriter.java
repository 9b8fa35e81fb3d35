/*
 * Passes its three stored ints, in order, to update on the object given to accept, which must be a
 * PlaybackListener or the cast fails.
 */
package unnamed;

public final class CrashTraceWriter implements Acceptor {
    public final int first;

    public final int second;

    public final int third;

    public CrashTraceWriter(int first, int second, int third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void accept(Object obj) {
        PlaybackListener playbackListener = (PlaybackListener) obj;
        int third = this.third;
        playbackListener.update(first, this.second, third);
    }
}
