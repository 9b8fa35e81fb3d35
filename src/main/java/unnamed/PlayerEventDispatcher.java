/*
 * Sends one piece of PlayerState to an EventSink. The kind chooses both the sink method and the
 * state field, so one class covers ten different listener callbacks. Each field is read when
 * invoke runs, not when the dispatcher is built.
 */
package unnamed;

public final class PlayerEventDispatcher implements PlayerEventCallback {
    public final int kind;
    public final PlaybackInfo state;

    public PlayerEventDispatcher(PlaybackInfo playerState, int i) {
        this.kind = i;
        this.state = playerState;
    }

    @Override
    public final void invoke(Object obj) {
        int kind = this.kind;
        PlaybackInfo state = this.state;
        PlayerEventListener sink = (PlayerEventListener) obj;
        switch (kind) {
            case 0:
                // Kind 0 is the only case that sends the same value, state.g, to two sink methods,
                // f and then r.
                sink.f(state.g);
                sink.r(state.g);
                return;
            case 1: {
                // Kinds 1 and 3 pass the flag l along with e or m respectively.
                boolean flag = state.l;
                sink.v(state.e, flag);
                return;
            }
            case 2:
                sink.G(state.e);
                return;
            case 3: {
                boolean flag = state.l;
                sink.w(state.m, flag);
                return;
            }
            case 4:
                sink.c(state.n);
                return;
            case 5:
                sink.V(state.m());
                return;
            case 6:
                sink.C(state.o);
                return;
            case 7:
                sink.S(state.f);
                return;
            case 8:
                sink.P(state.f);
                return;
            default:
                sink.Q((TrackGroupCollection) state.i.q);
                return;
        }
    }
}
