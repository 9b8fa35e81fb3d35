/*
 * The accept loops of the two local HTTP servers and the handling of one connection, chosen by
 * kind: 14 accepts for a CrashTraceServer and 15 serves one of its clients; 29 accepts for a
 * RemoteInputServer and 30 serves one of its clients. An accept loop waits at most a second per
 * accept (the socket's timeout), so it sees close soon, and hands each connection to the
 * server's worker pool.
 */
package unnamed;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;

public final class AcceptRunnable implements Runnable {
    public final int kind;
    public final Object server;
    public final Socket client;

    public AcceptRunnable(int kind, Object server) {
        this(kind, server, null);
    }

    public AcceptRunnable(int kind, Object server, Socket client) {
        this.kind = kind;
        this.server = server;
        this.client = client;
    }

    @Override
    public void run() {
        switch (kind) {
            case 14: {
                CrashTraceServer crash = (CrashTraceServer) server;
                acceptLoop(crash.serverSocket, crash.workerPool);
                return;
            }
            case 15:
                try {
                    ((CrashTraceServer) server).handleClient(client);
                } catch (IOException ignored) {
                    // A client that went away gets nothing more.
                }
                return;
            case 29: {
                RemoteInputServer remote = (RemoteInputServer) server;
                acceptLoop(remote.serverSocket, remote.workerPool);
                return;
            }
            default:
                try {
                    ((RemoteInputServer) server).handleConnection(client);
                } catch (Exception ignored) {
                    // handleConnection answers what it can; a broken connection is dropped.
                }
        }
    }

    private void acceptLoop(ServerSocket socket, ExecutorService workers) {
        while (!socket.isClosed()) {
            Socket accepted;
            try {
                accepted = socket.accept();
            } catch (SocketTimeoutException timeout) {
                continue;
            } catch (IOException closed) {
                return;
            }
            try {
                workers.execute(new AcceptRunnable(kind + 1, server, accepted));
            } catch (RejectedExecutionException shutDown) {
                try {
                    accepted.close();
                } catch (IOException ignored) {
                }
                return;
            }
        }
    }
}
