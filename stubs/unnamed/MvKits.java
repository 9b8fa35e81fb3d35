/*
 * Part of the UI toolkit stand-in (see Composer and DisplayKits): the toolkit's members under the
 * short names the MV screen (MvPlayerKt) reaches them by — states (hn3, km3, MutableLongValue), animation
 * specs and animated values (nn, ze, kp0, tn3, jr0 with its enter/exit records or0/bt0, ju2's
 * animated visibility), interaction sources and focus requesters (ev0, ne2), drawing and
 * hover modifiers (rj3, tn2, nn), colours (rk, lh) and a few library helpers (lw0). Each is a plain
 * delegation to the stand-in's own function under its full name; an animation lands on its
 * target at once, as everywhere in the stand-in, and the stand-in draws nothing.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlinx.coroutines.CoroutineScope;

/** States: a new state (q), the latest value of a state (u), derived values (h, i). */
final class hn3 {
    private hn3() {
    }

    static MutableState q(Object value) {
        return new StateHolder<Object>(value);
    }

    static StateHolder u(Object value, Composer composer) {
        return States.rememberUpdated(value, composer);
    }

    static ReadOnlyState h(Object calculation) {
        return AnimateKt.derivedState(calculation);
    }

    static ReadOnlyState i(Object calculation, rk2 policy) {
        return AnimateKt.derivedState(calculation);
    }
}

/** An int state (k). */
final class km3 {
    private km3() {
    }

    static AttemptCounter k(int value) {
        return new AttemptCounter(value);
    }
}


/** An easing curve (the stand-in's animations land at once, so a curve is a record). */
class k90 {
    public final String name;

    k90(String name) {
        this.name = name;
    }
}

/** The standard easings: fast-out-slow-in (a, also as a()), linear (c). */
final class kp0 {
    private kp0() {
    }

    static final k90 a = new k90("fastOutSlowIn");
    static final k90 c = new k90("linear");

    static k90 a() {
        return a;
    }
}

/** An animation spec: a tween (duration, easing) or one repeated forever. */
class xk4 implements AnimationSpec {
    public final int durationMs;
    public final Object easing;
    public final RepeatMode repeat;

    xk4(int durationMs, Object easing, RepeatMode repeat) {
        this.durationMs = durationMs;
        this.easing = easing;
        this.repeat = repeat;
    }

    @Override
    public long durationMillis() {
        return durationMs;
    }
}

/** Repeat modes. */
final class tn3 {
    private tn3() {
    }

    static final RepeatMode Restart = RepeatMode.Restart;
    static final RepeatMode Reverse = RepeatMode.Reverse;
}

/** Animation specs (W a tween, I repeated forever) and backgrounds (k with a shape, l a colour). */
final class nn {
    private nn() {
    }

    static xk4 W(int durationMs, int mask, Object easing) {
        return new xk4(durationMs, easing, null);
    }

    static xk4 I(xk4 spec, RepeatMode mode, long offset, int mask) {
        return new xk4(spec.durationMs, spec.easing, mode);
    }

    /** A value worked out on first use (ServiceHolder's input method manager). */
    static kotlin.Lazy O(kotlin.jvm.functions.Function0 initializer) {
        return kotlin.LazyKt.lazy(initializer);
    }

    static Modifier k(Modifier modifier, long color, Object shape) {
        return modifier;
    }

    /** A brush background (a gradient scrim): the stand-in draws nothing. */
    static Modifier j(Modifier modifier, Object brush, Object shape, int mask) {
        return modifier;
    }

    static Modifier l(long color, Modifier modifier) {
        return modifier;
    }
}

/** Animated floats (a, b): the value lands on its target at once. */
final class ze {
    private ze() {
    }

    static UntypedState a(float target, xk4 spec, String label, Composer composer, int changed, int defaults) {
        return b(target, spec, label, composer);
    }

    /** An animated Dp: its value is a dm0. */
    static UntypedState a(float target, xk4 spec, String label, Composer composer) {
        UntypedState value = b(target, spec, label, composer);
        return () -> new dm0(((Number) value.getValue()).floatValue());
    }

    static UntypedState b(float target, xk4 spec, String label, Composer composer) {
        StateHolder holder = AnimateAsState.animateFloat(target, spec, label, composer);
        return holder::getValue;
    }
}

/** Interaction sources (w), focus requesters (v) and the node's key hash (D). */
final class ev0 {
    private ev0() {
    }

    static ne2 w(Composer composer) {
        Object slot = composer.rememberedValue();
        if (slot instanceof ne2) {
            return (ne2) slot;
        }
        ne2 made = new ne2();
        composer.updateRememberedValue(made);
        return made;
    }

    static Callback3 v(Composer composer) {
        Object slot = composer.rememberedValue();
        if (slot instanceof Callback3) {
            return (Callback3) slot;
        }
        Callback3 made = new Callback3();
        composer.updateRememberedValue(made);
        return made;
    }

    static void D(int hash, Composer composer, Object setter, Composer same) {
        ComposerSupport.setCompositeKeyHash(hash, composer, setter, same);
    }

    /** Three strings joined (the account page's banner). */
    static String A(String a, String b, String c) {
        return a + b + c;
    }

    /** Closes three groups in turn, each a node or not as its flag says. */
    static void G(Composer composer, boolean first, boolean second, boolean third) {
        composer.p(first);
        composer.p(second);
        composer.p(third);
    }
}

/** An interaction source: the stand-in's interaction tracker. */
class ne2 extends InteractionTracker {
}

/** Drawing behind the content (r) and the materialized modifier (C). */
final class rj3 {
    private rj3() {
    }

