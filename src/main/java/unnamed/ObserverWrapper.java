/*
 * A command queued on a SerialExecutor (kind 7): it runs the command and then, under the
 * executor's lock, starts the next queued one, so the commands run one after another.
 */
package unnamed;

public final class ObserverWrapper implements Runnable {
    public final SerialExecutor executor;
    public final int kind;
    public final Runnable command;

    public ObserverWrapper(SerialExecutor executor, int kind, Runnable command) {
        this.executor = executor;
        this.kind = kind;
        this.command = command;
    }

    @Override
    public void run() {
        try {
            command.run();
        } finally {
            synchronized (executor.lock) {
                executor.scheduleNext();
            }
        }
    }
}
