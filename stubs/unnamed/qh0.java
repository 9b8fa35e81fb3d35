/*
 * Stand-in for the shrunk concurrency library's direct executor: runs each task at once on the
 * thread that hands it over.
 */
package unnamed;

import java.util.concurrent.Executor;

public enum qh0 implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable task) {
        task.run();
    }
}
