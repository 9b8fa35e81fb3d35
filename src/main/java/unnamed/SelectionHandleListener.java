/*
 * Reacts to drag callbacks for one selection handle, picked by isStart, by writing into the shared
 * state of the ve4 it holds. d() records which handle is active, stores the handle's start point
 * in o and resets the running offset q. Each e(delta) adds to q and publishes o plus q in s. a()
 * and c() clear r and s. d() must run before e(), because e() builds on the o and q that d() sets.
 */
package unnamed;

public final class SelectionHandleListener implements de4 {
    public final ve4 player;
    public final boolean isStart;

    public SelectionHandleListener(ve4 player, boolean isStart) {
        this.player = player;
        this.isStart = isStart;
    }

    @Override
    public final void a() {
        // Both end callbacks clear the same two holders and then call t(true), so a finished drag
        // and a stopped drag end in the same state.
        ve4 player = this.player;
        player.r.setValue(null);
        player.s.setValue(null);
        player.t(true);
    }

    @Override
    public final void b(long offset, qx3 adjustment) {
        // No-op
    }

    @Override
    public final void c() {
        ve4 player = this.player;
        player.r.setValue(null);
        player.s.setValue(null);
        player.t(true);
    }

    @Override
    public final void d() {
        ve4 player = this.player;
        boolean isStart = this.isStart;

        // r is set before the null checks. If d or its handles are missing, r stays set while o, q
        // and s keep their old values.
        player.r.setValue(isStart ? h51.SelectionStart : h51.SelectionEnd);

        long point = ay3.a(player.l(isStart));

        zo1 owner = player.d;
        if (owner != null) {
            uf4 handles = owner.d();
            if (handles != null) {
                player.o = handles.e(point);
                player.s.setValue(new gm2(player.o));

                // q is reset so that later deltas add up from this drag only.
                player.q = 0L;
                player.t = -1;

                zo1 current = player.d;
                if (current != null) {
                    current.q.setValue(Boolean.TRUE);
                }
                player.t(false);
            }
        }
    }

    @Override
    public final void e(long delta) {
        ve4 player = this.player;

        // q is the sum of every delta since d(). The published point is always o plus q, never the
        // previous s plus delta.
        player.q = gm2.g(player.q, delta);

        long nextDrag = gm2.g(player.o, player.q);
        player.s.setValue(new gm2(nextDrag));

        ef4 timeline = player.n();
        gm2 current = player.i();
        long currentDrag = current.a;
        px3 proximity = rk2.C;
        r51 callback = new r51(9);

        ve4.c(player, timeline, currentDrag, false, isStart, proximity, true, callback);
        player.t(false);
    }

    @Override
    public final void onCancel() {
    }
}
