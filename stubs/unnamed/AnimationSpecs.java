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
     * select, two unused slots, each row's trailing content, the anchor, a flag): one node holding
     * a focusable row per option that shows its label and its trailing content; OK on a row
     * selects that option; BACK dismisses the menu.
     */
    public static void renderChoiceMenu(java.util.List options, int selectedIndex, ValueCallback labelOf, Action onDismiss,
            ValueCallback onSelect, Object offset, Object properties, Object trailing, Object anchor, boolean flag,
            Composer composer, int changed, int defaults) {
        NodeTraversal.register(true, onDismiss, composer, 0, 0);
        Emit.node(Modifier.INSTANCE, () -> {
            for (int i = 0; i < options.size(); i++) {
                Object option = options.get(i);
                composer.startReplaceGroup(i);
                Modifier row = Elements.clickable(Elements.text(Modifier.INSTANCE, String.valueOf(labelOf.invoke(option))),
                        (kotlin.jvm.functions.Function0<Object>) () -> onSelect.invoke(option));
                Emit.node(row, () -> {
                    Invoke.call3(trailing, option, composer, 0);
                    return kotlin.Unit.INSTANCE;
                });
                composer.endReplaceGroup();
            }
            return kotlin.Unit.INSTANCE;
        });
    }
}
