/*
 * A focus requester: a screen keeps one per focusable place, the node that carries it attaches a
 * target, and requestFocus asks that target to take the focus. It also carries the step that the
 * screens' focus moves read (action). NONE asks nothing; BLOCKED stops a move. Run as a step (the
 * Action3 that the MV controls and CaseTask kind 10 hold it as), it asks for the focus.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.Result.Failure;
import kotlin.jvm.functions.Function0;

public class Callback3 implements Action3 {
    public static final Callback3 NONE = new Callback3();
    public static final Callback3 BLOCKED = new Callback3();

    /** The step the screens' focus moves read from this requester: the requester itself (a song list's first row takes it). */
    public Callback3 action = this;
    /** How many attached focus-anchor nodes carry this requester (FocusAnchorNode). */
    public final AttemptCounter counter = new AttemptCounter(0);
    private final List<Function0<Boolean>> targets = new ArrayList<>();

    /** The requester its focus anchor's node is bound to: itself (the home's hero card, MusicInfoCard). */
    public final Callback3 focusTarget = this;

    /** A value this requester hands on (a style's colour: MultiTaskRunner kind 6). */
    public Object value;

    public final boolean hasValue() {
        return value != null;
    }

    /** Called by the node that carries this requester. */
    public final void attach(Function0<Boolean> target) {
        targets.add(target);
    }

    public final void detach(Function0<Boolean> target) {
        targets.remove(target);
    }

    /** True while some node carries this requester. */
    public final boolean isValid() {
        return !targets.isEmpty();
    }

    public final boolean isActive() {
        return isValid();
    }

    public final boolean isAttached() {
        return isValid();
    }

    public final boolean isAvailable() {
        return isValid();
    }

    /** What a focus-properties scope is pointed at to move the focus here: this requester. */
    public final Callback3 target = this;

    /** The same target under the name EffectDispatcher reads it by. */
    public final Callback3 a = this;

    /** Whether a node carries the requester (EffectDispatcher's name). */
    public final boolean a() {
        return isValid();
    }

    /** Asks the carrying nodes, in order, to take the focus; true when one did. */
    public final boolean requestFocus() {
        if (this == NONE || this == BLOCKED) return false;
        for (Function0<Boolean> target : new ArrayList<>(targets)) {
            if (Boolean.TRUE.equals(target.invoke())) {
                return true;
            }
        }
        return false;
    }

    /** A focus request that may throw (ConfigSaver.isSuccess catches what it throws). */
    public static boolean attempt(Callback3 requester) {
        return requester.requestFocus();
    }

    /** The static form some screens call. */
    public static boolean requestFocus(Callback3 requester) {
        return requester != null && requester.requestFocus();
    }

    /** Puts the focus back on the requester's node (PlaylistReorderJob's anchor). */
    public static boolean reset(Callback3 requester) {
        return requestFocus(requester);
    }

    public static boolean invoke(Callback3 requester) {
        return requestFocus(requester);
    }

    public static boolean request(Callback3 requester) {
        return requestFocus(requester);
    }

    public static boolean a(Callback3 requester) {
        return requestFocus(requester);
    }

    /** Closing a menu hands the focus back to the requester it was opened from. */
    public static boolean close(Callback3 requester) {
        return requestFocus(requester);
    }

    /** Whether the requester can take the focus now: it asks for it. */
    public static boolean canPlay(Callback3 requester) {
        return requestFocus(requester);
    }

    /** The value of a kotlin.Result-like outcome: null when it is a failure. */
    public static Object getOrNull_impl(Object result) {
        return result instanceof Failure ? null : result;
    }

    /** Run as a step: asks for the focus. */
    @Override
    public Object invoke() {
        requestFocus();
        return kotlin.Unit.INSTANCE;
    }

    /** The context a page's reload runs its focus work on (MultiSourceToggler kind 1): the main thread. */
    public final kotlin.coroutines.CoroutineContext getDispatcher() {
        return kotlinx.coroutines.Dispatchers.getMain();
    }
}
