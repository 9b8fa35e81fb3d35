/*
 * Stand-in for the media engine's player info as a player reports it to its listeners
 * (PlayerEventDispatcher): its state (e), error (f), loading (g), tracks (i.q), play request (l)
 * and that request's reason (m), suppression reason (n), speed (o) and whether it plays (m()).
 */
package unnamed;

public final class PlaybackInfo {
    /** The track selection: q its tracks. */
    public static final class Selection {
        public final Object q;

        public Selection(Object tracks) {
            this.q = tracks;
        }
    }

    public final int e;
    public final PlayerFailure f;
    public final boolean g;
    public final Selection i;
    public final boolean l;
    public final int m;
    public final int n;
    public final float o;
    private final boolean playing;

    public PlaybackInfo(int state, PlayerFailure error, boolean loading, TrackGroupCollection tracks,
                        boolean playWhenReady, int reason, int suppressionReason, float speed, boolean playing) {
        this.e = state;
        this.f = error;
        this.g = loading;
        this.i = new Selection(tracks);
        this.l = playWhenReady;
        this.m = reason;
        this.n = suppressionReason;
        this.o = speed;
        this.playing = playing;
    }

    public boolean m() {
        return playing;
    }
}
