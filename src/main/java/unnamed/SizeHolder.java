/*
 * Keeps an int size in an observable state created from the constructor argument, with the
 * coroutine scope stored beside it; getSize reads the current value back.
 */
package unnamed;

public final class SizeHolder implements Channel, Helper, InputModeSource {
    public final CoroutineScope3 scope;
    public final StateHolder sizeState;

    public SizeHolder(int i, CoroutineScope3 scope) {
        this.scope = scope;
        this.sizeState = AnimateKt.mutableStateOf(new SizeState(i));
    }

    public final int getSize() {
        return ((SizeState) this.sizeState.getValue()).size;
    }

    @Override
    public final int currentMode() {
        return getSize();
    }

    /** The mode of this device does not change, so only it is granted. */
    @Override
    public final boolean requestInputMode(int mode) {
        return mode == getSize();
    }
}
