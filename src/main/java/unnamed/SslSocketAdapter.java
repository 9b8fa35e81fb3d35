/*
 * Configures TLS extensions on the sockets of one implementation class (the HTTP stack's socket
 * adapter).
 */
package unnamed;

import javax.net.ssl.SSLSocket;

public interface SslSocketAdapter {
    boolean isSupported(SSLSocket sslSocket);
}
