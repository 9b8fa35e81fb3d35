/*
 * Tracks whether the device is connected to a car by reading a connection-state row from a content
 * provider. The latest answer is kept in an atomic flag, and the callback runs only when that
 * answer flips. The constructor hands initial setup to a background executor. Both flags are
 * atomic, so refreshConnectionState can be called from any thread.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CarConnectionMonitor {

    public static final Uri CAR_CONNECTION_URI = Uri.parse("content://androidx.car.app.connection");
    public final Context context;
    public final ReschedulingTask callback;
    public final Executor executor;
    public final ConnectionObserver observer;
    public final AtomicBoolean connected;
    public final AtomicBoolean closed;

    public CarConnectionMonitor(Context context, ReschedulingTask callback) {
        this.context = context.getApplicationContext();
        this.callback = callback;
        this.executor = ExecutorProvider.defaultExecutor();
        this.observer = new ConnectionObserver(0, this);
        this.connected = new AtomicBoolean();
        this.closed = new AtomicBoolean();
        this.executor.execute(new ReceiverRegistration(this, 1));
    }

    public final void refreshConnectionState() {
        AtomicBoolean connected = this.connected;
        boolean isConnected = false;
        try {
            boolean value = false;
            // A missing cursor, a missing column or an empty result all leave value false. For
            // example, a first row holding 1 yields true.
            try (Cursor cursor = this.context.getContentResolver().query(CarConnectionMonitor.CAR_CONNECTION_URI, new String[]{"CarConnectionState"}, null, null, null)) {
                if (cursor != null) {
                    int columnIndex = cursor.getColumnIndex("CarConnectionState");
                    if (columnIndex != -1 && cursor.moveToNext()) {
                        value = cursor.getInt(columnIndex) != 0;
                    }
                }
            }
            isConnected = value;
        } catch (Exception ignored) {
        }
        boolean wasConnected = connected.getAndSet(isConnected);
        // The callback fires only on a change and only while closed is false. For example, false
        // to true runs it; true to true does not.
        if (wasConnected != isConnected && !this.closed.get()) {
            this.callback.run();
        }
    }
}
