/*
 * What a media controller's handler asks of its owner when message 1 arrives: send the commands
 * queued since the last flush (DispatchHolder, kind 6, does it for its remote controller).
 */
package unnamed;

public interface CommandFlusher {
    void flushCommands();
}
