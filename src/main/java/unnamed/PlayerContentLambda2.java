/*
 * Holds one of two Compose item bodies and renders it when invoked with an item scope, a Composer
 * and change flags. The first constructor sets kind 0 and captures two ActionHandlers and a
 * Callback3. The second sets kind 1 and captures three AttemptCounters. Both also capture the
 * activity, a MutableState, a coroutine scope, a LibraryState and an enabled flag. invoke
 * switches on kind, derives labels from MainActivity queries, builds or reuses callback objects
 * through the composer, chains them onto a Modifier, and hands everything to AacUiUtil.B for kind
 * 0 or AuraUi.l for kind 1.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import tv.prism.MainActivity;

public final class PlayerContentLambda2 implements ComposableBodyFunction {
    /**
     * Typed as Object because its type depends on kind: Callback3 for kind 0, AttemptCounter
     * for kind 1. invoke casts it according to kind.
     */
    public final Object firstCapture;
    /**
     * Set to 0 by the first constructor and 1 by the second. invoke runs the kind 1 body for every
     * value other than 0.
     */
    public final int kind;
    /**
     * An Callback3 for kind 0 or an AttemptCounter for kind 1. thirdCapture is a Callback3 for
     * kind 0 or an AttemptCounter for kind 1.
     */
    public final Object secondCapture;
    public final Object thirdCapture;
    public final MainActivity activity;
    public final MutableState listState;
    public final CoroutineScope scope;
    public final LibraryState callbacks;
    public final boolean enabled;

    /**
     * Argument order differs from field order: the second Callback3 goes to secondCapture and
     * the Callback3 goes to thirdCapture.
     */
    public PlayerContentLambda2(MainActivity mainActivity, Callback3 actionHandler, LibraryState mainScreenState, Callback3 callback, CoroutineScope coroutineScope, Callback3 actionHandler2, MutableState mutableState, boolean isEnabled) {
        this.kind = 0;
        this.activity = mainActivity;
        this.firstCapture = actionHandler;
        this.callbacks = mainScreenState;
        this.thirdCapture = callback;
        this.scope = coroutineScope;
        this.secondCapture = actionHandler2;
        this.listState = mutableState;
        this.enabled = isEnabled;
    }

    public PlayerContentLambda2(MainActivity mainActivity, AttemptCounter attemptCounter, MutableState mutableState, AttemptCounter attemptCounter2, AttemptCounter attemptCounter3, CoroutineScope coroutineScope, LibraryState mainScreenState, boolean isEnabled) {
        this.kind = 1;
        this.activity = mainActivity;
        this.firstCapture = attemptCounter;
        this.listState = mutableState;
        this.secondCapture = attemptCounter2;
        this.thirdCapture = attemptCounter3;
        this.scope = coroutineScope;
        this.callbacks = mainScreenState;
        this.enabled = isEnabled;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        String loadLabel;
        switch (this.kind) {
            case 0:
                AnimatedItemScope animatedItemScope = (AnimatedItemScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int flags = ((Integer) changedArg).intValue();
                // getClass() is called only so that a null scope throws NullPointerException; the
                // scope is not otherwise used.
                animatedItemScope.getClass();
                // The body renders only when composer.S accepts bit 1 of flags together with the
                // test that flags masked with 17 differs from 16; otherwise only composer.V()
                // runs.
                if (composer.S(flags & 1, (flags & 17) != 16)) {
                    MainActivity mainActivity = this.activity;
                    // The artist-specific title and the play-all label are both gated on the same
                    // Objects2.areEqual check of mainActivity.M() against "artist".
                    String sectionTitle = Objects2.areEqual(mainActivity.M(), "artist") ? "热门歌曲" : "歌曲";
                    int size = mainActivity.Q().size();
                    // A count is passed only for a non-empty list: 12 songs gives 12, zero songs
                    // gives null.
                    Integer count = size > 0 ? size : null;
                    // An empty string means no action label. The label is non-empty only for an
                    // artist page with at least one song.
                    String actionLabel = (Objects2.areEqual(mainActivity.M(), "artist") && !mainActivity.Q().isEmpty()) ? "播放全部" : "";
                    Modifier modifierFactory = Modifier.INSTANCE;
                    Callback3 actionHandler = (Callback3) this.firstCapture;
                    Modifier withAction = ComposeUtils2.withAction(modifierFactory, actionHandler);
                    boolean activityChanged = composer.h(mainActivity);
                    LibraryState mainScreenState = this.callbacks;
                    Callback3 callback = (Callback3) this.thirdCapture;
                    boolean switchInputsChanged = activityChanged | composer.f(mainScreenState) | composer.f(callback);
                    Object emptySlot = EmptyMarker.marker;
                    // Every callback object here follows one pattern. It is rebuilt and stored
                    // with composer.l0 when any h/f/g check on its captured inputs returns true,
                    // or when composer.P() returns EmptyMarker.marker; otherwise the returned object
                    // is reused. The checks must cover every value its constructor captures.
                    Object switchLambda = composer.P();
                    if (switchInputsChanged || switchLambda == emptySlot) {
                        switchLambda = new SwitchLambda2(mainActivity, mainScreenState, callback, 5);
                        composer.l0(switchLambda);
                    }
                    Modifier switchModifier = MusicSourceUi.B(withAction, (ValueCallback) switchLambda);
                    CoroutineScope coroutineScope = this.scope;
                    boolean lifecycleChanged = composer.h(coroutineScope) | composer.f(mainScreenState) | composer.h(mainActivity) | composer.f(this.secondCapture);
                    MutableState mutableState = this.listState;
                    boolean stateChanged = lifecycleChanged | composer.f(mutableState);
                    boolean isEnabled = this.enabled;
                    boolean lifecycleInputsChanged = stateChanged | composer.g(isEnabled) | composer.f(callback);
                    Object lifecycleLambda = composer.P();
                    if (lifecycleInputsChanged || lifecycleLambda == emptySlot) {
                        Callback3 actionHandler2 = (Callback3) this.secondCapture;
                        LifecycleLambda newLifecycleLambda = new LifecycleLambda(mainActivity, actionHandler2, coroutineScope, mainScreenState, mutableState, isEnabled, callback);
                        composer.l0(newLifecycleLambda);
                        lifecycleLambda = newLifecycleLambda;
                    }
                    // Modifier order is fixed: the action first, then the switch callback, then
                    // the lifecycle callback, each wrapping the previous result.
                    Modifier lifecycleModifier = ComposeUtils.s0(switchModifier, (ValueCallback) lifecycleLambda);
                    boolean activityChanged2 = composer.h(mainActivity);
                    Object headerAction = composer.P();
                    // MainActivityAction captures only the activity, so only the activity is
                    // checked.
                    if (activityChanged2 || headerAction == emptySlot) {
                        headerAction = new MainActivityAction(mainActivity, 1);
                        composer.l0(headerAction);
                    }
                    AacUiUtil.B(sectionTitle, count, actionLabel, (Action) headerAction, null, lifecycleModifier, "play", true, null, composer, 14155776, 272);
                } else {
                    composer.V();
                }
                return Unit.INSTANCE;
            default:
                AnimatedItemScope animatedItemScope2 = (AnimatedItemScope) scopeArg;
                Composer composer2 = (Composer) composerArg;
                int flags2 = ((Integer) changedArg).intValue();
                animatedItemScope2.getClass();
                if (composer2.S(flags2 & 1, (flags2 & 17) != 16)) {
                    // N() takes precedence over O(). If both are true the loading text shows; if
                    // only O() is true the load-more text shows; if neither is true the all-loaded
                    // text shows.
                    MainActivity mainActivity2 = this.activity;
                    // 应用中文 UI：加载状态
                    if (mainActivity2.N()) {
                        loadLabel = "正在加载…";
                    } else {
                        if (mainActivity2.O()) {
                            loadLabel = "加载更多";
                        } else {
                            loadLabel = "已加载全部";
                        }
                    }
                    boolean clickInputsChanged = composer2.h(mainActivity2) | composer2.f(this.firstCapture);
                    Object emptySlot2 = EmptyMarker.marker;
                    Object clickAction = composer2.P();
                    if (clickInputsChanged || clickAction == emptySlot2) {
                        // IndexedActivityAction receives the first AttemptCounter with tag 11, so
                        // only the activity and firstCapture are checked.
                        clickAction = new IndexedActivityAction(mainActivity2, 11, (AttemptCounter) this.firstCapture);
                        composer2.l0(clickAction);
                    }
                    Action action = (Action) clickAction;
                    Modifier modifierFactory2 = Modifier.INSTANCE;
                    // Opacity is 1.0 only when O() is true and N() is false, which is exactly when
                    // the load-more text shows. The loading and all-loaded states are drawn at
                    // 0.6.
                    Modifier alphaModifier = Closeables.alpha(modifierFactory2, (!mainActivity2.O() || mainActivity2.N()) ? 0.6f : 1.0f);
                    MutableState mutableState2 = this.listState;
                    boolean runnerInputsChanged = composer2.f(mutableState2) | composer2.f(this.secondCapture) | composer2.h(mainActivity2) | composer2.f(this.firstCapture) | composer2.f(this.thirdCapture);
                    Object runner = composer2.P();
                    if (runnerInputsChanged || runner == emptySlot2) {
                        // MultiTaskRunner receives the counters in the order second, first, third,
                        // unlike the field order.
                        runner = new MultiTaskRunner(mainActivity2, mutableState2, (AttemptCounter) this.secondCapture, (AttemptCounter) this.firstCapture, (AttemptCounter) this.thirdCapture, 2);
                        composer2.l0(runner);
                    }
                    Modifier clickable = ConfigSaver.clickable(alphaModifier, (ValueCallback) runner);
                    boolean lifecycleChanged2 = composer2.h(mainActivity2) | composer2.f(this.firstCapture) | composer2.f(this.secondCapture) | composer2.f(this.thirdCapture) | composer2.h(this.scope) | composer2.f(this.callbacks);
                    boolean isEnabled2 = this.enabled;
                    boolean lifecycleInputsChanged2 = lifecycleChanged2 | composer2.g(isEnabled2);
                    Object lifecycleLambda2 = composer2.P();
                    if (lifecycleInputsChanged2 || lifecycleLambda2 == emptySlot2) {
                        // Unlike kind 0, this LifecycleLambda takes the three counters and not the
                        // list state, so the list state is not among its checks.
                        lifecycleLambda2 = new LifecycleLambda(mainActivity2, this.scope, (AttemptCounter) this.firstCapture, (AttemptCounter) this.secondCapture, (AttemptCounter) this.thirdCapture, this.callbacks, isEnabled2);
                        composer2.l0(lifecycleLambda2);
                    }
                    Modifier lifecycleModifier2 = ComposeUtils.s0(clickable, (ValueCallback) lifecycleLambda2);
                    boolean callbacksChanged = composer2.f(this.callbacks);
                    Object callbackAction = composer2.P();
                    if (callbacksChanged || callbackAction == emptySlot2) {
                        callbackAction = new ActionCallback(this.callbacks, 0);
                        composer2.l0(callbackAction);
                    }
                    // The ActionCallback modifier is applied last, outside the lifecycle modifier.
                    AuraUi.button(loadLabel, action, MusicSourceUi.B(lifecycleModifier2, (ValueCallback) callbackAction), false, true, null, null, null, null, 0.0f, false, false, composer2, 196608, 0, 8152);
                } else {
                    composer2.V();
                }
                return Unit.INSTANCE;
        }
    }
}
