/*
 * A host-name resolver: OkHttp's Dns under the name the program's resolvers implement
 * (lookupHost), so that one can be given to an HttpClient.
 */
package unnamed;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;
import okhttp3.Dns;

public interface DnsResolver extends Dns {
    List lookupHost(String host) throws UnknownHostException;

    @Override
    @SuppressWarnings("unchecked")
    default List<InetAddress> lookup(String host) throws UnknownHostException {
        return (List<InetAddress>) lookupHost(host);
    }
}
