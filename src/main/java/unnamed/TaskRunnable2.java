/*
 * Runnable whose kind picks the action: kind 0 only calls maybeFinish on the owner, while any
 * other kind first attaches every task to the owner's surface and sets prepared.
 */
package unnamed;

public final class TaskRunnable2
implements Runnable {
    public final int kind;
    public final TaskOwner owner;

    public TaskRunnable2(TaskOwner taskOwner, int kind) {
        this.kind = kind;
        this.owner = taskOwner;
    }

    @Override
    public final void run() {
        int flag = this.kind;
        TaskOwner owner = this.owner;
        switch (flag) {
            default: {
                Task[] tasks = owner.tasks;
                for (Task task : tasks) {
                    task.attach(owner.surface);
                }
                // Set before maybeFinish, so that call already sees it.
                owner.prepared = true;
                owner.maybeFinish();
                return;
            }
            case 0:
        }
        owner.maybeFinish();
    }
}
