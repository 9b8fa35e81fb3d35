/*
 * Stand-in runnable of the session library under its short name. Made from a request dispatcher,
 * a controller's callback side, a request body and its bundle, it hands that request to the
 * controller (the body becomes the request's value, the bundle its queue's first entry). Made
 * with a kind, it runs a task it was given (a Runnable among its arguments).
 */
package unnamed;

import android.os.Bundle;

public final class pd implements Runnable {
    private final Object a;
    private final Object b;
    private final Object c;
    private final Object d;
    private final int kind;

    public pd(g62 dispatcher, f32 client, String body, Bundle request) {
        this.a = dispatcher;
        this.b = client;
        this.c = body;
        this.d = request;
        this.kind = -1;
    }

    public pd(Object a, Object b, Object c, int kind) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = null;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == -1) {
            f62 pending = new f62();
            pending.b = c;
            pending.a.j(d, false);
            ((f32) b).F(pending);
            return;
        }
        for (Object o : new Object[]{b, c, a}) {
            if (o instanceof Runnable) {
                ((Runnable) o).run();
                return;
            }
        }
    }
}
