/*
 * A ResponseBody that wraps an optional BufferedSource together with BaseCallback options. close
 * marks the body closed and quietly closes the source; after that, getSource throws
 * IllegalStateException. Both methods synchronise on the instance, so a close on one thread is
 * seen by the next getSource.
 */
package unnamed;

import okio.BufferedSource;

public final class SourceWrapper extends ResponseBody {
    /**
     * Set only by close and never cleared.
     */
    public boolean closed;
    public final BaseCallback options;
    public final BufferedSource source;

    public SourceWrapper(BufferedSource bufferedSource, BaseCallback baseCallback) {
        this.options = baseCallback;
        this.source = bufferedSource;
    }

    @Override
    public final synchronized void close() {
        this.closed = true;
        BufferedSource bufferedSource = this.source;
        if (bufferedSource != null) {
            UriUtils.closeQuietly(bufferedSource);
        }
    }

    @Override
    public final BaseCallback getOptions() {
        return this.options;
    }

    @Override
    public final synchronized BufferedSource getSource() {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        BufferedSource bufferedSource = this.source;
        if (bufferedSource == null) {
            Defaults.instance.getClass();
            throw null;
        }
        return bufferedSource;
    }
}
