/*
 * Network interfaces that don't reach the local network the phone is on: the name prefixes of
 * tunnels, VPNs and virtual bridges, whose addresses a phone can't open (DispatchFunction kind 25
 * skips them).
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class InterfacePrefixes {
    public static final List excluded = Arrays.asList("tun", "tap", "ppp", "ipsec", "wg", "docker", "veth", "virbr", "br-", "dummy");

    private InterfacePrefixes() {
    }
}
