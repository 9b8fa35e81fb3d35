/*
 * Stand-ins for more UI toolkit names under their short names, as the MV player screen
 * (MvPlayerKt) calls them: an infinite transition (pf1) and its float (nf1), window insets (ue,
 * wl4, lo3, ls4; a TV skips them and the stand-in lays nothing out, so they change nothing), the
 * accessibility manager's timeout (g3, h8) and the box scope's alignment (ur, wb2).
 */
package unnamed;

import java.util.WeakHashMap;

/** An infinite transition: a label (the stand-in runs no frames). */
final class pf1 {
    final String label;

    pf1(String label) {
        this.label = label;
    }
}

/** A float of an infinite transition: held at its initial value on the stand-in. */
final class nf1 implements UntypedState {
    final float value;

    nf1(float value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }
}

/** Window insets of one kind (system bars, display cutout): sides in pixels. */
class ue {
}

/** Two insets together; I keeps the given sides of them. */
final class wl4 extends ue {
    final ue first;
    final ue second;

    wl4(ue first, ue second) {
        this.first = first;
        this.second = second;
    }

    static ue I(ue insets, int sides) {
        return insets;
    }
}

/** The window's insets (r): system bars (g) and display cutout (b). */
final class lo3 {
    final ue g = new ue();
    final ue b = new ue();

    private static final lo3 WINDOW = new lo3();

    static lo3 r(Composer composer) {
        return WINDOW;
    }
}

/** The insets holders by view. */
final class ls4 {
    private ls4() {
    }

    static final WeakHashMap v = new WeakHashMap();
}

/** The accessibility manager. */
class g3 {
}

/** The accessibility manager's recommended timeout (a): the given one when no service asks more. */
class h8 extends g3 {
    long a(long originalTimeoutMillis) {
        return originalTimeoutMillis;
    }
}

/** The box scope (a): aligns a child in its box. */
final class ur {
    static final ur a = new ur();

    private ur() {
    }

    Modifier a(Object alignment) {
        return new wb2(alignment);
    }
}

/** A box child's alignment in its box (the stand-in lays nothing out, so it is a plain element). */
final class wb2 implements Modifier {
    final Object alignment;

    wb2(Object alignment) {
        this.alignment = alignment;
    }
}
