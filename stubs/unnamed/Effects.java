/*
 * Part of the UI toolkit stand-in (see Composer): effects. A launched effect is remembered under its
 * keys; once remembered it runs its suspend block in the composition's coroutine scope (the
 * activity's), and it is cancelled when its keys change or its group leaves the composition. A
 * disposable effect runs its start block when remembered and its dispose result when forgotten.
 */
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

public final class Effects {
    public static final SpacedAlignedArrangement arrangementStart = Arrangements.START;
    public static final SpacedAlignedArrangement arrangementTop = Arrangements.START;

    private Effects() {
    }

    /** The coroutine scope of composer's composition (the host's), or a main-thread one. */
    /** modifier then element. */
    public static Modifier then(Modifier modifier, Modifier element) {
        return modifier.then(element);
    }

    /** The key handler of a node (the QR pairing page's keys): onKeyEvent. */
    public static Modifier withHandler(Modifier modifier, ComposableFunction handler) {
        return Elements.onKeyEvent(modifier, handler);
    }

    public static CoroutineScope scopeOf(Composer composer) {
        if (composer != null && composer.effectScope != null) {
            return composer.effectScope;
        }
        return CoroutineScopeKt.CoroutineScope(
                SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain().getImmediate()));
    }

    /** A remembered coroutine: launched when remembered, cancelled when forgotten. */
    static final class Launched implements LifecycleListener {
        final CoroutineScope scope;
        final Object block;
        Job job;

        Launched(CoroutineScope scope, Object block) {
            this.scope = scope;
            this.block = block;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onAttach() {
            if (job != null) {
                return;
            }
            Function2<CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> body;
            if (block instanceof Function2) {
                body = (Function2<CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object>) block;
            } else {
                body = (s, c) -> Invoke.call2(block, s, c);
            }
            job = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, body);
        }

        @Override
        public void onDetach() {
            if (job != null) {
                job.cancel(null);
            }
        }

        @Override
        public void onReset() {
            onDetach();
        }
    }

    /** Runs block (a suspend function of (scope, continuation)) while keys stay the same. */
    /** launched with the block first (the player screens' order). */
    public static void launched(Object block, Composer composer, Object key) {
        launched(composer, block, key);
    }

    public static void launched(Composer composer, Object block, Object... keys) {
        composer.startReplaceGroup(1036442245);
        boolean changed = false;
        for (Object key : keys) {
            changed |= composer.changed(key);
        }
        Object slot = composer.rememberedValue();
        if (changed || slot == Composer.EMPTY) {
            composer.updateRememberedValue(new Launched(scopeOf(composer), block));
        }
        composer.endReplaceGroup();
    }

    /** A remembered start/dispose pair. */
    static final class Disposable extends DisposableScope implements LifecycleListener {
        final Object start;
        Object onDispose;

        Disposable(Object start) {
            this.start = start;
        }

        @Override
        public void onAttach() {
            onDispose = Invoke.call1(start, this);
        }

        @Override
        public void onDetach() {
            if (onDispose != null) {
                Object d = onDispose;
                onDispose = null;
                if (d instanceof Runnable) {
                    ((Runnable) d).run();
                } else if (d instanceof kotlin.jvm.functions.Function0) {
                    ((kotlin.jvm.functions.Function0<?>) d).invoke();
                } else {
                    try {
                        d.getClass().getMethod("dispose").invoke(d);
                    } catch (ReflectiveOperationException ignored) {
                        // a dispose result without a dispose method has nothing to undo
                    }
                }
            }
        }

        @Override
        public void onReset() {
            onDetach();
        }
    }

    /** Runs start (scope -> dispose result) when remembered, the result when forgotten. */
    public static void disposable(Composer composer, Object start, Object... keys) {
        composer.startReplaceGroup(-1371986847);
        boolean changed = false;
        for (Object key : keys) {
            changed |= composer.changed(key);
        }
        Object slot = composer.rememberedValue();
        if (changed || slot == Composer.EMPTY) {
            composer.updateRememberedValue(new Disposable(start));
        }
        composer.endReplaceGroup();
    }

    /** A coroutine scope that lives as long as the place of the composition that remembers it. */
    public static final class RememberedScope implements CoroutineScope, LifecycleListener, EffectScope, LaunchScope {
        private final kotlin.coroutines.CoroutineContext context;

        RememberedScope(CoroutineScope parent) {
            context = parent.getCoroutineContext()
                    .plus(SupervisorKt.SupervisorJob((Job) parent.getCoroutineContext().get(Job.Key)));
        }

        @Override
        public kotlin.coroutines.CoroutineContext getCoroutineContext() {
            return context;
        }

        @Override
        public void onAttach() {
        }

        @Override
        public void onDetach() {
            CoroutineScopeKt.cancel(this, null);
        }

        @Override
        public void onReset() {
            onDetach();
        }
    }

    /** A new scope for the coroutines a place of the composition starts; the caller remembers it. */
    public static CoroutineScope newScope(Composer composer) {
        return new RememberedScope(scopeOf(composer));
    }

    /**
     * A scope for coroutines that this place of the composition starts from its handlers. Its
     * callers remember it in their own slot (the compiled remember of a coroutine scope), so it is
     * not remembered here too: a second slot would be dropped, and the scope cancelled, on the next
     * composition, which skips this call.
     */
    public static CoroutineScope rememberScope(Composer composer) {
        return newScope(composer);
    }

    // ---- the effect functions under the names the screens call them by --------------------------

    public static void LaunchedEffect(Object[] keys, Object block, Composer composer) {
        launched(composer, block, keys);
    }

    public static void launchedEffectKeys(Object[] keys, Object block, Composer composer) {
        launched(composer, block, keys);
    }

    public static void launchedWithKeys(Object[] keys, Object block, Composer composer) {
        launched(composer, block, keys);
    }

    public static void launchedEffect(Object block, Composer composer, Object key) {
        launched(composer, block, key);
    }

    public static void launchedEffect(Object key1, Object key2, Object block, Composer composer) {
        launched(composer, block, key1, key2);
    }

    public static void launchedEffect2(Object key1, Object key2, Object block, Composer composer) {
        launched(composer, block, key1, key2);
    }

    public static void launchedEffectKeys(Object key1, Object key2, Object block, Composer composer) {
        launched(composer, block, key1, key2);
    }

    public static void launchedEffect3(Object key1, Object key2, Object key3, Object block, Composer composer) {
        launched(composer, block, key1, key2, key3);
    }

    public static void runEffect(Object block, Composer composer, Object key) {
        launched(composer, block, key);
    }

    public static void disposableEffect(Object key, Object effect, Composer composer) {
        disposable(composer, effect, key);
    }

    public static void disposableEffect(Object key1, Object key2, Object effect, Composer composer) {
        disposable(composer, effect, key1, key2);
    }

    public static void disposableEffectKeys(Object[] keys, Object effect, Composer composer) {
        disposable(composer, effect, keys);
    }

    /** Runs effect after every composition of this place that succeeds. */
    public static void sideEffect(Object effect, Composer composer) {
        composer.afterComposition(effect);
    }

    /** Pads the modifier by the insets' padding (the player screen's system bars). */
    static Modifier insetsPadding(Modifier modifier, InsetPadding padding) {
        return padding.apply(modifier);
    }

    public static Modifier onKeyEvent(Modifier modifier, Object handler) {
        return Elements.onKeyEvent(modifier, handler);
    }
}
