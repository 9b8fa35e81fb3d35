/*
 * Keeps one cached value. When setValue receives a different value, the listener set is handed to
 * a ListenerNotifier run on the scheduler's executor. Subclasses supply load, start and stop.
 */
package unnamed;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.List;

public abstract class ValueNotifier {
    public final Context appContext;
    public final Scheduler scheduler;
    public final LinkedHashSet listeners = new LinkedHashSet();
    public final Object lock = new Object();
    public Object cachedValue;

    public abstract Object load();
    public abstract void start();
    public abstract void stop();

    public ValueNotifier(Context context, Scheduler scheduler) {
        this.scheduler = scheduler;
        // Only the application context is kept, not the context passed in.
        Context applicationContext = context.getApplicationContext();
        applicationContext.getClass();
        this.appContext = applicationContext;
    }

    public final void setValue(Object value) {
        synchronized (this.lock) {
            Object obj = this.cachedValue;
            // A null cache always counts as a change, and equal values are dropped. Because
            // obj.equals(null) is false, setValue(null) after a non-null value still notifies.
            if (obj == null || !obj.equals(value)) {
                this.cachedValue = value;
                List copy = CollectionUtils.toList(this.listeners);
                scheduler.executor.execute(new ListenerNotifier(copy, 9, this));
            }
        }
    }

}
