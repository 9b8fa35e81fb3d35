/*
 * Stand-in for two dialog composables under their short name: a bottom sheet (p) that shows its
 * content until it is dismissed (BACK dismisses it), and a confirmation dialog (n): a title, a message, the confirm
 * button and a cancel button ("取消").
 */
package unnamed;

import kotlin.Unit;

public final class sg3 {
    /** The palette in force (AuraUi.paletteLocal), under its short name. */
    public static final CompositionLocal b = AuraUi.paletteLocal;

    private sg3() {
    }

    public static void p(u11 onDismiss, boolean skipPartiallyExpanded, ComposableLambda2 content, Composer composer, int changed, int defaults) {
        NodeTraversal.register(true, onDismiss, composer, 0, 0);
        Emit.node(Modifier.INSTANCE, () -> {
            content.invoke(composer, 0);
            return Unit.INSTANCE;
        });
    }

    /** A text button (l): its label; OK runs onClick. */
    public static void l(String label, u11 onClick, Modifier modifier, boolean primary, boolean compact, Object icon, String tag, Object trailing,
            Object style, float width, boolean wide, boolean dense, Composer composer, int changed, int changed1, int defaults) {
        AuraUi.button(label, onClick, modifier);
    }

    public static void n(String title, String message, String confirmLabel, u11 onCancel, u11 onConfirm, Object icon, boolean destructive,
            Composer composer, int changed, int defaults) {
        Emit.node(Modifier.INSTANCE, () -> {
            TextComposable.text(title);
            TextComposable.text(message);
            AuraUi.button(confirmLabel, onConfirm, Modifier.INSTANCE);
            AuraUi.button("\u53d6\u6d88", onCancel, Modifier.INSTANCE);
            return Unit.INSTANCE;
        });
    }
}
