/*
 * Part of the UI toolkit stand-in (see Composer): the scopes, modifiers and small lambdas the
 * settings screens (MarkdownUi, UpdatePageContent, ContentLambda) reach under these names. The
 * stand-in lays out and draws nothing, so layout and drawing forms keep the modifier chain as it is.
 */
package unnamed;

/** The scope a row's content is composed in. */
final class RowScopeImpl {
    static final RowScopeImpl INSTANCE = new RowScopeImpl();

    private RowScopeImpl() {
    }
}

/** The scope a column's content is composed in, under the name ComposeScreenLambda casts it to. */
interface Dispatchers3 {
}

/** The scope a column's content is composed in, under the name the source chooser casts it to. */
interface ColumnScope {
}

/** The scope a column's content is composed in. */
final class ColumnScopeImpl implements Dispatchers3, ColumnScope, wz {
    static final ColumnScopeImpl INSTANCE = new ColumnScopeImpl();

    private ColumnScopeImpl() {
    }
}

/** The scope a box's content is composed in: aligning a child keeps its chain (nothing is placed). */
final class BoxScopeImpl implements BoxScopeBase {
    static final BoxScopeImpl INSTANCE = new BoxScopeImpl();

    private BoxScopeImpl() {
    }

    @Override
    public Modifier align(Alignment alignment) {
        return Modifier.INSTANCE;
    }
}

/** Semantics on a modifier: the block is called with the node's semantics (selected, role ...). */
final class Semantics {
    private Semantics() {
    }

    static Modifier semantics(Modifier modifier, boolean mergeDescendants, Object block) {
        return Elements.semantics(modifier, block);
    }
}

/** A graphics layer (alpha, scale, rotation): drawing only, so the block is kept and never drawn. */
final class Layers {
    private Layers() {
    }

    static Modifier graphicsLayer(Modifier modifier, Object block) {
        return ComposeRuntime.graphicsLayer(modifier, block);
    }
}

/** Layout and focus forms of a modifier, and the remembered scroll state of a scrolled panel. */
final class LayoutExt {
    private LayoutExt() {
    }

    /** The scroll state of a scrolled panel, remembered at this place (starts at 0). */
    static ItemState rememberPlaylistState(Composer composer) {
        return t93.n(0.0F, composer, 0);
    }

    /** An offset moves a placed node: the stand-in places nothing, so the chain stays. */
    static Modifier offset(Modifier modifier, float x, float y, int defaults) {
        return modifier;
    }

    static Modifier onFocusChanged(Modifier modifier, Object handler) {
        return Elements.onFocusChanged(modifier, handler);
    }

    /**
     * Scrolling moves the laid-out content. The stand-in lays nothing out, so the content fits: the
     * state's largest offset is 0, and the chain stays.
     */
    static Modifier verticalScroll(Modifier modifier, ItemState state, boolean enabled) {
        state.maxValue = 0;
        return modifier;
    }
}

/** The default press indication's holder (the stand-in draws no indication). */
final class IndicationDefaults {
    static final IndicationDefaults INSTANCE = new IndicationDefaults();

    private IndicationDefaults() {
    }
}

/** The focus indication of a card (a glow and scale): drawing only, so the chain stays. */
final class FocusStyles {
    private FocusStyles() {
    }

    static Modifier indication(Modifier modifier, Object shape, float scale, Object color, Composer composer,
            int changed, int defaults) {
        return modifier;
    }
}

/** How a text's layout is placed when it changes (a stable placement): nothing is laid out. */
final class Placement {
}

final class Placements {
    static final Placement DEFAULT = new Placement();

    private Placements() {
    }
}

/** A text's placement modifier: it only moves the laid-out text, so it adds nothing to the node. */
final class PlacementModifier implements Modifier {
    final Placement placement;

    PlacementModifier(Placement placement) {
        this.placement = placement;
    }
}

/** Whether its node can take the focus. */
final class FocusableModifier implements Modifier, UiNode.Semantics {
    final boolean enabled;

    FocusableModifier(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void applyTo(UiNode node) {
        node.focusable = enabled;
    }
}

/** An image to show: a bitmap (the stand-in draws nothing; the node carries its description). */
final class ImageSource {
    final android.graphics.Bitmap bitmap;

    ImageSource(android.graphics.Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}

/** The generic font families a text style names. */
final class FontFamilies {
    private FontFamilies() {
    }

    static final BaseFontFamily monospace = new NamedFontFamily("monospace");

    static final class NamedFontFamily extends BaseFontFamily {
        final String name;

        NamedFontFamily(String name) {
            this.name = name;
            this.family = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}

/**
 * A style over a range of an annotated string (colour, size, weight, family, letter spacing,
 * background ...); mask names the arguments left at their defaults. The stand-in shows the text and
 * draws no style.
 */
final class TextStyleSpan implements SpanItem {
    final long color;
    final long fontSize;
    final Object fontWeight;
    final Object fontStyle;
    final Object fontSynthesis;
    final Object fontFamily;
    final String fontFeatureSettings;
    final long letterSpacing;
    final Object baselineShift;
    final Object textGeometricTransform;
    final Object localeList;
    final long background;
    final Object textDecoration;
    final Object shadow;

