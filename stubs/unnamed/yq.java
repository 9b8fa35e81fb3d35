/*
 * Stand-in for an information dialog composable under its short name (v): a title, a subtitle,
 * the body, the footer and a close button ("关闭").
 */
package unnamed;

import kotlin.Unit;

public final class yq {
    private yq() {
    }

    public static void v(String title, String subtitle, u11 onClose, ComposableLambda2 body, Object icon, boolean dismissible,
            ComposableLambda2 footer, Composer composer, int changed, int defaults) {
        Emit.node(Modifier.INSTANCE, () -> {
            TextComposable.text(title);
            TextComposable.text(subtitle);
            body.invoke(composer, 0);
            footer.invoke(composer, 0);
            AuraUi.button("\u5173\u95ed", onClose, Modifier.INSTANCE);
            return Unit.INSTANCE;
        });
    }

    /** A focus-change listener (the MV screen's buttons). */
    public static Modifier v0(Modifier modifier, ValueCallback onFocusChanged) {
        return Elements.onFocusChanged(modifier, onFocusChanged);
    }
}
