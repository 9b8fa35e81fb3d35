/*
 * Stand-in for the UI toolkit's size modifiers as the settings screens call them by their short
 * names (see Composer, BoxLayout): fill the width (b, d), bound the height (h), a fixed size (j), a
 * fixed width (m), a width range (n, o). The stand-in measures nothing, so each keeps the chain.
 */
package unnamed;

public final class SizeModifiers {
    private SizeModifiers() {
    }

    public static Modifier b(float fraction) {
        return BoxLayout.fillMaxWidth(Modifier.INSTANCE, fraction);
    }

    public static Modifier d(Modifier modifier, float fraction) {
        return BoxLayout.fillMaxWidth(modifier, fraction);
    }

    public static Modifier h(Modifier modifier, float min, float max, int mask) {
        return BoxLayout.heightIn(modifier, min, max, mask);
    }

    /** A height (f): the stand-in lays nothing out. */
    public static Modifier f(Modifier modifier, float height) {
        return modifier;
    }

    public static Modifier j(Modifier modifier, float size) {
        return BoxLayout.size(modifier, size);
    }

    public static Modifier m(Modifier modifier, float width) {
        return BoxLayout.width(modifier, width);
    }

    public static Modifier n(Modifier modifier, float min, float max) {
        return BoxLayout.widthIn(modifier, min, max);
    }

    public static Modifier o(Modifier modifier, float min, float max, int mask) {
        return BoxLayout.widthIn(modifier, min, max, mask);
    }

    /** Fills the parent (the MV screen's layers). */
    public static Modifier c() {
        return BoxLayout.fillMaxSize();
    }

    /** Wraps the content's size: the stand-in lays nothing out, so the chain stays. */
    public static Modifier e(Modifier modifier) {
        return modifier;
    }
}
