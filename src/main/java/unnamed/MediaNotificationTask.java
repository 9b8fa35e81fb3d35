/*
 * Attaches or detaches a media controller for one session request. Mode 0 connects a controller
 * for the key unless the dispatcher's controller map already holds one, stores the pending future
 * there, and installs a service callback on the session. Any other mode removes the key's record,
 * releases its future and clears the callback. Because both modes share that map, a key is
 * connected at most once until it is released.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.media3.session.MediaSessionService;

import java.util.HashMap;

public final class MediaNotificationTask implements Runnable {
    public final int mode;
    public final MediaSessionService service;
    public final ClientRequest key;

    public MediaNotificationTask(final MediaSessionService service, final ClientRequest key, final int mode) {
        this.mode = mode;
        this.service = service;
        this.key = key;
    }

    @Override
    public final void run() {
        WrappedBitmapLoader loader = null;
        final MediaSessionService service = this.service;
        switch (this.mode) {
            case 0: {
                final ClientRequest key = this.key;
                final SessionCore session = key.session;
                final int v = MediaSessionService.v;
                final RequestDispatcher dispatcher = service.e();
                final MediaSessionService owner = dispatcher.service;
                final HashMap controllers = dispatcher.controllerMap;
                if (!controllers.containsKey(key)) {
                    final ResponseHolder responseHolder = new ResponseHolder(dispatcher, owner, key);
                    final Bundle hints = new Bundle();
                    hints.putBoolean("androidx.media3.session.MediaNotificationManager", true);
                    final PlayerConfig token = session.token;
                    token.getClass();
                    final Bundle emptyExtras = Bundle.EMPTY;
                    FutureTransforms.checkState();
                    // The hints are copied into a new bundle, and only that copy is passed to the
                    // controller.
                    final Bundle connectionHints = new Bundle(hints);
                    final Looper mainLooper = Looper.getMainLooper();
                    mainLooper.getClass();
                    final ControllerFuture future = new ControllerFuture(mainLooper);
                    // A caching loader with argument 2, wrapping a loader built on the owning
                    // service, is supplied only when the token reports loader support; otherwise
                    // the controller receives null.
                    if (token.impl.hasLoaderSupport()) {
                        final Object defaultLoader = WrappedBitmapLoader.DEFAULT;
                        final ScalingBitmapLoader contextLoader = new ScalingBitmapLoader(owner);
                        final BitmapLoaderAdapter adapter = new BitmapLoaderAdapter(contextLoader);
                        loader = new WrappedBitmapLoader(2, adapter);
                    }
                    final ControllerClient controller = new ControllerClient(owner, token, connectionHints, responseHolder, mainLooper, future, loader);
                    // Initialization goes through postOrRun with a handler on the main looper, the
                    // same looper the future was created with.
                    FutureTransforms.postOrRun(new Handler(mainLooper), new ControllerInitTask(future, controller, 0));
                    controllers.put(key, new ControllerRecord(future));
                    // The record enters the map before the readiness listener is attached, and
                    // that listener runs on the dispatcher's main executor.
                    future.addListener(new ControllerReadyTask(dispatcher, future, responseHolder, key, 1), dispatcher.mainExecutor);
                }
                // Runs even when a controller already existed, so a repeated mode 0 call refreshes
                // the callback without a second connection.
                session.serviceCallback = new ServiceCallback(service);
                return;
            }
            default: {
                final int v = MediaSessionService.v;
                final HashMap controllers = service.e().controllerMap;
                final ClientRequest key = this.key;
                final ControllerRecord record = (ControllerRecord) controllers.remove(key);
                // An unknown key has no record to release, but the session callback is still
                // cleared.
                if (record != null) {
                    ControllerClient.releaseFuture(record.future);
                }
                key.session.serviceCallback = null;
                return;
            }
        }
    }
}
