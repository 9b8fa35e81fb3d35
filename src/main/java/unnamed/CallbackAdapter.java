/*
 * Adapter over three untyped slots and a kind. Each of its four interface methods casts the slots
 * to its own types, so an instance works only through the method whose types it was built with;
 * only apply reads kind.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import android.os.Handler;

import java.util.List;

public final class CallbackAdapter implements if0, lu1, vi, l50 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public CallbackAdapter(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void accept(Object obj) {
        h11 dispatcher = (h11) this.first;
        n92 loadInfo = (n92) this.second;
        t52 mediaData = (t52) this.third;
        ((aa2) obj).m(dispatcher.o, loadInfo, mediaData);
    }

    /**
     * Both branches build a task for the player, wrap it in da with the player and command, and
     * post a pd carrying the future, the wrapped task and an sz3(0) to the player's Handler l
     * through om4.V, returning that SettableFuture at once. Kind 2 builds a pd from one s62 item;
     * every other kind builds an a62 from a list.
     */
    @Override
    public ListenableFuture apply(Object obj) {
        switch (kind) {
            case 2: {
                MediaSessionImpl player = (MediaSessionImpl) first;
                Command command = (Command) second;
                w82 flagMapping = (w82) third;
                s62 item = (s62) obj;

                Handler handler = player.l;
                pd innerTask = new pd(player, flagMapping, item, 11);
                da wrappedTask = new da(player, command, innerTask);

                sz3 applyResult = new sz3(0);

                String str = om4.a;
                SettableFuture futureResult = SettableFuture.create();

                om4.V(handler, new pd(futureResult, wrappedTask, applyResult, 17));
                return futureResult;
            }
            default: {
                MediaSessionImpl player2 = (MediaSessionImpl) first;
                Command command2 = (Command) second;
                g92 metadataListener = (g92) third;
                List list = (List) obj;

                Handler handler2 = player2.l;
                a62 innerTask = new a62(player2, metadataListener, command2, list, 6);
                da wrappedTask = new da(player2, command2, innerTask);

                sz3 applyResult = new sz3(0);

                String str = om4.a;
                SettableFuture futureResult = SettableFuture.create();

                om4.V(handler2, new pd(futureResult, wrappedTask, applyResult, 17));
                return futureResult;
            }
        }
    }

    @Override
    public void b(Object obj) {
        yb0 request1 = (yb0) this.first;
        yb0 request2 = (yb0) this.second;

        Integer speed = (Integer) this.third;

        ox2 listener = (ox2) obj;

        // The listener receives each request's b.c.a, incoming before outgoing, followed by the
        // speed.
        xx2 incoming = (xx2) request1.b;
        xx2 outgoing = (xx2) request2.b;

        listener.g(incoming.c.a, outgoing.c.a, speed);
    }

    /**
     * Builds one hf0 per track index in the group, in index order; supportedTrackFormats needs at
     * least inTrackGroup.a entries, or the loop throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public nm3 g(int position, ki4 inTrackGroup, int[] supportedTrackFormats) {
        gf0 mappedTrackInfo = (gf0) this.first;
        String str = (String) this.second;
        String str2 = (String) this.third;

        ImmutableList.Builder builder = ImmutableList.builder();
        for (int i = 0; i < inTrackGroup.a; i++) {
            builder.add(new hf0(position, inTrackGroup, i, mappedTrackInfo, supportedTrackFormats[i], str, str2));
        }
        return builder.build();
    }
}
