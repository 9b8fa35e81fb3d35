/*
 * Part of the UI toolkit stand-in (see Composer): the toolkit names that the MV settings panel
 * (OptionMenuContent, with ContentWrapper) calls, each the stand-in's own helper under that
 * panel's name. Backgrounds, clips, shapes, layers and the enter animation keep the modifier as
 * given: the stand-in draws and animates nothing. Buttons and the switch are nodes with their
 * label and click.
 */
package unnamed;

import java.util.List;

final class ModifierHelpers {
    private ModifierHelpers() {
    }

    /** A graphics layer set by block (a fade): the stand-in draws no layer. */
    static Modifier observe(Modifier modifier, ValueCallback block) {
        return ComposeRuntime.graphicsLayer(modifier, block);
    }

    static long keyHashOf(Composer composer) {
        return ComposeRuntime.currentKeyHash(composer);
    }

    static void invalidApplier() {
        ComposeRuntime.invalidApplier();
    }
}

final class RuntimeChecks {
    private RuntimeChecks() {
    }

    static void error(String message) {
        throw new IllegalStateException(message);
    }

    /** The composite key hash folded into an int. */
    static int toIntHash(long hash) {
        return (int) (hash ^ (hash >>> 32));
    }

    static boolean isValidApplier(Object applier) {
        return NodeChecks.isValidApplier(applier);
    }
}

final class Materializer {
    private Materializer() {
    }

    /** The highlight shown on a pressed or focused row: drawn by nobody on the stand-in. */
    static final Object highlightStyle = "highlight";

    static Modifier materialize(Composer composer, Modifier modifier) {
        return ModifierNodes.materialize(composer, modifier);
    }
}

final class UnitsHolder {
    private UnitsHolder() {
    }

    static long sp(int value) {
        return TextUnits.sp(value);
    }

    static long spDouble(double value) {
        return TextUnits.sp(value);
    }
}

final class Backgrounds {
    private Backgrounds() {
    }

    static Modifier gradientBackground(Modifier modifier, Object brush, Object shape, int mask) {
        return modifier;
    }

    static Modifier background(Modifier modifier, long color, Object shape) {
        return modifier;
    }

    static Modifier colorBackground(long color, Modifier modifier) {
        return modifier;
    }
}

/** Gradients and the transparent colour under the panel's names. */
final class LayoutToken {
    private LayoutToken() {
    }

    static Brush verticalGradient(List colors, float startY, float endY, int mask) {
        return ComposeSlots.verticalGradient(colors, startY, endY, mask);
    }

    static long transparentColor() {
        return Color2.TRANSPARENT;
    }
}

final class Surfaces {
    private Surfaces() {
    }

    /** The panel's entrance (a slide and fade): the stand-in animates nothing. */
    static Modifier enterAnimation(int kind, int direction, Composer composer, Modifier modifier, boolean reversed) {
        return modifier;
    }

    /** The panel's surface (its shape, colours and glow by scheme): the stand-in draws nothing. */
    static Modifier surface(Modifier modifier, Object shape, PrismColors colors, PerformanceMode scheme, Object border,
            Composer composer, int changed, int mask) {
        return modifier;
    }
}

final class Clipping {
    private Clipping() {
    }

    static Modifier clip(Modifier modifier, Object shape) {
        return modifier;
    }
}

/** A length in dp, compared by value. */
final class DpValue implements Comparable<DpValue> {
    final float value;

    DpValue(float value) {
        this.value = value;
    }

    static int compare(float a, float b) {
        return Float.compare(a, b);
    }

    @Override
    public int compareTo(DpValue other) {
        return Float.compare(value, other.value);
    }
}

final class IconText {
    private IconText() {
    }

    /** An icon by name: a node without text. */
    static void draw(String icon, Modifier modifier, long tint, Composer composer, int changed) {
        Emit.node(modifier, null);
    }
}

final class ShapeConstants {
    private ShapeConstants() {
    }

    static final Shape rectangle = ShapeDefaults.RECTANGLE;
    /** The shape of the header's back chip background (the page header, PlaybackScreenLambda). */
    static final Shape j = ShapeDefaults.RECTANGLE;
}

final class ComposeSlots3 {
    private ComposeSlots3() {
    }

    /** A switch showing on or off. */
    static void toggleSwitch(boolean checked, Composer composer, int changed) {
        Emit.node(Elements.text(Modifier.INSTANCE, checked ? "\u5f00" : "\u5173"), null);
    }
}

/** A box's child placed at an alignment. */
final class BoxAligner {
    private BoxAligner() {
    }

    static final BoxAligner INSTANCE = new BoxAligner();

    Modifier align(Alignment alignment) {
        return new AlignBox(alignment, false);
    }
}

final class Indications {
    private Indications() {
    }

    static final Indications INSTANCE = new Indications();
}

final class Joiner {
    private Joiner() {
    }

    static String joinToString(List items, CharSequence separator, Object prefix, Object postfix, Object transform, int mask) {
        StringBuilder text = new StringBuilder();
        for (Object item : items) {
            if (text.length() > 0) {
                text.append(separator);
            }
            text.append(item);
        }
        return text.toString();
    }
}

/** A key made of two values (a row's index and id). */
final class KeyPair {
    final Object first;
    final Object second;

    KeyPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof KeyPair && java.util.Objects.equals(first, ((KeyPair) other).first)
                && java.util.Objects.equals(second, ((KeyPair) other).second);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(first, second);
    }
}

/** A row's focus requester, as the panel remembers it. */
final class FocusHandle extends Callback3 {
}
