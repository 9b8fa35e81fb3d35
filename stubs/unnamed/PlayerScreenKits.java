/*
 * Part of the UI toolkit stand-in (see Composer): the toolkit names that the player screen
 * (PlayerScreenKt) calls, each the stand-in's own helper under that screen's name.
 */
package unnamed;

final class IntStates {
    private IntStates() {
    }

    static IntCell mutableIntStateOf(int initial) {
        return new IntCell(initial);
    }
}

final class Helpers {
    private Helpers() {
    }

    static boolean areEqual(Object first, Object second) {
        return java.util.Objects.equals(first, second);
    }

    static Modifier decorate(Modifier modifier) {
        return Objects2.decorate(modifier);
    }

    /** A box with content composed inside it: one node. */
    static void box(Modifier modifier, Object alignment, Object content, Composer composer, int changed, int defaults) {
        Emit.container(modifier, content, composer, changed);
    }
}

final class RuntimeFactories {
    private RuntimeFactories() {
    }

    static AnimationState animatable(float initial) {
        return new AnimationState(initial);
    }

    static ComposableLambda2 composableLambda(int key, Object block, Composer composer) {
        return ComposableLambda.composableLambda(key, block, composer);
    }
}

/** Debug switches of the toolkit's host: none is on. */
final class DebugFlags {
    private DebugFlags() {
    }

    static final boolean skipIntro = false;
}

/** The accessibility manager the player screen consults for its chrome's timeout (none on the stand-in). */
interface A11yManager {
}

final class A11yManagerImpl implements A11yManager {
    /** The timeout recommended for content shown for base ms: base itself (no accessibility settings). */
    long recommendedTimeoutMillis(long base) {
        return base;
    }
}

/** The window insets of the system bars and the display cutout (none on a TV). */
final class InsetsHolders {
    private InsetsHolders() {
    }

    final Insets systemBars = Insets.DEFAULT;
    final Insets displayCutout = Insets.DEFAULT;

    private static final InsetsHolders CURRENT = new InsetsHolders();

    static InsetsHolders current(Composer composer) {
        return CURRENT;
    }
}

/** The union of two insets. */
final class CombinedInsets {
    final Insets first;
    final Insets second;

    CombinedInsets(Insets first, Insets second) {
        this.first = first;
        this.second = second;
    }

    float side(int side) {
        switch (side) {
            case InsetSides.LEFT:
                return Math.max(first.left, second.left);
            case InsetSides.TOP:
                return Math.max(first.top, second.top);
            case InsetSides.RIGHT:
                return Math.max(first.right, second.right);
            default:
                return Math.max(first.bottom, second.bottom);
        }
    }
}

/** The sides of insets as bits: the horizontal ones (15 = start and end, both ways) plus top (16) or bottom (32). */
final class InsetSides {
    private InsetSides() {
    }

    static final int LEFT = 1;
    static final int RIGHT = 2;
    static final int TOP = 16;
    static final int BOTTOM = 32;

    static int plus(int sides, int other) {
        return sides | other;
    }
}

/** The player screen's window helpers: BACK, insets as paddings, keeping the screen on. */
final class UiEffects {
    private UiEffects() {
    }

    /** BACK runs onBack while enabled (the toolkit's back handler). */
    static void backHandler(boolean enabled, Action onBack, Composer composer, int changed, int defaults) {
        NodeTraversal.register(enabled, onBack, composer, changed, defaults);
    }

    /** The given sides of the insets as a padding. */
    static InsetPadding onlySides(CombinedInsets insets, int sides) {
        return new InsetPadding((sides & 5) != 0 ? insets.side(InsetSides.LEFT) : 0.0F, (sides & InsetSides.TOP) != 0 ? insets.side(InsetSides.TOP) : 0.0F,
                (sides & 10) != 0 ? insets.side(InsetSides.RIGHT) : 0.0F, (sides & InsetSides.BOTTOM) != 0 ? insets.side(InsetSides.BOTTOM) : 0.0F);
    }

    static InsetPadding asPadding(CombinedInsets insets, Composer composer) {
        return onlySides(insets, 63);
    }

    /** Keeping the screen on while playing: the stand-in's window has no screen to keep on. */
    static Modifier keepScreenOn() {
        return Modifier.INSTANCE;
    }
}

/** Paddings by side, as insets give them. */
final class InsetPadding {
    final float left;
    final float top;
    final float right;
    final float bottom;

    InsetPadding(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    float left(LayoutDirection direction) {
        return left;
    }

    float right(LayoutDirection direction) {
        return right;
    }

    float top() {
        return top;
    }

    float bottom() {
        return bottom;
    }

    /** The padding as a modifier. */
    Modifier apply(Modifier modifier) {
        return BoxLayout.padding(modifier, left, top, right, bottom);
    }
}
