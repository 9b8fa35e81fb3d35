/*
 * When the lifecycle reports `ON_DESTROY`, it inspects the `InputMethodManager` through the shared
 * `FieldAccessor`, reading its lock, view and active flag. It returns early when the lock or the
 * view is missing, or when the view is still attached to a window.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import androidx.lifecycle.Lifecycle;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import tv.prism.MainActivity;

public final class InputMethodCleaner implements DrawCallback {
    public static final UpdateScope inputMethodStateHolder;
    public final MainActivity activity;

    static {
        // One holder is shared by all instances, and the accessor is fetched through `getValue` on
        // each event.
        inputMethodStateHolder = new UpdateScope(ServiceFactory.reflectionProvider);
    }

    public InputMethodCleaner(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void draw(final LifecycleOwner lifecycleOwner, final Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            final Object systemService = activity.getSystemService("input_method");
            systemService.getClass();
            final InputMethodManager inputMethodManager = (InputMethodManager) systemService;
            final FieldAccessor accessor = (FieldAccessor) InputMethodCleaner.inputMethodStateHolder.getValue();
            final Object lock = accessor.getLock(inputMethodManager);
            if (lock == null) {
                return;
            }
            final boolean active;
            // The view and the active flag are read under the manager's own lock object, so the
            // two values come from one consistent moment.
            synchronized (lock) {
                final View view = accessor.getView(inputMethodManager);
                if (view == null) {
                    return;
                }
                if (view.isAttachedToWindow()) {
                    return;
                }
                active = accessor.isActive(inputMethodManager);
            }
            if (active) {
                inputMethodManager.isActive();
            }
        }
    }
}
