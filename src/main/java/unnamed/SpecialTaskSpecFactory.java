/*
 * Looks up an e44 for an SSLSocket and tests whether Conscrypt supports that socket.
 */
package unnamed;

import javax.net.ssl.SSLSocket;

public interface SpecialTaskSpecFactory {
    e44 findOpenSslSocket(SSLSocket sSLSocket) throws NoSuchMethodException;

    boolean supportsConscrypt(SSLSocket sSLSocket);
}
