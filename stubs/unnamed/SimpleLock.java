/*
 * Stand-in (see Composer): a coroutine lock (a kotlinx Mutex) held by an update holder.
 */
package unnamed;

public final class SimpleLock {
    public final kotlinx.coroutines.sync.Mutex mutex = kotlinx.coroutines.sync.MutexKt.Mutex(false);

    public boolean tryLock() {
        return mutex.tryLock(null);
    }

    public void unlock() {
        mutex.unlock(null);
    }
}
