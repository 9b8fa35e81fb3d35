/*
 * Wraps a Runnable as a TaskBase that carries its submission time and blocking flag; run simply
 * delegates to the wrapped Runnable.
 */
package unnamed;

public final class RunnableTask extends TaskBase {
    public final Runnable task;

    public RunnableTask(Runnable task, long submissionTime, boolean isBlocking) {
        super(submissionTime, isBlocking);
        this.task = task;
    }

    @Override
    public final void run() {
        this.task.run();
    }

    @Override
    public final String toString() {
        // Produces text such as Task[Worker@<identityHex>, 1500, Non-blocking].
        StringBuilder sb = new StringBuilder("Task[");
        Runnable runnable = this.task;
        sb.append(runnable.getClass().getSimpleName());
        sb.append('@');
        sb.append(FocusChecks.identityHex(runnable));
        sb.append(", ");
        sb.append(this.submissionTime);
        sb.append(", ");
        sb.append(this.blocking ? "Blocking" : "Non-blocking");
        sb.append(']');
        return sb.toString();
    }
}
