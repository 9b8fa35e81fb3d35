/*
 * Part of the UI toolkit stand-in (see Composer and DisplayKits): the toolkit names that the queue
 * panel (NowPlayingScreen) calls: text sizes and weights, backgrounds and layers (drawn by nobody),
 * the node's key hash, the panel's icons and its focus properties.
 */
package unnamed;

/** Text sizes in sp (a packed text unit). */
final class Dimension {
    private Dimension() {
    }

    static long i(int value) {
        return TextUnits.sp(value);
    }
}

/** Backgrounds: the stand-in draws none, so the chain is kept. */
final class BackgroundModifiers {
    private BackgroundModifiers() {
    }

    static Modifier k(Modifier modifier, long color, Object shape) {
        return modifier;
    }

    static Modifier j(Modifier modifier, Object brush, Object shape, int defaults) {
        return modifier;
    }
}

/** A gradient brush over the colours. */
final class Brushes {
    private Brushes() {
    }

    static GradientBrush v(java.util.List colors, float startY, float endY, int mask) {
        return ComposeSlots.verticalGradient(colors, startY, endY, mask);
    }
}

/** Layers (alpha, scale, translation): the stand-in draws no layer, so the chain is kept. */
final class LayerModifiers {
    private LayerModifiers() {
    }

    static Modifier B(Modifier modifier, Object block) {
        return ComposeRuntime.graphicsLayer(modifier, block);
    }
}

/** The larger of two comparable values. */
final class Comparisons {
    private Comparisons() {
    }

    static Comparable O(Comparable a, Comparable b) {
        return a.compareTo(b) >= 0 ? a : b;
    }
}

/** A nested node's key hash. */
final class CompositeKeys {
    private CompositeKeys() {
    }

    static void D(int hash, Composer composer, Object setter, Composer target) {
        AacEv0.D(hash, composer, setter, target);
    }
}

/** The panel's leading icon and its shadow. */
final class ComposeWidgets {
    private ComposeWidgets() {
    }

    /** The queue icon at the head of the panel. */
    static void d(Modifier modifier, Composer composer, int changed) {
        IconViews.icon("queue", modifier, 0L, composer, changed);
    }

    /** The sheet's focus group: the modifier as given (the stand-in keeps no groups). */
    static Modifier D(int changed, int defaults, Composer composer, Modifier modifier, boolean enabled) {
        return modifier;
    }
}

/** An icon by name, and focus properties. */
final class StateHolderKt {
    private StateHolderKt() {
    }

    static void c(String name, Modifier modifier, long tint, Composer composer, int changed) {
        IconViews.icon(name, modifier, tint, composer, changed);
    }

    static Modifier B(Modifier modifier, Object block) {
        return FocusSupport.focusProperties(modifier, (ValueCallback) block);
    }
}

/** A background under a colour picked by the caller's state: drawn by nobody. */
final class SupportUtils {
    private SupportUtils() {
    }

    static Modifier A(Modifier modifier, Object background) {
        return modifier;
    }
}
