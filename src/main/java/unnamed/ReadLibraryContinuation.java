/*
 * Continuation for LibraryRepository.readLibrary: s stores the resumed result, sets the sign bit
 * of stateFlags, and re-enters readLibrary with this same object so the call can pick up its saved
 * state.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ReadLibraryContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public kotlinx.coroutines.sync.Mutex value;
    public int stateFlags;
    public final LibraryRepository owner;

    public ReadLibraryContinuation(LibraryRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner.readLibrary(this);
    }
}
