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
}
