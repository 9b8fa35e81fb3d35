/*
 * Shared predicates of the address sequences: IPV4_FILTER keeps the IPv4 addresses.
 */
package unnamed;

import java.net.Inet4Address;

public final class Filters {
    public static final ValueCallback IPV4_FILTER = value -> value instanceof Inet4Address;

    private Filters() {
    }
}
