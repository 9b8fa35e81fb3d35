/*
 * Wraps one int and, on every get call, returns it boxed when mode is 0; any other mode returns a
 * new ListScrollState built from the value with 0 as its second argument.
 */
package unnamed;

/**
 * Supplies either the stored value itself (mode 0) or a value built from it.
 */
public final class IndexedSupplier implements Action {
    public final int value;
    public final int mode;


    public IndexedSupplier(int v, int mode) {
        this.mode = mode;
        this.value = v;
    }


    @Override
    public final Object invoke() {
        int mode = this.mode;
        int value = this.value;
        switch (mode) {
            default:
                return new ListScrollState(value, 0);
            case 0:
                return value;
        }
    }
}
