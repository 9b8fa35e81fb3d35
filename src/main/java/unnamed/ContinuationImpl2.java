/*
 * Suspension state for MediaRequestCache.getCount. Resuming stores the result, sets the top bit of
 * label and re-enters getCount with this object, so the call continues from the saved label.
 */
package unnamed;

public final class ContinuationImpl2 extends ContinuationImpl {
    public final MediaRequestCache owner;
    public kotlinx.coroutines.sync.Mutex flow;
    public String key;
    public Object result;
    public int label;

    public ContinuationImpl2(MediaRequestCache cache, ContinuationImpl continuation) {
        super(continuation);
        this.owner = cache;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.getCount(null, this);
    }
}
