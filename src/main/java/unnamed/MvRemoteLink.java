/*
 * The MV screen's onProgress callback as the activity passes it (MainActivity.showMvScreen): the
 * screen's player effect hands it the MV's remote (RemoteHandlers) when it starts and null when it
 * ends (StateDisposer); the app holds the remote's status reading as an MvSession in
 * MainActivity.mvSessionState, which the phone's /state reads while the MV shows.
 */
package unnamed;

import kotlin.Unit;

public final class MvRemoteLink implements ValueCallback {
    final MutableState sessionState;

    public MvRemoteLink(MutableState sessionState) {
        this.sessionState = sessionState;
    }

    @Override
    public Object invoke(Object remote) {
        RemoteHandlers handlers = (RemoteHandlers) remote;
        sessionState.setValue(handlers == null ? null : new MvSession(() -> (MvStatus) handlers.status.a()));
        return Unit.INSTANCE;
    }
}
