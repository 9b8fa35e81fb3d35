/*
 * Dialog click listener that deletes the captured file whichever button index is clicked.
 */
package unnamed;

import android.content.DialogInterface;

import java.io.File;

public final class FileDeleteListener implements DialogInterface.OnClickListener {
    public final File file;

    public FileDeleteListener(File file) {
        this.file = file;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        file.delete();
    }
}
