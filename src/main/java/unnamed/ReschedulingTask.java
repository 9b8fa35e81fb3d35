/*
 * Mode 0 runs host.execute directly. Any other mode posts a fresh mode-0 task to host instead, so
 * execution happens one posting later.
 */
package unnamed;

public final class ReschedulingTask implements Runnable {
    public final int mode;
    public final CommandHolder host;

    public ReschedulingTask(CommandHolder host, int i) {
        this.mode = i;

        this.host = host;
    }

    @Override
    public final void run() {
        int i = this.mode;
        CommandHolder host = this.host;
        switch (i) {
            case 0:
                host.execute();
                break;
            default:
                host.post(new ReschedulingTask(host, 0));
                break;
        }
    }
}
