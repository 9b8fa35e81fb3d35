/*
 * Part of the UI toolkit stand-in (see Composer): toolkit members that the screens reach under
 * their own short class names (Compression, ComposableLambdas, Animation, SemanticsHelpers,
 * PointerModifiers, SizedModifierFactory, DpMath). Each is the stand-in member it names elsewhere:
 * the changed flags a restart block passes on, remembered composable lambdas, row measure policies,
 * semantics properties on the node, size modifiers; no pointer reaches the TV stand-in, so a
 * pointer handler only keeps the chain.
 */
package unnamed;

import android.view.KeyEvent;

/** The changed flags a restart block passes on (under five names), a key test, two packed floats. */
final class Compression {
    private Compression() {
    }

    static int updateChangedFlags(int flags) {
        return Composer.updateChangedFlags(flags);
    }

    static int changedFlags(int flags) {
        return Composer.updateChangedFlags(flags);
    }

    static int updateFlags(int flags) {
        return Composer.updateChangedFlags(flags);
    }

    static int changedBits(int flags) {
        return Composer.updateChangedFlags(flags);
    }

    static int bitmask(int flags) {
        return Composer.updateChangedFlags(flags);
    }

    /** Whether event is of the key keyCode. */
    static boolean isKey(int keyCode, KeyEvent event) {
        return event.getKeyCode() == keyCode;
    }

    /** Whether direction is right-to-left, the other way round when reversed. */
    static boolean isRtlLayout(LayoutDirection direction, boolean reversed) {
        return (direction == LayoutDirection.Rtl) != reversed;
    }

    /** x in the high 32 bits, y in the low. */
    static long pack(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }
}

/** The composable lambda of a place (ComposableLambda.i0). */
final class ComposableLambdas {
    private ComposableLambdas() {
    }

    static ComposableLambda2 rememberLambda(int key, Object block, Composer composer) {
        return ComposableLambda.i0(key, block, composer);
    }

    static ComposableLambda2 remember(int key, Object block, Composer composer) {
        return ComposableLambda.i0(key, block, composer);
    }

    static ComposableLambda2 create(int key, Object block, Composer composer) {
        return ComposableLambda.i0(key, block, composer);
    }
}

/** A row's measure policy (Layouts.rowMeasurePolicy). */
final class Animation {
    private Animation() {
    }

    static MeasurePolicy rowMeasurePolicy(Object arrangement, Object alignment, Composer composer, int changed) {
        return Layouts.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }

    static MeasurePolicy policy(Object arrangement, Object alignment, Composer composer, int changed) {
        return Layouts.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }
}

/** Semantics properties set from a semantics block (see SemanticsElement). */
final class SemanticsHelpers {
    static final ActionTarget ON_CLICK = new ActionTarget("OnClick");

    private SemanticsHelpers() {
    }

    static void setDescription(ActionCallback2 semantics, String description) {
        semantics.onAction(ActionTarget.CONTENT_DESCRIPTION, description);
    }

    static void setLabel(ActionCallback2 semantics, String label) {
        semantics.onAction(ActionTarget.CONTENT_DESCRIPTION, label);
    }

    static void setDisabled(ActionCallback2 semantics) {
        semantics.onAction(ActionTarget.DISABLED, kotlin.Unit.INSTANCE);
    }

    /** The node's click action, under label. */
    static void setClickAction(ActionCallback2 semantics, String label, Object action) {
        semantics.onAction(ON_CLICK, action);
    }

    static Modifier semantics(Modifier modifier, boolean mergeDescendants, Object properties) {
        return Elements.semantics(modifier, properties);
    }
}

/** Pointer input on a modifier: no pointer reaches the TV stand-in, so the chain stays. */
final class PointerModifiers {
    private PointerModifiers() {
    }

    static Modifier pointerInput(Modifier modifier, Object key, Object handler) {
        return modifier;
    }

    static Modifier pointerInputTwoKeys(Modifier modifier, Object key1, Object key2, Object handler) {
        return modifier;
    }

    static Modifier withPointerHandler(Modifier modifier, Object key1, Object key2, Object handler) {
        return modifier;
    }
}

