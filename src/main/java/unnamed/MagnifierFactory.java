/*
 * Chooses between two wrappers around the same platform Magnifier. Kind 0 (LEGACY) builds a
 * LegacyMagnifierHandle and reports isModern false, and any other kind builds a
 * ModernMagnifierHandle and reports true.
 */
package unnamed;

import android.view.View;
import android.widget.Magnifier;

public final class MagnifierFactory implements MagnifierContract {

    public static final MagnifierFactory LEGACY = new MagnifierFactory(0);
    public static final MagnifierFactory MODERN = new MagnifierFactory(1);
    public final int kind;

    public MagnifierFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean isModern() {
        switch (kind) {
            case 0:
                return false;
            default:
                return true;
        }
    }

    @Override
    public final MagnifierHandle createMagnifier(View view, Density density) {
        // The density argument is never read; only the view reaches the Magnifier constructor.
        switch (kind) {
            case 0:
                return new LegacyMagnifierHandle(new Magnifier(view));
            default:
                return new ModernMagnifierHandle(new Magnifier(view));
        }
    }
}
