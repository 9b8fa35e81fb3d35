/*
 * What the TLS socket adapters ask of the platform: whether this is Android's runtime, and the
 * ALPN protocol names (HTTP/1.0 left out) as a list or in their length-prefixed wire form.
 */
package unnamed;

import java.io.EOFException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import okhttp3.Protocol;
import okio.Buffer;

public final class TlsPlatform {
    private TlsPlatform() {
    }

    public static boolean isDalvikVm() {
        // Calling equals on the literal makes a missing property give false instead of throwing.
        return "Dalvik".equals(System.getProperty("java.vm.name"));
    }

    /**
     * Drops every HTTP_1_0 entry and then maps the rest to their name strings in list order. The
     * second list is presized from the filtered one.
     */
    public static ArrayList protocolsToNames(List list) {
        list.getClass();
        ArrayList arrayList = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (((Protocol) next) != Protocol.HTTP_1_0) {
                arrayList.add(next);
            }
        }
        ArrayList names = new ArrayList(CollectionUtils.collectionSizeOrDefault(arrayList, 10));
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            names.add(arrayList.get(i).toString());
        }
        return names;
    }

    /**
     * Writes each name as its length in one byte followed by the characters, back to back
     * with no separator. For example, names "h2" and "x" give 2, "h2", 1, "x". HTTP_1_0 never
     * appears because protocolsToNames drops it.
     */
    public static byte[] encodeProtocols(List list) throws EOFException {
        list.getClass();
        Buffer byteBuf = new Buffer();
        ArrayList arrayList = protocolsToNames(list);
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            Object obj = arrayList.get(i);
            String str = (String) obj;
            byteBuf.writeByte(str.length());
            byteBuf.writeUtf8(str);
        }
        // Copies out all the bytes written so far.
        return byteBuf.readByteArray();
    }
}
