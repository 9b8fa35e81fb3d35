/*
 * The accept loop of a RemoteInputServer (kind 29) and the handling of one of its connections
 * (kind 30), on the server's worker pool.
 */
package unnamed;

import java.net.Socket;

public final class AcceptRunnable implements Runnable {
    public final int kind;
    public final RemoteInputServer server;
    public final Socket client;

    public AcceptRunnable(int kind, RemoteInputServer server) {
        this(kind, server, null);
    }

    public AcceptRunnable(int kind, RemoteInputServer server, Socket client) {
        this.kind = kind;
        this.server = server;
        this.client = client;
    }

    @Override
    public void run() {
        if (kind == 29) {
            ServerTask.acceptLoop(server.serverSocket, server.workerPool, socket -> new AcceptRunnable(30, server, socket));
            return;
        }
        server.handleConnection(client);
    }
}
