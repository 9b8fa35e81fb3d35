/*
 * Stand-in for the media controller's start: run on the controller's looper, it connects the
 * controller to its session and completes the pending connection with it (the one kind, 0, that
 * the notification manager asks for).
 */
package unnamed;

public final class ControllerInitTask implements Runnable {
    public final ControllerFuture future;
    public final ControllerClient controller;
    public final int kind;

    public ControllerInitTask(ControllerFuture future, ControllerClient controller, int kind) {
        this.future = future;
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void run() {
        controller.onConnected();
        future.setController(controller);
    }
}
