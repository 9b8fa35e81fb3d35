/*
 * The accept loop of a CrashTraceServer (kind 14) and the serving of one of its clients (kind 15).
 * acceptLoop is shared with RemoteInputServer's AcceptRunnable: it waits at most a second per
 * accept (the socket's timeout), so it sees close soon, and hands each connection to the worker
 * pool.
 */
package unnamed;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.function.Function;

public final class ServerTask implements Runnable {
    public final int kind;
    public final CrashTraceServer server;
    public final Socket client;

    public ServerTask(int kind, CrashTraceServer server) {
        this(kind, server, null);
    }

    public ServerTask(int kind, CrashTraceServer server, Socket client) {
        this.kind = kind;
        this.server = server;
        this.client = client;
    }

    @Override
    public void run() {
        if (kind == 14) {
            acceptLoop(server.serverSocket, server.workerPool, socket -> new ServerTask(15, server, socket));
            return;
        }
        try {
            server.handleClient(client);
        } catch (IOException ignored) {
            // A client that went away gets nothing more.
        }
    }

    public static void acceptLoop(ServerSocket socket, ExecutorService workers, Function<Socket, Runnable> serve) {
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
                workers.execute(serve.apply(accepted));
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
