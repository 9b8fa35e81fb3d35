/*
 * Holds what is needed to read one asset file and report results on an executor. The constructor
 * picks a key byte array by platform level. openAssetStream opens the asset through a file
 * descriptor, and postResult hands a ResultTask to the executor.
 */
package unnamed;

import android.content.res.AssetManager;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.Executor;

public final class AssetFileLoader {
    public final Executor executor;
    public final SessionCallback listener;
    public final String fileName;
    public final File file;
    public final byte[] key;
    public DataEntry[] fonts;
    public byte[] keyBytes;
    public boolean closed = false;

    public AssetFileLoader(AssetManager assets, Executor executor, SessionCallback listener, String fileName, File file) {
        this.executor = executor;
        this.listener = listener;
        this.fileName = fileName;
        this.file = file;
        byte[] resolvedKey;
        // Level 31 and up uses tag015; 24 and 25 use tag001; 26 uses tag005; 27 uses tag009.
        // Levels 28 to 30 fall to tag010, and below 24 the key is null.
        if (Build.VERSION.SDK_INT >= 24) {
            byte[] keyBytes;
            if (Build.VERSION.SDK_INT >= 31) {
                keyBytes = CollectionFactory.tag015;
            } else {
                switch (Build.VERSION.SDK_INT) {
                    case 24:
                    case 25:
                        keyBytes = CollectionFactory.tag001;
                        break;
                    case 26:
                        keyBytes = CollectionFactory.tag005;
                        break;
                    case 27:
                        keyBytes = CollectionFactory.tag009;
                        break;
                    default:
                        keyBytes = CollectionFactory.tag010;
                }
            }
            resolvedKey = keyBytes;
        } else {
            resolvedKey = null;
        }

        this.key = resolvedKey;
    }

    public FileInputStream openAssetStream(AssetManager assets, String fileName) throws IOException {
        try {
            // openFd works only on assets stored uncompressed; a compressed asset raises
            // FileNotFoundException.
            return assets.openFd(fileName).createInputStream();
        } catch (FileNotFoundException e) {
            String message = e.getMessage();
            // Only a message mentioning compressed notifies the listener. Every
            // FileNotFoundException returns null, so callers must check for null; other
            // IOExceptions propagate.
            if (message != null && message.contains("compressed")) {
                listener.onComplete();
            }
            return null;
        }

    }

    public void postResult(int id, Serializable arg) {
        // The task runs on the executor, not on the caller's thread; the trailing 0 is passed on
        // to ResultTask.
        executor.execute(new ResultTask(this, id, arg, 0));
    }
}
