/*
 * The remembered callbacks of PlaybackScreenLambda (a detail page's list with its key handler,
 * its header's button row, and the page header with its back chip), as its calls shape them:
 * the header row's key handler, the back chip's semantics block and pointer handler, and the
 * list's jump to the header that ActivityKeyHandler launches.
 */
package unnamed;

import android.view.KeyEvent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import tv.prism.MainActivity;

/**
 * The header button row's key handler (kind 1): DOWN takes the focus from the row to the first row
 * of the page's list (LibraryState.firstItemHandler); other keys pass on.
 */
final class HeaderKeyHandler implements ValueCallback {
    final MainActivity activity;
    final LibraryState libraryState;
    final CoroutineScope scope;
    final MutableState navController;
    final boolean expanded;

    HeaderKeyHandler(MainActivity activity, LibraryState libraryState, CoroutineScope scope, MutableState navController, boolean expanded) {
        this.activity = activity;
        this.libraryState = libraryState;
        this.scope = scope;
        this.navController = navController;
        this.expanded = expanded;
    }

    @Override
    public Object invoke(Object event) {
        KeyEvent keyEvent = ((KeyEventHolder) event).nativeKeyEvent;
        if (keyEvent.getAction() != KeyEvent.ACTION_DOWN || keyEvent.getKeyCode() != KeyEvent.KEYCODE_DPAD_DOWN) {
            return Boolean.FALSE;
        }
        return Callback3.requestFocus(this.libraryState.firstItemHandler);
    }
}

/**
 * The back chip's semantics block (kind 11): the chip merges its icon and label into one button;
 * the stand-in's nodes keep no role, so it writes no property.
 */
final class PlaybackScreenLambdaHelper implements ValueCallback {
    final MutableState state;
    final int kind;

    PlaybackScreenLambdaHelper(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object receiver) {
        return Unit.INSTANCE;
    }
}

/**
 * The back chip's pointer handler (kind 2): a tap detector; no pointer reaches the TV stand-in,
 * so it returns at once.
 */
final class PointerInputLambda implements androidx.compose.ui.input.pointer.PointerInputEventHandler {
    final MutableState state;
    final int kind;

    PointerInputLambda(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(PointerScope scope, Continuation continuation) {
        return Unit.INSTANCE;
    }
}

/**
 * ActivityKeyHandler's TARGET_A job: the list's focus goes back to the page header's target
 * (isTv says whether the page has the wide header; the target is the same either way).
 */
final class FavoriteToggleJob extends SuspendLambda implements Function2 {
    final boolean isTv;
    final LibraryState repository;
    final Callback3 target;

    FavoriteToggleJob(boolean isTv, LibraryState repository, Callback3 target, Continuation continuation) {
        super(2, continuation);
        this.isTv = isTv;
        this.repository = repository;
        this.target = target;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        FavoriteToggleJob job = (FavoriteToggleJob) create((Continuation) continuation, scope);
        return job.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Continuation continuation, Object scope) {
        return new FavoriteToggleJob(this.isTv, this.repository, this.target, continuation);
    }

    @Override
    public Object invokeSuspend(Object result) {
        KotlinRuntime.throwOnFailure(result);
        Callback3.requestFocus(this.target);
        return Unit.INSTANCE;
    }
}
