/*
 * Hands the fields a phone submitted to the RemoteInputServer's submit callback, on the main
 * thread, so that the form fills the field on the TV.
 */
package unnamed;

import java.util.Map;

public final class SubmitNotifier implements Runnable {
    public final RemoteInputServer server;
    public final int kind;
    public final Map values;

    public SubmitNotifier(RemoteInputServer server, int kind, Map values) {
        this.server = server;
        this.kind = kind;
        this.values = values;
    }

    @Override
    public void run() {
        if (!server.serverSocket.isClosed()) {
            server.defaultSupplier.invoke(values);
        }
    }
}
