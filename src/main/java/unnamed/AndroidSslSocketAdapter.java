/*
 * Negotiates application protocols on Android sockets through the platform SSLSockets API.
 * isAvailable limits use to a Dalvik VM at API level 29 or higher, and isSupported lets the
 * platform accept or refuse a given socket. setApplicationProtocols configures the socket and
 * writes the protocol names into its SSL parameters, and getSelectedProtocol reads the negotiated
 * result back.
 */
package unnamed;

import android.net.ssl.SSLSockets;
import android.os.Build;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

public final class AndroidSslSocketAdapter implements SslSocketAdapter {
    @Override
    public final boolean isSupported(SSLSocket socket) {
        return SSLSockets.isSupportedSocket(socket);
    }

    @Override
    public final String getSelectedProtocol(SSLSocket socket) {
        String applicationProtocol = socket.getApplicationProtocol();
        // Null and the empty string are folded together, so callers only need to test for null
        // when no protocol was chosen.
        if (applicationProtocol == null || applicationProtocol.equals("")) {
            return null;
        }
        return applicationProtocol;
    }

    @Override
    public final boolean isAvailable() {
        PlatformSupport platform = PlatformSupport.INSTANCE;
        return TlsPlatform.isDalvikVm() && Build.VERSION.SDK_INT >= 29;
    }

    @Override
    public final void setApplicationProtocols(SSLSocket socket, String hostname, List list) throws IOException {
        try {
            SocketHelper.configure(socket);
            SSLParameters sslParameters = socket.getSSLParameters();
            PlatformSupport platform = PlatformSupport.INSTANCE;
            sslParameters.setApplicationProtocols((String[]) TlsPlatform.protocolsToNames(list).toArray(new String[0]));
            socket.setSSLParameters(sslParameters);
        } catch (IllegalArgumentException e) {
            // Platform argument failures are wrapped so callers receive them through the method's
            // IOException contract.
            throw new IOException("Android internal error", e);
        }
    }
}
