/*
 * A continuation frame for ck2.Y. s stores the resumed result, sets the sign bit of labelState,
 * and calls Y again with this frame.
 */
package unnamed;

public final class SuspendingContinuation extends ContinuationImpl {
  public Object result;
  
  public int labelState;
  
  public long offset;
  
  public SuspendingContinuation(ck2 outer, ContinuationImpl completion) {
    super(completion);
    this.outer = outer;
  }
  
  public final ck2 outer;
  
  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.labelState |= 0x80000000;
    return this.outer.Y(0L, this);
  }
}
