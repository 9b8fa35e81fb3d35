/*
 * Stand-in for the profile installer's result runnable: a result of the profile installer's asset loader (AssetFileLoader.postResult), run on its
 * executor: the loader's listener gets the result code and its data.
 */
package unnamed;

import java.io.Serializable;

public final class ResultTask implements Runnable {
    private final AssetFileLoader loader;
    private final int id;
    private final Serializable arg;

    public ResultTask(AssetFileLoader loader, int id, Serializable arg, int kind) {
        this.loader = loader;
        this.id = id;
        this.arg = arg;
    }

    @Override
    public void run() {
        loader.listener.onEvent(id, arg);
    }
}
