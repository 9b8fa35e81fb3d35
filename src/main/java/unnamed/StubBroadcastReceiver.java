/*
 * An abstract broadcast receiver base that exposes a DEFAULT_FLAGS constant set to zero.
 */
package unnamed;

import android.content.BroadcastReceiver;

public abstract class StubBroadcastReceiver extends BroadcastReceiver {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }
}
