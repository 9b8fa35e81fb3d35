/*
 * Keeps an int size in an observable state created from the constructor argument, with the
 * coroutine scope stored beside it; getSize reads the current value back.
 */
package unnamed;

public final class SizeHolder implements Channel {
    public final CoroutineScope3 scope;
    public final StateHolder sizeState;

    public SizeHolder(int i, CoroutineScope3 scope) {
        this.scope = scope;
        this.sizeState = AnimateKt.mutableStateOf(new SizeState(i));
    }

    public final int getSize() {
        return ((SizeState) this.sizeState.getValue()).size;
    }
}
