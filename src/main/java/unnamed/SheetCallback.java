/*
 * Captures every argument of an AuraUi.ErrorBanner call so the composition can invoke it again. j
 * receives the composer and an Integer; the Integer is only null-checked. The call reuses the
 * stored values unchanged, except for the changed flags.
 */
package unnamed;

import kotlin.Unit;

public final class SheetCallback implements Callback2 {

    public final String title;

    public final String message;

    public final Action action;

    public final Callback3 onClick;

    public final float size;

    public final Callback3 onDismiss;

    public final ComposableLambda2 content;

    public final int changed;

    public final int defaults;

    public SheetCallback(String title, String message, Action action, Callback3 onClick, float size, Callback3 onDismiss, ComposableLambda2 content, int changed, int defaults) {
        this.title = title;
        this.message = message;
        this.action = action;
        this.onClick = onClick;
        this.size = size;
        this.onDismiss = onDismiss;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The lowest bit is ORed into the saved changed flags before
        // Compression.updateChangedFlags; defaults passes through as captured.
        AuraUi.ErrorBanner(this.title, this.message, this.action, this.onClick, this.size, this.onDismiss, this.content, composer, Composer.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
