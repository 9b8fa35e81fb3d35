/*
 * Holds three key-event callbacks, chosen by label according to which constructor was used. Each
 * casts its argument to a KeyEventHolder and acts only on events whose action code is 2 and whose
 * mapped key code matches the target key. When it acts, it launches a coroutine in the stored
 * scope and returns true so the event counts as handled; every other case returns false. The
 * fields are shared slots, and each constructor fills the slots that its invoke branch reads back,
 * so the two sides must change together.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import android.view.KeyEvent;

import java.util.List;

import tv.prism.MainActivity;

/**
 * Key event handlers; {@code label} selects the body. Each returns whether the event was handled.
 */
public final class KeyEventHandler2 implements ValueCallback {
    /**
     * The constructors set 0, 1 and 2. invoke's default branch serves label 2 and any other value.
     */
    public final int label;
    public final Callback3 handler;
    public final CoroutineScope coroutineScope;
    public final Object extra0;
    public final boolean flag;
    public final Object extra1;
    public final Object extra2;

    // label 0
    public KeyEventHandler2(MainActivity activity, Callback3 liveSongFlow,
                            CoroutineScope scope, LibraryState libraryState,
                            boolean showSourceSheet, Callback3 toggleExpand) {
        this.label = 0;
        this.extra0 = activity;
        this.handler = liveSongFlow;
        this.coroutineScope = scope;
        this.extra1 = libraryState;
        this.flag = showSourceSheet;
        this.extra2 = toggleExpand;
    }

    // label 1
    public KeyEventHandler2(boolean isTablet, Callback3 scope,
                            CoroutineScope snackbarController, List libScope,
                            Callback3 window, ListScrollState flowContext) {
        this.label = 1;
        this.flag = isTablet;
        this.handler = scope;
        this.coroutineScope = snackbarController;
        this.extra0 = libScope;
        this.extra1 = window;
        this.extra2 = flowContext;
    }

    // label 2
    public KeyEventHandler2(CoroutineScope scope, Callback3 dispatcher,
                            AudioItem areaActor, List mainInsets,
                            List currentInsets, boolean isPlaying) {
        this.label = 2;
        this.handler = dispatcher;
        this.coroutineScope = scope;
        this.extra0 = areaActor;
        this.flag = isPlaying;
        this.extra1 = mainInsets;
        this.extra2 = currentInsets;
    }

    @Override
    public final Object invoke(Object keyEventObj) {
        Callback3 handler = this.handler;
        CoroutineScope coroutineScope = this.coroutineScope;
        boolean flag = this.flag;
        Object extra0 = this.extra0;
        Object extra1 = this.extra1;
        Object extra2 = this.extra2;

        switch (label) {
            case 0: {
                KeyEventHolder keyEvent = (KeyEventHolder) keyEventObj;
                MainActivity activity = (MainActivity) extra0;
                LibraryState libraryState = (LibraryState) extra1;

                KeyEvent ke = keyEvent.nativeKeyEvent;
                // getClass on the Android KeyEvent acts as a null check before the event is
                // examined.
                ke.getClass();
                boolean result = false;

                // Only action code 2 is handled. Any other event returns false and is left to
                // other handlers.
                if (Objects2.action(ke) == 2) {
                    if (Color3.matches(CoroutineLauncher.mapKeyCode(ke.getKeyCode()), Color3.STEP_BACK_KEY)) {
                        boolean isArtistPage = Objects2.areEqual(activity.getCurrentSongKey(), "artist");

                        // On the "artist" page the event is always consumed, but the step back is
                        // launched only when isEnabledSafe(handler) is false. PollingLoop is given
                        // the current index minus one, so index 3 yields 2.
                        if (isArtistPage) {
                            int curr = activity.getCurrentIndex();
                            if (!Callback3.requestFocus(handler)) {
                                CoroutineLauncher.launch(coroutineScope, null, null,
                                        new PollingLoop(libraryState, curr - 1, handler, null), 3);
                            }
                            result = true;
                        } else if (activity.getSourceList().isEmpty()) {
                            Callback3 sourceSheet = (Callback3) extra2;
                            CoroutineLauncher.launch(coroutineScope, null, null,
                                    new PlaybackFallback(flag, libraryState, sourceSheet, null), 3);
                            result = true;
                        }
                    }
                }
                return result;
            }
            case 1: {
                KeyEventHolder keyEvent = (KeyEventHolder) keyEventObj;
                Callback3 window = (Callback3) extra1;
                ListScrollState flowContext = (ListScrollState) extra2;

                KeyEvent ke = keyEvent.nativeKeyEvent;
                ke.getClass();
                boolean result = false;

                if (Objects2.action(ke) == 2) {
                    if (Color3.matches(CoroutineLauncher.mapKeyCode(ke.getKeyCode()), Color3.RELOAD_KEY)) {
                        // With flag set, the retry goes through handler (RetryCoroutine mode 0).
                        // Without it, the retry goes through window (mode 1), and only when the
                        // extra0 list is non-empty. Each path first cancels the jobs in the
                        // scope's context and then launches.
                        if (flag && !handler.requestFocus()) {
                            ScopeHelpers.cancelAll(coroutineScope.getCoroutineContext());
                            CoroutineLauncher.launch(coroutineScope, null, null,
                                    new RetryCoroutine(handler, flowContext, null, 0), 3);
                            result = true;
                        } else if (!flag && !((List) extra0).isEmpty() && !window.requestFocus()) {
                            ScopeHelpers.cancelAll(coroutineScope.getCoroutineContext());
                            CoroutineLauncher.launch(coroutineScope, null, null,
                                    new RetryCoroutine(window, flowContext, null, 1), 3);
                            result = true;
                        }
                    }
                }
                return result;
            }
            default: {
                KeyEventHolder keyEvent = (KeyEventHolder) keyEventObj;

                KeyEvent ke = keyEvent.nativeKeyEvent;
                ke.getClass();
                boolean result = false;

                if (Objects2.action(ke) == 2) {
                    if (Color3.matches(CoroutineLauncher.mapKeyCode(ke.getKeyCode()), Color3.RELOAD_KEY)) {
                        // Reload is acted on only while handler is not enabled. In that case,
                        // running jobs in the scope's context are cancelled and MultiSourceToggler
                        // is launched with the stored item, flag and both lists.
                        if (!handler.requestFocus()) {
                            ScopeHelpers.cancelAll(coroutineScope.getCoroutineContext());
                            AudioItem areaActor = (AudioItem) extra0;
                            List mainInsets = (List) extra1;
                            List currentInsets = (List) extra2;
                            CoroutineLauncher.launch(coroutineScope, null, null,
                                    new MultiSourceToggler(handler, areaActor, flag,
                                            mainInsets, currentInsets, null), 3);
                            result = true;
                        }
                    }
                }
                return result;
            }
        }
    }
}