/** Size modifiers (BoxLayout). */
final class SizedModifierFactory {
    /** The receiver a sized layout's content is composed in (the account page's titled section). */
    static final SizedModifierFactory INSTANCE = new SizedModifierFactory();

    private SizedModifierFactory() {
    }

    static Modifier size(Modifier modifier, float size) {
        return BoxLayout.size(modifier, size);
    }

    static Modifier height(Modifier modifier, float height) {
        return BoxLayout.height(modifier, height);
    }

    static Modifier fillWidth(Modifier modifier, float fraction) {
        return BoxLayout.fillWidth(modifier, fraction);
    }
}

/** Comparison of two sizes in dp. */
final class DpMath {
    private DpMath() {
    }

    static int compareValues(float a, float b) {
        return Float.compare(a, b);
    }
}

/** Layout helpers: paddings, weight, border, focusable, a spacer in a new group (BoxLayout, Elements, Spacers). */
final class LayoutHelpers {
    private LayoutHelpers() {
    }

    static Object minOf(Dp a, Dp b) {
        return a.value <= b.value ? a : b;
    }

    static boolean objectsEqual(Object a, Object b) {
        return java.util.Objects.equals(a, b);
    }

    /** A child's share of a row or column. */
    static Modifier weight(float weight) {
        return BoxLayout.weight(Modifier.Companion, weight);
    }

    static Modifier padding(Modifier modifier, float start, float top, float end, float bottom) {
        return BoxLayout.padding(modifier, start, top, end, bottom);
    }

    static Modifier paddingAll(Modifier modifier, float all) {
        return BoxLayout.padding(modifier, all);
    }

    static Modifier paddingSymmetric(Modifier modifier, float horizontal, float vertical) {
        return BoxLayout.padding(modifier, horizontal, vertical);
    }

    /** Symmetric padding; mask names the sides left at their default 0. */
    static Modifier paddingSymmetricDefaults(Modifier modifier, float horizontal, float vertical, int mask) {
        return BoxLayout.padding(modifier, horizontal, vertical);
    }

    static Modifier paddingWithDefaults(Modifier modifier, float start, float top, float end, float bottom, int mask) {
        return BoxLayout.padding(modifier, start, top, end, bottom);
    }

    /** A border draws nothing in the stand-in: the chain stays. */
    static Modifier border(Modifier modifier, float width, Object color, Object shape) {
        return modifier;
    }

    /** The pointer icon over the node: no pointer reaches the TV stand-in. */
    static Modifier pointerIcon(Modifier modifier, Object icon) {
        return modifier;
    }

    static Modifier focusableModifier(Modifier modifier, boolean enabled) {
        return Elements.focusable(modifier, enabled);
    }

    /** Opens a replace group of key (the caller ends it) with a spacer of size in it. */
    static void spacerGroup(Composer composer, int key, Modifier modifier, float size, Composer same) {
        composer.startReplaceGroup(key);
        Spacers.spacer(composer, BoxLayout.size(modifier, size));
    }
}

/** Checks, equality, text joins, key-event type, clip, padding and remembered lambdas under one short name. */
final class CommonUtils {
    private CommonUtils() {
    }

    /** Argument check: IllegalArgumentException when false. */
    static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    static void p(boolean condition) {
        checkArgument(condition);
    }

    static boolean areEqual(Object a, Object b) {
        return java.util.Objects.equals(a, b);
    }

    /** A filled dot of radius at a packed centre: the stand-in draws nothing. */
    static void drawDot(DrawScope scope, long color, float radius, long center, Object style, int mask) {
    }

    static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /** The toolkit's key-event type (Objects2.keyEventType). */
    static int getKeyEventType(KeyEvent event) {
        return Objects2.keyEventType(event);
    }

    /** Clipping draws nothing in the stand-in: the chain stays. */
    static Modifier B(Modifier modifier, Object shape) {
        return modifier;
    }

    static Modifier padding(Modifier modifier, float horizontal, float vertical) {
        return BoxLayout.padding(modifier, horizontal, vertical);
    }

    static ComposableLambda2 composableLambda(int key, Object block, Composer composer) {
        return ComposableLambda.i0(key, block, composer);
    }

    static ComposableLambda2 i0(int key, Object block, Composer composer) {
        return ComposableLambda.i0(key, block, composer);
    }
}
