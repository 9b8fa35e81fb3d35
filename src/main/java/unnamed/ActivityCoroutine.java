/*
 * Continuation object for MainActivity.loadLyricsPage. Resuming it stores the result, sets the
 * sign bit of coroutineState and calls loadLyricsPage again with this object, which carries label,
 * scope and result between calls.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import tv.prism.MainActivity;

public final class ActivityCoroutine extends ContinuationImpl {
    public SourceScore scope;
    public int label;
    public Object result;
    public int coroutineState;
    public final MainActivity activity;

    public ActivityCoroutine(MainActivity mainActivity, ContinuationImpl continuation) {
        super(continuation);
        activity = mainActivity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        coroutineState |= Integer.MIN_VALUE;
        return MainActivity.loadLyricsPage(activity, null, 0, this);
    }
}
