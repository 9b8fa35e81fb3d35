/*
 * Stand-in for a library piece that only MediaRequestCache's media and route roles name: the
 * routes found for one proxy.
 */
package unnamed;

import java.util.List;

public final class RouteSelection {
    final List<Route> a;

    RouteSelection(List<Route> routes) {
        this.a = routes;
    }
}
