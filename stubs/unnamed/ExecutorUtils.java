/*
 * Stand-in for the Kotlin runtime's close of an ExecutorService: shut it down and wait until its
 * tasks have ended, keeping the thread's interrupt if one comes meanwhile.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public final class ExecutorUtils {
    private ExecutorUtils() {}

    public static void shutdown(ExecutorService executor) {
        if (executor.isTerminated()) return;
        executor.shutdown();
        boolean interrupted = false;
        while (!executor.isTerminated()) {
            try {
                executor.awaitTermination(1L, TimeUnit.DAYS);
            } catch (InterruptedException e) {
                if (!interrupted) executor.shutdownNow();
                interrupted = true;
            }
        }
        if (interrupted) Thread.currentThread().interrupt();
    }
}
