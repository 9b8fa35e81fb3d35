/*
 * Stand-ins for internals of the shrunk media-session library that only TaskRunnable's kinds 0 to
 * 8 name (its session dispatch, controller, queue and listener pieces). Nothing in the program
 * builds those kinds, so these keep the members that those lines call and no more: plain holders
 * of what they are given, executors that run a task on the calling thread, and futures and sinks
 * that keep their outcome.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

/** A controller of the session. */
final class t62 {
}

/** The session's request dispatcher: its executor, its controllers and whether one is connected. */
final class g62 {
    final Executor r = Runnable::run;
    final Controllers n = new Controllers();

    boolean e(t62 controller) {
        return n.connected.contains(controller);
    }

    static final class Controllers {
        final List<t62> connected = new ArrayList<>();

        void k(t62 controller) {
            connected.remove(controller);
        }
    }
}

/** A controller's callback side: it receives pending requests. */
final class f32 {
    final List<f62> received = new ArrayList<>();

    void F(f62 request) {
        received.add(request);
    }
}

/** The future of a controller's callback side. */
interface n32 extends Future<Object> {
}

/** A request waiting for a controller, with the queue it sits in. */
final class f62 {
    final Queue a = new Queue();
    Object b;

    static final class Queue {
        final List<Object> flushed = new ArrayList<>();

        void j(Object item, boolean now) {
            flushed.add(item);
        }
    }
}

/** A result sink: a value or a failure. */
final class jo3 {
    Object value;
    Throwable failure;

    void k(Object result) {
        value = result;
    }

    void i(Throwable error) {
        failure = error;
    }
}

/** A command's parameters. */
final class pb0 {
}

/** A pending session response; r holds its legacy-queue target. */
final class f82 {
    Object r;
}

/** The legacy session's queue target. */
final class h82 {
    Object o;

    static void F(Object session, List queue) {
        if (session instanceof h82) {
            ((h82) session).o = queue;
        }
    }
}

/** A legacy queue entry's description. */
final class y42 {
    final Object item;
    final Bitmap icon;

    y42(Object item, Bitmap icon) {
        this.item = item;
        this.icon = icon;
    }
}

/** Builds legacy queue descriptions. */
final class uo1 {
    static y42 f(Object item, Bitmap icon) {
        return new y42(item, icon);
    }
}

/** A legacy queue entry. */
final class c72 {
    final Object id;
    final y42 description;
    final long queueId;

    c72(Object id, y42 description, long queueId) {
        this.id = id;
        this.description = description;
        this.queueId = queueId;
    }
}

/** A connection of the session, and the connection's controller side. */
final class s30 {
}

final class i82 {
}

/** Two values of a command set. */
final class p62 {
    Object b;
    Object c;
}

/** A session's pending-command registry. */
final class l92 {
    final Collection<Object> d = new ArrayList<>();
}

/** A pending request list; j settles the requests of a command that was dropped. */
final class mb1 {
    boolean settled;

    static void j(mb1 requests) {
        requests.settled = true;
    }
}

/** Holds the values a future's callback needs. */
final class mb4 {
    Object q;
    Object n;
    Object o;
    Object p;
}

/** A holder of a media source for a connection. */
final class e72 {
    final AtomicReference source;
    final int kind;
    final s30 connection;

    e72(AtomicReference source, int kind, s30 connection) {
        this.source = source;
        this.kind = kind;
        this.connection = connection;
    }
}

/** Runs when a future completes, with the values it was given. */
final class y21 implements Runnable {
    final Object future;
    final int kind;
    final Object target;

    y21(Object future, int kind, Object target) {
        this.future = future;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
    }
}

/** Runs a task on the calling thread for its owner. */
final class v8 implements Executor {
    final int kind;
    final Object owner;

    v8(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void execute(Runnable task) {
        task.run();
    }
}

/** The session's I/O side: the player wrapper w and the callback x. */
final class o82 {
    Wrapper w;
    Callback x;

    interface Wrapper {
        com.google.common.util.concurrent.ListenableFuture p(Command command);

        boolean m();
    }

    interface Callback {
        void h(i82 controller, Command command, Object first, Object second);
    }
}

/** A work-spec store, the schedulers it feeds and the helper that hands specs to them. */
final class t30 {
}

interface qs3 {
    void a(Object tag);
}

/** Hands the pending work specs to the schedulers; the stand-in store holds none. */
final class ss3 {
    static void b(t30 workSpecs, androidx.work.impl.WorkDatabase database, List schedulers) {
    }
}
