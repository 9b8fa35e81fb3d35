/*
 * Stand-in for a library piece that only MediaRequestCache's media and route roles name: the
 * routes found for one proxy.
 */
package unnamed;

import java.util.List;

public final class sa0 {
    final List<Route> a;

    sa0(List<Route> routes) {
        this.a = routes;
    }
}
