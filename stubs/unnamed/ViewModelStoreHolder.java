/*
 * Stand-in (see Composer): the view-model store slot of an owner view (ViewModelHolder), one shared
 * instance that is only checked to be there.
 */
package unnamed;

public final class ViewModelStoreHolder {
    public static final ViewModelStoreHolder INSTANCE = new ViewModelStoreHolder();

    private ViewModelStoreHolder() {
    }
}
