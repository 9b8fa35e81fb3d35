/*
 * Stand-in for the media controller's pending connection: a future, completed on its looper's
 * thread with the controller once it has connected to its session.
 */
package unnamed;

import android.os.Looper;

import com.google.common.util.concurrent.AbstractFuture;

public final class ControllerFuture extends AbstractFuture<ControllerClient> {
    public final Looper looper;

    public ControllerFuture(Looper looper) {
        this.looper = looper;
    }

    public void setController(ControllerClient controller) {
        set(controller);
    }
}
