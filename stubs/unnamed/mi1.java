/*
 * Stand-in (see Composer): the inspector information base of a modifier (not inspected here), and
 * under the same short name the padding (k0) and the width-giving box (e) the settings panels use.
 */
package unnamed;

public class mi1 {
    /** Padding (start, top, end, bottom): the stand-in lays nothing out. */
    public static Modifier j0(Modifier modifier, float start, float top, float end, float bottom) {
        return modifier;
    }

    /** Padding on all sides: the stand-in lays nothing out. */
    public static Modifier g0(Modifier modifier, float all) {
        return modifier;
    }

    /** Makes the node focusable (the MV screen's root, which takes the keys). */
    /** focusable(enabled). */
    public static Modifier M(Modifier modifier, boolean enabled) {
        return Elements.focusable(modifier, enabled);
    }

    public static Modifier N(Modifier modifier) {
        return Elements.focusable(modifier, true);
    }

    /** Padding (start, top, end, bottom; mask: the ones left at 0): the stand-in lays nothing out. */
    public static Modifier k0(Modifier modifier, float start, float top, float end, float bottom, int mask) {
        return modifier;
    }

    /**
     * A box that gives its content the width it may take (the scope, wr): one node with the content
     * inside; the stand-in measures nothing, so the width is the TV's.
     */
    public static void e(Modifier modifier, Object alignment, Object content, Composer composer, int changed, int defaults) {
        Emit.node(modifier, () -> {
            Invoke.call3(content, wr.TV, composer, 0);
            return kotlin.Unit.INSTANCE;
        });
    }

    /** Horizontal and vertical padding (the MV screen's). */
    public static Modifier h0(Modifier modifier, float horizontal, float vertical) {
        return BoxLayout.padding(modifier, horizontal, vertical);
    }

    public static Modifier i0(Modifier modifier, float horizontal, float vertical, int mask) {
        return BoxLayout.padding(modifier, horizontal, vertical);
    }

    /** A key event's type: 2 down, 1 up (KeyNavigationHandler's name for Objects2.keyEventType). */
    public static int W(android.view.KeyEvent event) {
        return Objects2.keyEventType(event);
    }
}
