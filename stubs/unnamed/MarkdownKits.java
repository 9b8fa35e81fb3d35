/*
 * Part of the UI toolkit stand-in (see Composer): the clip, remembered-lambda, colour, canvas and
 * string helpers under the names the settings and update screens (MarkdownUi, UpdatePageContent)
 * call them by. Colours are packed Longs (ColorPacking); the stand-in draws nothing.
 */
package unnamed;

final class ComposeFns {
    private ComposeFns() {
    }

    static Modifier clip(Modifier modifier, Object shape) {
        return UiUtils.clip(modifier, shape);
    }

    static ComposableLambda2 rememberLambda(int key, Object block, Composer composer) {
        return UiUtils.composableLambda(key, block, composer);
    }
}

final class Graphics {
    private Graphics() {
    }

    static final Shape rectangle = ShapeDefaults.RECTANGLE;

    static long lerpColor(long start, long stop, float fraction) {
        return ColorPacking.lerpColor(start, stop, fraction);
    }

    /** The colour of a 32-bit ARGB value (given as a Long). */
    static long fromArgb(long argb) {
        return ColorPacking.longToColorBits(argb);
    }

    static float luminance(long color) {
        return ColorPacking.luminance(color);
    }

    /** A canvas: the stand-in draws nothing, so it is an empty box. */
    static void Canvas(Modifier modifier, Object onDraw, Composer composer, int changed) {
        DisplayKit.emitBox(modifier, null, composer);
    }
}

final class NumberUtils {
    private NumberUtils() {
    }

    static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return text.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }
}

/** A row or column child's weight element under the name the update screen builds it by. */
final class FillWeight extends WeightModifier {
    FillWeight(float weight, boolean fill) {
        super(weight, fill);
    }
}

/** A key-event handler (a function of the key event that answers whether it was consumed). */
interface KeyHandler extends ValueCallback {
}

final class RowUtils {
    private RowUtils() {
    }

    static MeasurePolicy row(Object arrangement, Object alignment, Composer composer, int changed) {
        return Rows.rowPolicy(arrangement, alignment, composer, changed);
    }
}

final class BoxKit {
    private BoxKit() {
    }

    static BoxPolicy boxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return measurePolicy(alignment, propagateMinConstraints);
    }

    static BoxPolicy measurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return ProviderDefaults.lookupDefault(alignment, propagateMinConstraints);
    }

    static void box(Modifier m, Composer composer, int changed) {
        Boxes.emptyBox(m, composer, changed);
    }
}

/** Intrinsic-size modifiers: nothing is measured in the stand-in, so the modifier stays as it is. */
final class IntrinsicSizes {
    private IntrinsicSizes() {
    }

    static Modifier heightMin(Modifier m) {
        return m;
    }
}

/** The Kotlin runtime's failure for a `when` that matched no branch. */
final class Aligner {
    private Aligner() {
    }

    static void noWhenBranch() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}

/** The toggleable modifier: a click hands onValueChange the opposite of value. */
final class Toggles {
    private Toggles() {
    }

    static Modifier toggleable(Modifier m, boolean value, Object role, Object onValueChange) {
        if (role instanceof ParcelableState && onValueChange instanceof ComposableFunction) {
            return m.then(new ShapeElement(value, (ParcelableState) role, (ComposableFunction) onValueChange));
        }
        return Elements.clickable(m, new kotlin.jvm.functions.Function0<Object>() {
            @Override
            public Object invoke() {
                return Invoke.call1(onValueChange, !value);
            }
        });
    }
}
