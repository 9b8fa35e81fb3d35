/*
 * Stand-in for the UI toolkit's animation-spec factories, as Java callers reach them. mask carries
 * the left-out arguments of each: for tween bit 2 the delay (0) and bit 4 the easing (fast out,
 * slow in); for spring (U, springy) bit 1 the damping ratio (1), bit 2 the stiffness (1500), bit 4
 * the visibility threshold; for infiniteRepeatable bit 2 the repeat mode (restart) and bit 4 the
 * start offset. timed is tween under the name its Kotlin caller uses. getExecutor runs background
 * work one task after another; isActive tells whether the context's job still runs. background
 * and backgroundBrush add a BackgroundElement (a colour or a brush in a shape) to a modifier.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AnimationSpecs {
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "background");
        thread.setDaemon(true);
        return thread;
    });

    public static TweenSpec tween(int duration, int mask, Easing easing) {
        return new TweenSpec(duration, 0, (mask & 4) != 0 || easing == null ? Easing.FAST_OUT_SLOW_IN : easing);
    }

    public static TweenSpec tween(int duration, int delay, Easing easing, int mask) {
        return new TweenSpec(duration, (mask & 2) != 0 ? 0 : delay, (mask & 4) != 0 || easing == null ? Easing.FAST_OUT_SLOW_IN : easing);
    }

    public static TweenSpec timed(int duration, int mask, Easing easing) {
        return tween(duration, mask, easing);
    }

    public static SpringSpec U(float dampingRatio, float stiffness, Object visibilityThreshold, int mask) {
        return new SpringSpec((mask & 1) != 0 ? 1.0F : dampingRatio, (mask & 2) != 0 ? 1500.0F : stiffness, (mask & 4) != 0 ? null : visibilityThreshold);
    }

    public static SpringSpec springy(float dampingRatio, float stiffness, Object visibilityThreshold, int mask) {
        return U(dampingRatio, stiffness, visibilityThreshold, mask);
    }

    public static RepeatableSpec infiniteRepeatable(AnimationSpec animation, RepeatMode repeatMode, long initialStartOffset, int mask) {
        return new RepeatableSpec(-1, animation, (mask & 2) != 0 || repeatMode == null ? RepeatMode.Restart : repeatMode, (mask & 4) != 0 ? 0L : initialStartOffset);
    }

    public static Modifier background(Modifier modifier, long color, Object shape) {
        return modifier.then(new BackgroundElement(color, null, shape));
    }

    public static Modifier backgroundBrush(Modifier modifier, Brush brush, Object shape, int mask) {
        return modifier.then(new BackgroundElement(0L, brush, (mask & 2) != 0 ? null : shape));
    }

    public static Executor getExecutor() {
        return EXECUTOR;
    }

    public static boolean isActive(kotlin.coroutines.CoroutineContext context) {
        return kotlinx.coroutines.JobKt.isActive(context);
    }

    /** The trailing content a choice menu's rows get when the field gives none: nothing. */
    public static final Action2 defaultTrailing = (option, composer, changed) -> kotlin.Unit.INSTANCE;

    /**
     * A choice field's drop-down menu (options, the selected index, the label of an option, dismiss,
     * select, two unused slots, each row's trailing content, the anchor, a flag that warns of a
     * selection no option holds): the first commit's OptionListContent with the menu's own state
     * (its measured size, the empty list's and the rows' focus places, the focused row); OK on a
     * row selects its option; BACK dismisses the menu.
     */
    @SuppressWarnings("unchecked")
    public static void renderChoiceMenu(java.util.List options, int selectedIndex, ValueCallback labelOf, Action onDismiss,
            ValueCallback onSelect, Object offset, Object properties, Object trailing, Object anchor, boolean flag,
            Composer composer, int changed, int defaults) {
        NodeTraversal.register(true, onDismiss, composer, 0, 0);
        composer.startReplaceGroup(-1740350471);
        Object slot = composer.rememberedValue();
        if (slot == Composer.EMPTY) {
            slot = new Object[]{StateFactory.createState(null), new Callback3(), new java.util.ArrayList<Callback3>(),
                    new AttemptCounter(-1), StateFactory.createState(0.0F)};
            composer.updateRememberedValue(slot);
        }
        Object[] state = (Object[]) slot;
        java.util.List<Callback3> rows = (java.util.List<Callback3>) state[2];
        while (rows.size() < options.size()) {
            rows.add(new Callback3());
        }
        ComposableBodyFunction rowContent = (option, c, rowChanged) -> Invoke.call3(trailing, option, c, rowChanged);
        new OptionListContent(0.0F, 0.0F, 0.0F, 0.0F, DpFactory.DEFAULT, (PrismColors) composer.consume(AuraUi.paletteLocal),
                (ReadOnlyState) state[4], (MutableState) state[0], flag, null, options, selectedIndex, onDismiss, (Callback3) state[1],
                rows, onSelect, (AttemptCounter) state[3], rowContent, labelOf, null).invoke(composer, 0);
        composer.endReplaceGroup();
    }
}
