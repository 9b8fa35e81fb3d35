/*
 * Continuation for LibraryRepository.readLibrary: s stores the resumed result, sets the sign bit
 * of stateFlags, and re-enters readLibrary with this same object so the call can pick up its saved
 * state.
 */
package unnamed;

public final class ReadLibraryContinuation extends d70 {
    public int label;
    public Object result;
    public vf2 value;
    public int stateFlags;
    public final LibraryRepository owner;

    public ReadLibraryContinuation(LibraryRepository owner, d70 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object s(Object result) {
        this.result = result;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner.readLibrary(this);
    }
}
