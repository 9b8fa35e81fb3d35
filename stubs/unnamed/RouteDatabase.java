/*
 * Stand-in for a library piece that only MediaRequestCache's media and route roles name: routes
 * that failed lately.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

final class RouteDatabase {
    final Set<Route> n = new LinkedHashSet<>();
}
