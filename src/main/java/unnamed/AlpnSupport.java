/*
 * Sets and reads the negotiated application protocol on TLS sockets through the standard
 * SSLParameters API. configureProtocols must run before the handshake so the offer is sent.
 * getSelectedProtocol is read afterwards and returns null when nothing was agreed. The static flag
 * is computed once, at class load, and records whether the running Java offers this API.
 */
package unnamed;

import okhttp3.Protocol;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

public final class AlpnSupport extends PlatformSupport {
    public static final boolean hasApplicationProtocols = hasApplicationProtocols();

    private static final boolean hasApplicationProtocols() {
        String property = System.getProperty("java.specification.version");
        // A numeric specification version decides directly: "11" parses to 11, which passes the
        // test of 9 or more. A version that does not parse falls back to looking up the method by
        // reflection.
        Integer intOrNull = property != null ? Keys.parseIntOrNull(property) : null;
        if (intOrNull != null) {
            return intOrNull.intValue() >= 9;
        }
        try {
            SSLSocket.class.getMethod("getApplicationProtocol", new Class[0]);
            return true;
        } catch (NoSuchMethodException unused) {
            return false;
        }
    }

    @Override // unnamed.PlatformSupport
    public void configureProtocols(SSLSocket sSLSocket, String str, List list) {
        // Throws NullPointerException for a null list before any socket state is touched.
        list.getClass();
        SSLParameters sSLParameters = sSLSocket.getSSLParameters();
        ArrayList arrayList = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Protocol protocol = (Protocol) it.next();
            // HTTP_1_0 is dropped, so it is never offered. The remaining protocols keep their list
            // order, which is the preference order sent to the peer.
            if (protocol != Protocol.HTTP_1_0) {
                arrayList.add(protocol);
            }
        }
        List arrayList2 = new ArrayList(IterableUtils.collectionSizeOrDefault(arrayList, 10));
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            arrayList2.add(((Protocol) it2.next()).toString());
        }
        sSLParameters.setApplicationProtocols((String[]) arrayList2.toArray(new String[0]));
        // Changes to the parameters object take effect only once it is set back on the socket.
        sSLSocket.setSSLParameters(sSLParameters);
    }

    @Override // unnamed.PlatformSupport
    public String getSelectedProtocol(SSLSocket sSLSocket) {
        try {
            String applicationProtocol = sSLSocket.getApplicationProtocol();
            // Null means no protocol is decided yet, and an empty string means none was
            // negotiated. Both become null.
            if (applicationProtocol == null || applicationProtocol.equals("")) {
                return null;
            }
            return applicationProtocol;
        } catch (UnsupportedOperationException unused) {
            return null;
        }
    }
}
