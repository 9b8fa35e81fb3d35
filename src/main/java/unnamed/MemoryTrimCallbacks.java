/*
 * Listens for Android memory and configuration callbacks on behalf of a loader held only weakly.
 * It trims the loader's strong and weak caches on memory pressure and tears itself down once the
 * loader is gone. All methods are synchronized on the instance.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;

import java.lang.ref.WeakReference;

public final class MemoryTrimCallbacks implements ComponentCallbacks2, NetworkListener {
    public Context appContext;
    public NetworkMonitor worker;
    public boolean released;
    public final WeakReference ownerRef;
    public boolean enabled;

    public MemoryTrimCallbacks(ImageLoader loader) {
        // Holding the loader weakly means these callbacks do not keep it alive; enabled defaults
        // to true until a monitor reports.
        this.ownerRef = new WeakReference<>(loader);
        this.enabled = true;
    }

    public final synchronized void initialize() {
        ImageLoader loader = (ImageLoader) this.ownerRef.get();
        if (loader != null) {
            // The monitor is built once. loader.options.secondaryEnabled selects MusicSourceUi.createNetworkMonitor, and
            // otherwise a NoopMonitor(12) is used. Its isOnline result seeds enabled.
            if (this.worker == null) {
                NetworkMonitor monitor;
                if (loader.options.secondaryEnabled) {
                    monitor = MusicSourceUi.createNetworkMonitor(loader.context, this);
                } else {
                    monitor = new NoopMonitor(12);
                }
                this.worker = monitor;
                this.enabled = monitor.isOnline();
            }
        } else {
            release();
        }
    }

    public final synchronized void release() {
        // The released flag makes repeat calls do nothing, so unregistering and shutdown happen at
        // most once.
        if (this.released) {
            return;
        }
        this.released = true;
        Context context = this.appContext;
        if (context != null) {
            context.unregisterComponentCallbacks(this);
        }
        NetworkMonitor monitor = this.worker;
        if (monitor != null) {
            monitor.shutdown();
        }
        this.ownerRef.clear();
    }

    @Override
    public final synchronized void onConfigurationChanged(Configuration configuration) {
        if ((ImageLoader) this.ownerRef.get() == null) {
            release();
        }
    }

    @Override
    public final synchronized void onLowMemory() {
        // Low memory is forwarded as level 80, which is ComponentCallbacks2.TRIM_MEMORY_COMPLETE.
        onTrimMemory(80);
    }

    @Override
    public final synchronized void onTrimMemory(int level) {
        ImageLoader loader = (ImageLoader) this.ownerRef.get();
        if (loader != null) {
            // Both caches receive the same level; a loader whose MemoryCaches value is null is
            // left untouched.
            MemoryCaches caches = (MemoryCaches) loader.memoryCache.getValue();
            if (caches != null) {
                caches.strongCache.trimMemory(level);
                caches.weakCache.trimMemory(level);
            }
        } else {
            release();
        }
    }

    /** The monitor's report: the loader's network-dependent work is enabled while online. */
    @Override
    public final synchronized void onConnectivityChange(boolean isOnline) {
        if ((ImageLoader) this.ownerRef.get() == null) {
            release();
            return;
        }
        this.enabled = isOnline;
    }
}
