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

    /** A remembered infinite transition (the MV screen's breathing and spinner phases). */
    public static pf1 x0(String label, Composer composer) {
        Object slot = composer.rememberedValue();
        if (slot instanceof pf1) {
            return (pf1) slot;
        }
        pf1 made = new pf1(label);
        composer.updateRememberedValue(made);
        return made;
    }

    /** A float of an infinite transition running from initial to target: the stand-in holds it at initial. */
    public static nf1 P(pf1 transition, float initial, float target, xk4 spec, String label, Composer composer) {
        return new nf1(initial);
    }

    /** A remembered lazy list state. */
    public static ListScrollState z0(Composer composer) {
        Object slot = composer.rememberedValue();
        if (slot instanceof ListScrollState) {
            return (ListScrollState) slot;
        }
        ListScrollState made = new ListScrollState(0, 0);
        composer.updateRememberedValue(made);
        return made;
    }

    /** A horizontal scroll through state (a wide row's body): the stand-in lays nothing out, so the modifier stays. */
    public static Modifier D0(Modifier modifier, ListScrollState state, boolean reverse) {
        return modifier;
    }

    /** The bold text weight (the MV error card's headline). */
    public static TextWeight h0() {
        return TextWeight.BOLD;
    }

    /** A focus-change listener (the MV screen's buttons). */
    public static Modifier v0(Modifier modifier, ValueCallback onFocusChanged) {
        return Elements.onFocusChanged(modifier, onFocusChanged);
    }
}
