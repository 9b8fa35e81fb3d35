/*
 * When the dialog is dismissed, closes the optional CrashTraceServer and then clears the owner's
 * isShowing flag.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogCloseListener implements DialogInterface.OnDismissListener {
    public final DialogState owner;
    public final CrashTraceServer resource;

    public DialogCloseListener(DialogState owner, CrashTraceServer resource) {
        this.owner = owner;
        this.resource = resource;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        CrashTraceServer crashTraceServer = this.resource;
        if (crashTraceServer != null) {
            // Any Throwable from close is caught, so isShowing is still reset when closing fails.
            try {
                crashTraceServer.close();
            } catch (Throwable th) {
                // Failures while closing are ignored.
            }
        }
        this.owner.isShowing = false;
    }
}
