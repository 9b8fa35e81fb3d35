/*
 * Uses Conscrypt's static helpers to read and set the ALPN protocols of TLS sockets from that
 * provider. Every socket method checks isSupported first, so for other sockets
 * getApplicationProtocol returns null and configureProtocols leaves the socket unchanged.
 */
package unnamed;

import java.util.List;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

public final class ConscryptAdapter implements SocketAdapter {
    public static final ConscryptAdapterFactory FACTORY = new ConscryptAdapterFactory();

    @Override // unnamed.SocketAdapter
    public final boolean isSupported(SSLSocket socket) {
        return Conscrypt.isConscrypt(socket);
    }

    @Override // unnamed.SocketAdapter
    public final String getApplicationProtocol(SSLSocket socket) {
        if (isSupported(socket)) {
            return Conscrypt.getApplicationProtocol(socket);
        }
        return null;
    }

    @Override // unnamed.SocketAdapter
    public final boolean isAvailable() {
        return ConscryptFlags.AVAILABLE;
    }

    @Override // unnamed.SocketAdapter
    public final void configureProtocols(SSLSocket socket, String hostname, List list) {
        if (isSupported(socket)) {
            // Session tickets are turned on together with the protocol list, and only for
            // Conscrypt sockets.
            Conscrypt.setUseSessionTickets(socket, true);
            // The protocol names are copied into a String array because setApplicationProtocols
            // takes an array.
            Object[] array = TlsPlatform.protocolsToNames(list).toArray(new String[0]);
            Conscrypt.setApplicationProtocols(socket, (String[]) array);
        }
    }
}
