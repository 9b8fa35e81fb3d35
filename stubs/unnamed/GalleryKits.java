/*
 * Part of the UI toolkit stand-in (see Composer): the toolkit names that the gallery player page
 * (GalleryPlayerContent) calls, each the stand-in's own helper under that page's name. Layout,
 * drawing and pointer modifiers keep the modifier as given: the stand-in lays out and draws nothing.
 */
package unnamed;

final class ComposeModifiers {
    private ComposeModifiers() {
    }

    /** The pointer icon of a hand (the stand-in shows no pointer). */
    static final Object handIcon = "hand";

    static Modifier materialize(Composer composer, Modifier modifier) {
        return ModifierNodes.materialize(composer, modifier);
    }

    static Modifier scale(float scale) {
        return Modifier.INSTANCE;
    }

    static Modifier alpha(Modifier modifier, float alpha) {
        return modifier;
    }

    /** A pointer block on the modifier (a TV screen gets no pointer events). */
    static Modifier applyBlock(Modifier modifier, ValueCallback block) {
        return modifier;
    }
}

final class PaddingModifiers {
    private PaddingModifiers() {
    }

    static Modifier padding(Modifier modifier, float start, float top, float end, float bottom, int mask) {
        return modifier;
    }

    static Modifier paddingAll(Modifier modifier, float all) {
        return modifier;
    }

    static Modifier paddingXY(Modifier modifier, float horizontal, float vertical, int mask) {
        return modifier;
    }

    static Modifier paddingXY(Modifier modifier, float horizontal, float vertical) {
        return modifier;
    }

    /** The modifier decorated as Objects2.decorate does (the search results' column). */
    static Modifier decorate(Modifier modifier) {
        return Objects2.decorate(modifier);
    }
}

final class OffsetModifiers {
    private OffsetModifiers() {
    }

    static Modifier offset(Modifier modifier, float x, float y, int mask) {
        return modifier;
    }
}

final class AnimationSupport {
    private AnimationSupport() {
    }

    static ReadOnlyState animateFloat(float target, Object spec, String label, Composer composer) {
        return FloatAnimator.animateFloat(target, spec, label, composer);
    }

    static ReadOnlyState animateDp(float target, Object spec, String label, Composer composer) {
        return FloatAnimator.animateDp(target, spec, label, composer);
    }
}

final class ModifierSupport {
    private ModifierSupport() {
    }

    static Modifier clip(Modifier modifier, Object shape) {
        return modifier;
    }

    static ComposableLambda2 composableLambda(int key, Object block, Composer composer) {
        return ComposableLambda.composableLambda(key, block, composer);
    }
}

final class ContentTransforms {
    private ContentTransforms() {
    }

    static final Shape rectangleShape = ShapeDefaults.RECTANGLE;

    static void crossfade(Object target, Modifier modifier, Object spec, String label, Object content, Composer composer, int changed) {
        UiPrimitives.crossfade(target, modifier, spec, label, content, composer, changed);
    }
}

final class ColumnKit {
    private ColumnKit() {
    }

    static MeasurePolicy columnMeasurePolicy(Object arrangement, Object alignment, Composer composer, int changed) {
        return Columns.columnPolicy(arrangement, alignment, composer, changed);
    }
}

final class EasingDefaults {
    private EasingDefaults() {
    }

    static final Easing standard = Easings.standard();
}

/** An icon by name: the stand-in shows its name. */
final class IconKit {
    private IconKit() {
    }

    static void icon(String name, Modifier modifier, long tint, Composer composer, int changed) {
        Emit.node(Elements.text(modifier == null ? Modifier.INSTANCE : modifier, name), null);
    }
}
