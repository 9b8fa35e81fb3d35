/*
 * Continuation that stores the resumed result and re-enters owner.f with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ResumeContinuation extends ContinuationImpl {
	public int label;
	public Object result;
	public final ListScrollState owner;

	public ResumeContinuation(ListScrollState owner, ContinuationImpl completion) {
		super(completion);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// Only the sign bit is set and the lower bits are kept, so label 1 becomes 0x80000001.
		this.label = this.label | Integer.MIN_VALUE;
		return this.owner.f(0, this);
	}
}
