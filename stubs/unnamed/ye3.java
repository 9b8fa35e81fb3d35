/*
 * Stand-in for two UI toolkit composables under their short name: a text button (g: its label,
 * click action and modifier; the style arguments are taken and not drawn) and a divider line (j, a
 * node without text).
 */
package unnamed;

public final class ye3 {
    private ye3() {
    }

    public static void g(String text, u11 onClick, Modifier modifier, Object icon, boolean selected, Object colors, Object style,
            float width, Composer composer, int changed, int defaults) {
        AuraUi.button(text, onClick, modifier);
    }

    public static void j(float thickness, Composer composer) {
        Emit.node(Modifier.INSTANCE, null);
    }
}
