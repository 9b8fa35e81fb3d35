/*
 * Continuation for the suspending fetchLyrics: invokeSuspend saves the resumed value in result,
 * sets the sign bit of label, and calls fetchLyrics again with null arguments and this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import tv.prism.MainActivity;

public final class MainActivityContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MainActivity activity;

    public MainActivityContinuation(MainActivity mainActivity, ContinuationImpl continuation) {
        super(continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        int i = MainActivity.STATE_IDLE;
        return this.activity.fetchLyrics(null, null, null, this);
    }
}
