/*
 * A result that AssetFileLoader posts to its executor (kind 0): on the executor's thread it hands
 * the result code and its data to the loader's listener.
 */
package unnamed;

import java.io.Serializable;

public final class ResultTask implements Runnable {
    public final AssetFileLoader loader;
    public final int code;
    public final Serializable data;
    public final int kind;

    public ResultTask(AssetFileLoader loader, int code, Serializable data, int kind) {
        this.loader = loader;
        this.code = code;
        this.data = data;
        this.kind = kind;
    }

    @Override
    public void run() {
        loader.listener.onEvent(code, data);
    }
}
