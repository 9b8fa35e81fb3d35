/*
 * Stand-in for the UI toolkit's size and padding modifiers as the screens call them (see
 * Composer): the stand-in lays nothing out, so each returns the modifier it is given; weight adds a
 * WeightModifier, and measurePolicy gives a box's measure policy (kept on the node, never run).
 */
package unnamed;

public final class BoxLayout {
    private BoxLayout() {
    }

    public static Modifier a(Modifier modifier, Object... sizes) {
        return modifier;
    }

    public static Modifier fill(Modifier modifier, Object... sizes) {
        return modifier;
    }

    /** The whole size at a fraction (MainScreenContent's list), a fresh modifier. */
    public static Modifier fill(float fraction) {
        return Modifier.INSTANCE;
    }

    public static Modifier fillFraction(Modifier modifier, Object... sizes) {
        return modifier;
    }

    /** The fill modifier on its own (fillFraction of the empty modifier). */
    public static Modifier fillFraction(float fraction) {
        return fillFraction(Modifier.INSTANCE, fraction);
    }

    public static Modifier fillMaxHeight(Modifier modifier, Object... sizes) {
        return modifier;
    }

    /** Fills the parent, from the empty chain (a fraction may be given). */
    public static Modifier fillMaxSize() {
        return fillMaxSize(Modifier.INSTANCE);
    }

    public static Modifier fillMaxSize(float fraction) {
        return fillMaxSize(Modifier.INSTANCE, fraction);
    }

    /** fillMaxSize(fraction) under the queue panel's (NowPlayingScreen, ComposableContent) names. */
    public static Modifier fillMax(float fraction) {
        return fillMaxSize(fraction);
    }

    public static Modifier b(float fraction) {
        return fillMaxSize(fraction);
    }

    public static Modifier fillMaxSize(Modifier modifier, Object... sizes) {
        return modifier;
    }

    public static Modifier fillMaxWidth(Modifier modifier, Object... sizes) {
        return modifier;
    }

    public static Modifier fillSize(float fraction) {
        return fillSize(Modifier.INSTANCE, fraction);
    }

    public static Modifier fillSize(Modifier modifier, Object... sizes) {
        return modifier;
    }

    public static Modifier fillWidth(Modifier modifier, Object... sizes) {
        return modifier;
    }

    public static Modifier fixedHeight(Modifier modifier, Object... sizes) {
        return modifier;
    }

    public static Modifier height(Modifier modifier, Object... sizes) {
        return modifier;
    }

    public static Modifier heightIn(Modifier modifier, Object... sizes) {
        return modifier;
    }

    public static Modifier inset(Modifier modifier, Object... sizes) {
        return modifier;
    }

    public static Modifier limitHeight(Modifier modifier, Object... sizes) {
        return modifier;
    }

    public static Modifier limitWidth(Modifier modifier, Object... sizes) {
        return modifier;
    }

    public static Modifier minHeight(Modifier modifier, Object... sizes) {
        return modifier;
    }

    public static Modifier padded(Modifier modifier, Object... sizes) {
        return modifier;
    }

    /** The full width (a fraction of it) from an empty modifier, under this name too (PlayerContentLambda): nothing is laid out. */
    public static Modifier padding(float fraction) {
        return Modifier.INSTANCE;
    }

    public static Modifier padding(Modifier modifier, Object... sizes) {
        return modifier;
    }

    public static Modifier paddingOffsets(Modifier modifier, Object... sizes) {
        return modifier;
    }

    public static Modifier paddingStart(Modifier modifier, Object... sizes) {
        return modifier;
    }

    public static Modifier size(Modifier modifier, Object... sizes) {
        return modifier;
    }

    public static Modifier sizeRange(Modifier modifier, Object... sizes) {
        return modifier;
    }

    public static Modifier sized(Modifier modifier, Object... sizes) {
        return modifier;
    }

    public static Modifier width(Modifier modifier, Object... sizes) {
        return modifier;
    }

    public static Modifier widthIn(Modifier modifier, Object... sizes) {
        return modifier;
    }

    public static Modifier j(Modifier modifier, Object... sizes) {
        return modifier;
    }

    public static Modifier boxSize(Modifier modifier, Object... sizes) {
        return modifier;
    }

    public static Modifier f(Modifier modifier, Object... sizes) {
        return modifier;
    }

    public static Modifier d(Modifier modifier, Object... sizes) {
        return modifier;
    }

    public static Modifier m(Modifier modifier, Object... sizes) {
        return modifier;
    }

    public static Modifier withHeight(Modifier modifier, Object... sizes) {
        return modifier;
    }

    public static Modifier heightInDefault(Modifier modifier, Object... sizes) {
        return modifier;
    }

    public static Modifier fillWidthFraction(Modifier modifier, Object... sizes) {
        return modifier;
    }

    public static Modifier fillSizeFraction(Modifier modifier, Object... sizes) {
        return modifier;
    }

    public static Modifier b(Modifier modifier, Object... sizes) {
        return modifier;
    }

    public static Modifier fillMax(Modifier modifier, Object... sizes) {
        return modifier;
    }

    public static Modifier heightRange(Modifier modifier, Object... sizes) {
        return modifier;
    }

    public static Modifier weight(Modifier modifier, float weight) {
        return modifier.then(new WeightModifier(weight, true));
    }

    public static Modifier weighted(Modifier modifier, float weight) {
        return weight(modifier, weight);
    }

    public static MeasurePolicy measurePolicy(Object alignment, boolean propagateMinConstraints) {
        return new MeasurePolicy() {
        };
    }

    /** A height range (the header's back chip). */
    public static Modifier h(Modifier modifier, Object... sizes) {
        return modifier;
    }

    /** The box scope a box's children are placed in (the header's back chip reads it). */
    public static final Object a = StackScope.INSTANCE;
}
