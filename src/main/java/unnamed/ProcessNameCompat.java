/*
 * The current process's name, as Android 9 (API 28) and later report it.
 */
package unnamed;

import android.app.Application;

public final class ProcessNameCompat {
    public static final ProcessNameCompat INSTANCE = new ProcessNameCompat();

    private ProcessNameCompat() {
    }

    public String getProcessName() {
        return Application.getProcessName();
    }
}
