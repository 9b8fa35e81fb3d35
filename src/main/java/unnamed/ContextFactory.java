/*
 * Makes the image loader's default memory cache for a context: a fifth of the app's heap.
 */
package unnamed;

import android.content.Context;

public final class ContextFactory {
    public final Context context;

    public ContextFactory(Context context) {
        this.context = context;
    }

    public final MemoryCaches create() {
        return new MemoryCaches(Runtime.getRuntime().maxMemory() / 5);
    }
}