    TextStyleSpan(long color, long fontSize, Object fontWeight, Object fontStyle, Object fontSynthesis,
            Object fontFamily, String fontFeatureSettings, long letterSpacing, Object baselineShift,
            Object textGeometricTransform, Object localeList, long background, Object textDecoration, Object shadow,
            int mask) {
        this.color = color;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.fontStyle = fontStyle;
        this.fontSynthesis = fontSynthesis;
        this.fontFamily = fontFamily;
        this.fontFeatureSettings = fontFeatureSettings;
        this.letterSpacing = letterSpacing;
        this.baselineShift = baselineShift;
        this.textGeometricTransform = textGeometricTransform;
        this.localeList = localeList;
        this.background = background;
        this.textDecoration = textDecoration;
        this.shadow = shadow;
    }
}

/**
 * Builds an annotated string: text appended to {@code text}; pushStyle opens a style at the current
 * end and returns its token, pop(token) closes it and every style opened after it; build gives the
 * text with one range a style (closed ones end where they were popped, open ones at the end).
 */
final class SpanBuilder {
    final StringBuilder text = new StringBuilder();
    private final java.util.ArrayList<Object[]> open = new java.util.ArrayList<>();
    private final java.util.ArrayList<ItemRange> ranges = new java.util.ArrayList<>();

    int pushStyle(TextStyleSpan style) {
        open.add(new Object[] {style, text.length()});
        return open.size() - 1;
    }

    void pop(int token) {
        if (token < 0 || token >= open.size()) {
            throw new IllegalStateException(token + " should be less than " + open.size());
        }
        while (open.size() > token) {
            Object[] entry = open.remove(open.size() - 1);
            ranges.add(new ItemRange(entry[0], (Integer) entry[1], text.length(), ""));
        }
    }

    AnnotatedString build() {
        java.util.ArrayList<ItemRange> all = new java.util.ArrayList<>(ranges);
        for (Object[] entry : open) {
            all.add(new ItemRange(entry[0], (Integer) entry[1], text.length(), ""));
        }
        return new AnnotatedString(text.toString(), all);
    }
}

/** A float that animates to its target (the stand-in lands on it at once). */
final class AnimationHelper {
    private AnimationHelper() {
    }

    static StateHolder animateFloat(float target, Object spec, String label, Composer composer) {
        return DisplayKit.follow(target, composer);
    }
}

/** Materializing a modifier, under this name too. */
final class CloseableKt {
    private CloseableKt() {
    }

    static ModifierChain materialize(Composer composer, Modifier modifier) {
        return ModifierNodes.materialize(composer, modifier);
    }

    /** A drawing's alpha (the QR login card's fade, SourceCardContent): drawing only, the modifier is kept. */
    static Modifier alpha(Modifier modifier, float alpha) {
        return modifier;
    }
}

/** A composable lambda remembered at this place, under this name too. */
final class Flow {
    private Flow() {
    }

    static ComposableLambda2 composableLambda(int key, Object block, Composer composer) {
        return ComposableLambda.composableLambda(key, block, composer);
    }

    /** Clipping to a shape (the QR code cards, SourceCardContent): drawing only, the modifier is kept. */
    static Modifier clip(Modifier modifier, Object shape) {
        return modifier;
    }
}

/** The scope a row's content is composed in, under the name ComposeScreenLambda's header uses. */
final class ScopeSmartList {
    static final ScopeSmartList INSTANCE = new ScopeSmartList();

    private ScopeSmartList() {
    }
}

/** A composable lambda remembered at this place, under this name too. */
final class LambdaMemo {
    private LambdaMemo() {
    }

    static ComposableLambda2 remember(int key, Object block, Composer composer) {
        return ComposableLambda.composableLambda(key, block, composer);
    }
}

/** The change flags handed on to a restarted composable, under this name too. */
final class Ints {
    private Ints() {
    }

    static int changedFlags(int flags) {
        return Composer.updateChangedFlags(flags);
    }
}

/** Provides values to locals for the content composed inside, under this name too. */
final class LocalProviders {
    private LocalProviders() {
    }

    static void provide(ProvidedValue[] values, Object content, Composer composer, int changed) {
        Composer2.g(values, content, composer, changed);
    }
}

/** A horizontal alignment by the key's bias, as a spaced arrangement aligns its children. */
final class IconSpec extends Alignment {
    IconSpec(int kind, IconSpecKey key) {
        super(key.bias, 0.0F);
    }
}

/** Focus effects of a menu or dialog: when it closes, the focus goes back to the requester that opened it. */
final class FocusEffects {
    private FocusEffects() {
    }

    static void RestoreFocus(boolean open, Callback3 requester, Callback3 fallback, boolean flag, Composer composer,
            int changed, int defaults) {
        composer.startReplaceGroup(-1138212400);
        Object slot = composer.rememberedValue();
        if (slot == Composer.EMPTY) {
            slot = new boolean[1];
            composer.updateRememberedValue(slot);
        }
        boolean[] wasOpen = (boolean[]) slot;
        if (wasOpen[0] && !open) {
            // Once the composition that saw it close is done (not an effect, which composing the group again would drop).
            composer.afterComposition((kotlin.jvm.functions.Function0<Object>) () -> {
                if (!requester.requestFocus() && fallback != null) {
                    fallback.requestFocus();
                }
                return kotlin.Unit.INSTANCE;
            });
        }
        wasOpen[0] = open;
        composer.endReplaceGroup();
    }
}
