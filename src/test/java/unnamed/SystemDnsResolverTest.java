/*
 * Checks that SystemDnsResolver.INSTANCE resolves the literal loopback address to just itself and
 * throws UnknownHostException for the wildcard address and a link-local address.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;
import org.junit.Test;

/** The resolver of the plugins' HTTP client refuses wildcard and link-local targets. */
public class SystemDnsResolverTest {
    @Test
    public void loopbackResolvesAndWildcardOrLinkLocalIsRefused() throws Exception {
        List<?> addresses = SystemDnsResolver.INSTANCE.lookup("127.0.0.1");
        assertEquals(List.of(InetAddress.getByName("127.0.0.1")), addresses);
        assertThrows(UnknownHostException.class, () -> SystemDnsResolver.INSTANCE.lookup("0.0.0.0"));
        assertThrows(UnknownHostException.class, () -> SystemDnsResolver.INSTANCE.lookup("169.254.1.1"));
    }
}
