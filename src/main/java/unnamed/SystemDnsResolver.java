/*
 * The system resolver the plugins' HTTP client uses (MediaUtils' kind 21): the addresses of a
 * host, without wildcard and link-local ones, IPv4 first; a host with none left is refused as
 * unknown.
 */
package unnamed;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class SystemDnsResolver implements DnsResolver {
    public static final SystemDnsResolver INSTANCE = new SystemDnsResolver();

    @Override
    public List lookupHost(String str) {
        try {
            str.getClass();
            Iterable iterable;
            try {
                InetAddress[] allByName = InetAddress.getAllByName(str);
                allByName.getClass();
                iterable = Arrays.asList(allByName);
            } catch (NullPointerException e) {
                UnknownHostException unknownHostException = new UnknownHostException("Broken system behaviour for dns lookup of ".concat(str));
                unknownHostException.initCause(e);
                throw unknownHostException;
            }
            ArrayList arrayList = new ArrayList();
            for (Object obj : iterable) {
                InetAddress inetAddress = (InetAddress) obj;
                // Drops wildcard and link-local addresses. If none remain, the lookup fails as if
                // the host were unknown.
                if (!inetAddress.isAnyLocalAddress() && !inetAddress.isLinkLocalAddress()) {
                    arrayList.add(obj);
                }
            }
            if (!arrayList.isEmpty()) {
                // The surviving addresses come back in a new list sorted by
                // LineTimeComparator(19).
                return CollectionUtils.sortedWith(new LineTimeComparator(19), arrayList);
            }
            throw new UnknownHostException("目标地址不允许访问: ".concat(str));
        } catch (Throwable thrown) {
            // Every failure is rethrown unchanged through rethrowUnchecked, including the checked
            // UnknownHostException and a NullPointerException from a null str. This lets a checked
            // exception leave a method that does not declare it.
            throw rethrowUnchecked(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is erased at run time, so the original throwable is thrown unchanged.
        throw (T) thrown;
    }
}
