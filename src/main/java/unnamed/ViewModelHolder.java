/*
 * Holds an AndroidOwner as lifecycle plus a mutable viewModelState slot, which the constructor
 * leaves null.
 */
package unnamed;

public final class ViewModelHolder implements StoreProvider {
    public ViewModelStoreHolder viewModelState;
    public final AndroidOwner lifecycle;

    public ViewModelHolder(AndroidOwner owner) {
        this.lifecycle = owner;
        ViewModelStoreHolder.INSTANCE.getClass();
    }
}
