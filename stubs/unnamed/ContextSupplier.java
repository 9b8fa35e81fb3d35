/*
 * Stand-in for the media engine's context-bound supplier lambda; kind 0 gives the AudioManager.
 */
package unnamed;

import android.content.Context;

public final class ContextSupplier implements Action {
    private final int kind;
    private final Context context;

    public ContextSupplier(int kind, Context context) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public Object invoke() {
        if (kind == 0) return context.getSystemService(Context.AUDIO_SERVICE);
        throw new IllegalStateException("kind " + kind);
    }
}
