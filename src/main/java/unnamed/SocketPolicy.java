/*
 * Picks the TLS socket adapter for a socket: isSupported tells whether this policy handles the
 * socket's implementation, and create gives the adapter for it.
 */
package unnamed;

import javax.net.ssl.SSLSocket;

public interface SocketPolicy {
    boolean isSupported(SSLSocket sslSocket);

    SslSocketAdapter create(SSLSocket sslSocket) throws NoSuchMethodException;
}
