/*
 * Stand-in for a library piece that only MediaRequestCache's media and route roles name: a
 * connection target: its URL parts h (host d, port e) and its DNS a.
 */
package unnamed;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

final class RouteAddress {
    final Url h;
    final Dns a;

    RouteAddress(String host, int port) {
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
