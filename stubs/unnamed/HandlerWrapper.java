/*
 * Stand-in for a library piece that only MediaRequestCache's media and route roles name: a handler
 * that runs tasks on its looper.
 */
package unnamed;

import android.os.Handler;

final class HandlerWrapper {
    final Handler a;

    HandlerWrapper(Handler handler) {
        this.a = handler;
    }

    void e(Runnable task) {
        a.post(task);
    }
}
