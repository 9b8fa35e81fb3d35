/*
 * Runs one of many fixed zero-argument behaviors against a single MutableState, chosen by the case
 * index given at construction. Depending on the index, invoke either calls the Action or
 * ValueCallback stored in the state, or overwrites the state with a fixed label, a Boolean or
 * null. The state is read at call time, so changing its content changes what a later invoke runs,
 * with no new runner needed.
 */
package unnamed;

import kotlin.Unit;
import java.util.List;

public final class ActionRunner implements Action4 {
    /**
     * Selects the branch in invoke and so also fixes what type the state must hold, since each
     * branch casts the stored value its own way.
     */
    public final int caseIndex;
    public final MutableState state;

    public ActionRunner(MutableState mutableState, int i) {
        this.caseIndex = i;
        this.state = mutableState;
    }

    @Override // unnamed.Action
    public final Object invoke() {
        int i = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.state;
        // Each case must match the state's content: a branch that casts to Action throws
        // ClassCastException if the state holds a String or a Boolean.
        switch (i) {
            case 0:
                ((Action) mutableState.getValue()).invoke();
                return unit;
            // Cases 1 to 3 run the stored Action but return Boolean.TRUE rather than Unit, so a
            // caller that reads the result always gets true.
            case 1:
                ((Action) mutableState.getValue()).invoke();
                return Boolean.TRUE;
            case 2:
                ((Action) mutableState.getValue()).invoke();
                return Boolean.TRUE;
            case 3:
                ((Action) mutableState.getValue()).invoke();
                return Boolean.TRUE;
            case 4:
                ((Action) mutableState.getValue()).invoke();
                return unit;
            // Cases 5 and 6 pass a freshly built ScrollState2(3) to the stored callback on every
            // call.
            case 5:
                ((ValueCallback) mutableState.getValue()).invoke(new ScrollState2(3));
                return unit;
            case 6:
                ((ValueCallback) mutableState.getValue()).invoke(new ScrollState2(3));
                return unit;
            case 7:
                ((Action) mutableState.getValue()).invoke();
                return unit;
            case 8:
                // Cases 8, 9, 11 and 12 store fixed text, so for them the state holds a String
                // rather than something callable.
                mutableState.setValue("其他音源 · 切换可播放来源");
                return unit;
            case 9:
                mutableState.setValue("接下来播放 · 查看队列");
                return unit;
            case 10:
                ((Action) mutableState.getValue()).invoke();
                return unit;
            case 11:
                mutableState.setValue("上一首");
                return unit;
            case 12:
                mutableState.setValue("下一首");
                return unit;
            case 13:
                ((Action) mutableState.getValue()).invoke();
                return unit;
            case 14:
                ((Action) mutableState.getValue()).invoke();
                return unit;
            case 15:
                List list = SizeLabels.LABELS;
                // The stored Action must return a Number, and its value is boxed as a Long: an
                // Integer 42 comes back as Long 42.
                return Long.valueOf(((Number) ((Action) mutableState.getValue()).invoke()).longValue());
            case 16:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 17:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 18:
                // Returns the callback's result for "home", cast to Callback3, instead of
                // Unit.
                return (Callback3) ((ValueCallback) mutableState.getValue()).invoke("home");
            case 19:
                ((Action) mutableState.getValue()).invoke();
                return unit;
            case 20:
                ((Action) mutableState.getValue()).invoke();
                return unit;
            case 21:
                ((Action) mutableState.getValue()).invoke();
                return unit;
            case 22:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 23:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 24:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 25:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 26:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 27:
                // Only case 27 clears the state to null.
                mutableState.setValue(null);
                return unit;
            case 28:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            // Any index outside 0 to 28, negatives included, lands here and writes false.
            default:
                mutableState.setValue(Boolean.FALSE);
                return unit;
        }
    }

    /** Runs the entry's action with its step (HotSearchFetcher mode 0: ActionStep kind 4): the action runs, its result is returned. */
    public static Object run(Action3 action, SuspendFunction step) {
        return Action3.run(action);
    }
}
