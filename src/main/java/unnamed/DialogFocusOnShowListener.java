/*
 * Moves focus onto the positive button once the dialog is shown, using the dialog captured at
 * construction rather than the one passed to onShow.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

public final class DialogFocusOnShowListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;

    public DialogFocusOnShowListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        // -1 is the positive button
        View button = this.dialog.getButton(-1);
        // getButton returns null when the dialog has no such button, and focus is then left where
        // it was.
        if (button != null) {
            button.requestFocus();
        }
    }
}
