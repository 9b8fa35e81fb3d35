/*
 * Wraps a call to BitmapLoader.resetDiscoveryRoot as a zero-argument function reference. The
 * activity, coroutine scope, focus state and shell focus state are captured at construction so
 * that call() can replay the reset later with the same arguments.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import tv.prism.MainActivity;

public final class DiscoveryResetAction extends FunctionReference implements Action {
    public final int enableFocus;
    public final MainActivity activity;
    public final CoroutineScope scope;
    public final MutableState focusState;
    public final LibraryState shellFocus;

    public DiscoveryResetAction(MainActivity activity, CoroutineScope scope, MutableState focusState, LibraryState shellFocus, int enableFocus) {
        // The super arguments only describe the referenced function; call() below runs the reset
        // directly.
        super(0, BitmapLoader.class, "resetDiscoveryRoot", "PrismApp$resetDiscoveryRoot(Ltv/prism/MainActivity;Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/runtime/MutableState;Ltv/prism/ui/PrismShellFocusState;)V", 0);
        this.enableFocus = enableFocus;
        this.activity = activity;
        this.scope = scope;
        this.focusState = focusState;
        this.shellFocus = shellFocus;
    }

    @Override
    public final Object invoke() {
        Object resetDiscoveryRoot;
        BitmapLoader.resetDiscoveryRoot(this.activity, this.scope, this.focusState, this.shellFocus);
        // Unit is returned after the reset so the reference behaves as a function with no result.
        resetDiscoveryRoot = Unit.INSTANCE;
        return resetDiscoveryRoot;
    }
}
