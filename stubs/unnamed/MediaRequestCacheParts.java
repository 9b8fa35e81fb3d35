/*
 * Stand-ins for the media and HTTP library pieces that only MediaRequestCache's other roles name
 * (its sample queue, handler, player-value and route-selection roles; the play-address cache role
 * needs none of them): a sample receiver and a holder of same-time samples, the route list, the
 * failed-route store, an address with its URL and DNS, an IP-literal test, a handler wrapper and
 * the player pieces that setValue pokes. They keep the members those lines call.
 */
package unnamed;

import android.os.Handler;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Receives timed sample buffers. */
interface sn3 {
    void a(long timeUs, ByteChunk buffer);
}

/** The buffers queued for one timestamp o; ordered by o. */
final class rn3 implements Comparable<rn3> {
    final ArrayList<ByteChunk> n = new ArrayList<>();
    long o;

    @Override
    public int compareTo(rn3 other) {
        return Long.compare(o, other.o);
    }
}

/** A growable list of sample times. */
final class ef2 {
    long[] values = new long[16];
    int size;
}

/** The routes found for one proxy. */
final class sa0 {
    final List<Route> a;

    sa0(List<Route> routes) {
        this.a = routes;
    }
}

/** Routes that failed lately. */
final class wj1 {
    final Set<Route> n = new LinkedHashSet<>();
}

/** Tells IP literals from host names. */
final class nm4 {
    static final nm4 f = new nm4();

    boolean e(String host) {
        return host.matches("[0-9.]+") || host.contains(":");
    }
}

/** A connection target: its URL parts h (host d, port e) and its DNS a. */
final class k7 {
    final Url h;
    final Dns a;

    k7(String host, int port) {
        this.h = new Url(host, port);
        this.a = new Dns();
    }

    static final class Url {
        final String d;
        final int e;

        Url(String host, int port) {
            this.d = host;
            this.e = port;
        }
    }

    static final class Dns {
        List<InetAddress> k(String host) throws UnknownHostException {
            return Arrays.asList(InetAddress.getAllByName(host));
        }
    }
}

/** A handler that runs tasks on its looper. */
final class jb4 {
    final Handler a;

    jb4(Handler handler) {
        this.a = handler;
    }

    void e(Runnable task) {
        a.post(task);
    }
}

/** A player value holder: o is the player whose settings setValue changes. */
final class lt0 {
    final Player o = new Player();

    static final class Player {
        final Loop l = new Loop();
        final Messages m = new Messages();
        int checks;

        void v1() {
            checks++;
        }
    }

    static final class Loop {
        final Target t = new Target();
    }

    static final class Target {
        final List<int[]> sent = new ArrayList<>();

        Message b(int what, int arg1, int arg2) {
            return new Message(this, new int[]{what, arg1, arg2});
        }
    }

    static final class Message {
        final Target target;
        final int[] values;

        Message(Target target, int[] values) {
            this.target = target;
            this.values = values;
        }

        void b() {
            target.sent.add(values);
        }
    }

    static final class Messages {
        final List<Object> events = new ArrayList<>();

        void f(int event, Object value) {
            events.add(value);
        }
    }
}

/** A settings value sent with an event. */
final class tb0 {
    final int value;
    final int kind;

    tb0(int value, int kind) {
        this.value = value;
        this.kind = kind;
    }
}
