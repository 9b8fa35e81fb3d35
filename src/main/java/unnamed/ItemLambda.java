/*
 * The error callback of a panel's artwork image (kind 0: the full-bleed backdrop, kind 1: the
 * square cover of the wide layout): a failed load is logged with the address it came from.
 */
package unnamed;

import android.util.Log;

import kotlin.Unit;

public final class ItemLambda implements ValueCallback {
    public final ArtworkSource artwork;
    public final int kind;

    public ItemLambda(ArtworkSource artwork, int kind) {
        this.artwork = artwork;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object state) {
        Log.w("ArtworkPanel", (kind == 0 ? "backdrop" : "cover") + " failed: " + artwork.artUrl);
        return Unit.INSTANCE;
    }
}
