/*
 * Shares one RandomAccessFile among FileView instances and counts how many views were opened. A
 * ReentrantLock guards refCount and closed, while the object's monitor guards calls on the file.
 * close marks the wrapper closed and closes the file only when the count is zero.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.locks.ReentrantLock;

public final class RefCountedFile implements Closeable {
    public final RandomAccessFile file;
    public final ReentrantLock lock = new ReentrantLock();
    public int refCount = 0;
    public boolean closed = false;

    public RefCountedFile(final RandomAccessFile file) {
        this.file = file;
    }

    public final FileView openView(final long startOffset) {
        lock.lock();
        try {
            if (closed) {
                throw new IllegalStateException("closed");
            }
            // The count rises under the lock before the view exists, so a concurrent close either
            // sees this reference or makes this call throw.
            refCount++;
        } finally {
            lock.unlock();
        }
        return new FileView(this, startOffset);
    }

    @Override
    public final void close() {
        lock.lock();
        try {
            if (closed) {
                return;
            }
            closed = true;
            // While views remain the file stays open, but the closed flag already rejects new
            // views and size calls.
            if (refCount != 0) {
                return;
            }
        } finally {
            lock.unlock();
        }
        synchronized (this) {
            try {
                this.file.close();
            } catch (IOException e) {
                // close() declares no checked exceptions, so the failure is rethrown unchecked.
                throw RefCountedFile.<RuntimeException>sneakyThrow(e);
            }
        }
    }

    public final long size() throws IOException {
        lock.lock();
        try {
            if (closed) {
                throw new IllegalStateException("closed");
            }
        } finally {
            lock.unlock();
        }
        synchronized (this) {
            return file.length();
        }
    }

    /**
     * Casting to the unchecked type parameter lets a checked IOException leave close without being
     * wrapped.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
