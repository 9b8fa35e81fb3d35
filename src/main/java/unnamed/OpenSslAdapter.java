/*
 * The socket adapter for one OpenSSL socket class (found by SocketPolicy.create): it handles the
 * sockets that are instances of that class.
 */
package unnamed;

import javax.net.ssl.SSLSocket;

public final class OpenSslAdapter implements SslSocketAdapter {
    public final Class<?> socketClass;

    public OpenSslAdapter(Class<?> socketClass) {
        this.socketClass = socketClass;
    }

    @Override
    public boolean isSupported(SSLSocket sslSocket) {
        return socketClass.isInstance(sslSocket);
    }
}
