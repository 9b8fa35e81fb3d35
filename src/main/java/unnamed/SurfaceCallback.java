/*
 * Handles a SurfaceView for a PrefsWrapper in one of two ways chosen by kind. Kind 0 builds a view
 * from a Context and passes its holder to C0. Any other kind inspects an existing view and, only
 * when its holder is the very object in controller.T, calls j1, then p1 with null, then h1 with
 * zeros.
 */
package unnamed;

import kotlin.Unit;

import android.content.Context;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public final class SurfaceCallback implements ValueCallback {
    public final int kind;
    public final PrefsWrapper controller;

    public SurfaceCallback(PrefsWrapper controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object context) {
        int kind = this.kind;
        PrefsWrapper controller = this.controller;
        switch (kind) {
            case 0:
                Context ctx = (Context) context;
                ctx.getClass();
                SurfaceView surfaceView = new SurfaceView(ctx);
                controller.v1();
                controller.C0(surfaceView.getHolder());
                return surfaceView;
            default:
                SurfaceView context2 = (SurfaceView) context;
                context2.getClass();
                controller.v1();
                SurfaceHolder holder = context2.getHolder();
                controller.v1();
                // This is an identity comparison, so a null holder or a different holder leaves
                // the controller untouched.
                if (holder != null && holder == controller.T) {
                    controller.v1();
                    controller.j1();
                    controller.p1(null);
                    controller.h1(0, 0);
                }
                return Unit.INSTANCE;
        }
    }
}
