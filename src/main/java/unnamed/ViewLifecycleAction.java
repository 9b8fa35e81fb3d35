/*
 * Runs one of several operations on the `FragmentHost`, chosen by `index` when invoked. 0 starts
 * the timer, 1 clears the cache, 2 saves and returns the view's hierarchy state, 3 releases the
 * host, and 4 attaches the view. Any other index detaches the view.
 */
package unnamed;

import kotlin.Unit;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;

public final class ViewLifecycleAction implements Action {
    public final int index;
    public final FragmentHost fragment;

    public ViewLifecycleAction(final FragmentHost fragment, final int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        final int index = this.index;
        final Unit instance = Unit.INSTANCE;
        final FragmentHost fragment = this.fragment;
        switch (index) {
            default: {
                final View view = fragment.view;
                fragment.detacher.detach(view);
                return instance;
            }
            case 4: {
                final View view = fragment.view;
                fragment.attacher.attach(view);
                return instance;
            }
            case 3: {
                FragmentHost.release(fragment);
                return instance;
            }
            case 2: {
                final SparseArray<Parcelable> sparseArray = new SparseArray<>();
                fragment.view.saveHierarchyState(sparseArray);
                // Only this branch returns something other than `Unit`: a fresh `SparseArray`
                // holding the view's saved state.
                return sparseArray;
            }
            case 1: {
                fragment.cache.clear();
                return instance;
            }
            case 0: {
                TimerHolder.start(fragment);
                return instance;
            }
        }
    }
}
