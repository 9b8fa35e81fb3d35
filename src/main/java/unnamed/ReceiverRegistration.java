/*
 * Runs one of three registration steps on a CarConnectionMonitor, chosen by kind. Kind 0
 * unregisters the monitor's observer from its context. Kind 1 registers it for car connection
 * update broadcasts and then refreshes the connection state, and any other kind only refreshes.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;

public final class ReceiverRegistration implements Runnable {
    public final int kind;
    public final CarConnectionMonitor receiver;

    public ReceiverRegistration(CarConnectionMonitor receiver, int kind) {
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        CarConnectionMonitor carConnectionMonitor = this.receiver;
        switch (kind) {
            case 0:
                // Android throws if the observer is not currently registered, so this step belongs
                // after a kind 1 run.
                carConnectionMonitor.context.unregisterReceiver(carConnectionMonitor.observer);
                return;
            case 1:
                {
                    CarReceiver observer = carConnectionMonitor.observer;
                    // Only broadcasts carrying this action reach the observer.
                    IntentFilter intentFilter = new IntentFilter("androidx.car.app.connection.action.CAR_CONNECTION_UPDATED");
                    int sdkInt = Build.VERSION.SDK_INT;
                    Context context = carConnectionMonitor.context;
                    // Level 33 and up uses CompatRegistrar, 26 to 32 uses registerExported, and
                    // older levels use the plain call with no required permission and no handler.
                    if (sdkInt >= 33) {
                        CompatRegistrar.register(context, observer, intentFilter);
                    } else if (sdkInt >= 33) {
                        LegacyRegistrar.register(context, observer, intentFilter);
                    } else if (sdkInt >= 26) {
                        LegacyRegistrar.registerExported(context, observer, intentFilter);
                    } else {
                        context.registerReceiver(observer, intentFilter, null, null);
                    }
                    // State is refreshed right after registering, so it does not wait for the
                    // first broadcast.
                    carConnectionMonitor.refreshConnectionState();
                    return;
                }
            default:
                {
                    Uri connectionUri = CarConnectionMonitor.CAR_CONNECTION_URI;
                    carConnectionMonitor.refreshConnectionState();
                    return;
                }
        }
    }
}