    static Modifier r(Modifier modifier, ValueCallback draw) {
        return FocusHelper.drawBehind(modifier, draw);
    }

    static Modifier C(Composer composer, Modifier modifier) {
        return Closeables.materialize(composer, modifier);
    }

    /** The element that lets a node take the focus (the MV seek area's, on a TV). */
    static final Modifier n = Elements.focusable(Modifier.INSTANCE, true);
}

/** Hover (B: no pointer hovers on the stand-in) and launching a coroutine (D). */
final class tn2 {
    private tn2() {
    }

    static Modifier B(Modifier modifier, ne2 source) {
        return modifier;
    }

    static kotlinx.coroutines.Job D(CoroutineScope scope, Object context, Object start, Object block, int mask) {
        return CoroutineLauncher.launch(scope, null, null, (kotlin.jvm.functions.Function2) block, mask);
    }
}

/** Colours: luminance (i0), blending (h0), the rectangle (j), a crossfade (k) and a canvas (d). */
final class rk {
    private rk() {
    }

    static final Shape j = ShapeDefaults.RECTANGLE;

    static float i0(long color) {
        return UiPrimitives.luminance(color);
    }

    static long h0(long start, long stop, float fraction) {
        return UiPrimitives.lerpColor(start, stop, fraction);
    }

    static void k(Object target, Modifier modifier, Object spec, String label, Object content, Composer composer, int changed) {
        UiPrimitives.crossfade(target, modifier == null ? Modifier.INSTANCE : modifier, spec, label, content, composer, changed);
    }

    static void d(Modifier modifier, ValueCallback draw, Composer composer, int changed) {
        UiPrimitives.canvas(modifier, draw, composer, changed);
    }

    /** A titled section (the account page's card): its title, then its content. */
    static void x(String title, ComposableLambda2 content, Composer composer, int changed) {
        TextComposable.text(title);
        content.invoke(SizedModifierFactory.INSTANCE, composer, 0);
    }

    /** An empty state: its message and one button (OK runs onClick). */
    static void u(String message, String buttonText, u11 onClick, Modifier modifier, boolean compact, Composer composer, int changed, int defaults) {
        TextComposable.text(message);
        AuraUi.button(buttonText, onClick, modifier);
    }

    /** A divider's spacing: the stand-in lays nothing out. */
    static void D(int top, int defaults, Composer composer, Modifier modifier, boolean vertical) {
    }
}

/** Black (n), a vertical gradient (v). */
final class lh {
    private lh() {
    }

    static long n() {
        return Color2.BLACK;
    }

    /** A vertical gradient brush of the colours (a sheet's edge fades): the stand-in draws nothing, so the colours. */
    static Object v(java.util.List<Color2> colors, float startY, float endY, int mask) {
        return colors;
    }
}

/** A counter step (I) and three texts joined (B). */
final class lw0 {
    private lw0() {
    }

    static void I(AnimatableValue counter, int step) {
        counter.h(counter.g() + step);
    }

    static String B(String first, String second, String third) {
        return first + second + third;
    }
}

/** An enter transition: the stand-in's, combined by a. */
final class or0 {
    final Transitions.Enter enter;

    or0(Transitions.Enter enter) {
        this.enter = enter;
    }

    or0 a(or0 other) {
        return new or0(enter.plus(other.enter));
    }
}

/** An exit transition: the stand-in's, combined by a. */
final class bt0 {
    final Transitions.Exit exit;

    bt0(Transitions.Exit exit) {
        this.exit = exit;
    }

    bt0 a(bt0 other) {
        return new bt0(exit.plus(other.exit));
    }
}

/** Transitions: fade in (b), fade out (c), scale in (d), scale out (e). */
final class jr0 {
    private jr0() {
    }

    static or0 b(xk4 spec, int mask) {
        return new or0(Transitions.fadeIn(spec, mask));
    }

    static bt0 c(xk4 spec, int mask) {
        return new bt0(Transitions.fadeOut(spec, mask));
    }

    static or0 d(xk4 spec, float initialScale) {
        return new or0(Transitions.scaleIn(spec, initialScale));
    }

    static bt0 e(xk4 spec, float targetScale) {
        return new bt0(Transitions.scaleOut(spec, targetScale));
    }
}

/** Animated visibility: the content shows while visible (the stand-in animates nothing). */
final class ju2 {
    private ju2() {
    }

    static void n(boolean visible, Modifier modifier, or0 enter, bt0 exit, String label, Object content, Composer composer,
            int changed, int defaults) {
        Visibility.animatedVisibility(visible, modifier, enter.enter, exit.exit, label, content, composer, changed, defaults);
    }
}

/** Range checks: a non-negative long (N); a list's last element (l, Kotlin's last). */
final class xu4 {
    private xu4() {
    }

    static Object l(java.util.List list) {
        return list.get(list.size() - 1);
    }

    static long N(long value) {
        return Math.max(value, 0L);
    }
}

/** A pointer-input modifier keyed on keys (c). */
final class pa4 {
    private pa4() {
    }

    static Modifier c(Modifier modifier, Object keys, PointerInputEventHandler handler) {
        return PointerInput.pointerInput(modifier, keys, handler);
    }

    /** Pointer input keyed by one value (a sheet panel's tap catcher). */
    static Modifier a(Modifier modifier, Object key, PointerInputEventHandler handler) {
        return PointerInput.pointerInput(modifier, key, handler);
    }
}

/** A state's equality policy: F compares values by equals (the derived states read it; the stand-in's derived values always compare so). */
final class rk2 {
    private rk2() {
    }

    static final rk2 F = new rk2();
}
