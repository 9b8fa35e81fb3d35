/*
 * Stand-in for the image loader's image source (not okhttp3.ResponseBody, which the build's network
 * code always names in full or imports by itself): a closable body that gives its BufferedSource and
 * the options it was made with. SourceWrapper is the one kind: it stops giving the source once
 * closed.
 */
package unnamed;

import java.io.Closeable;

import okio.BufferedSource;

public abstract class ResponseBody implements Closeable {
    /** The options the body was made with. */
    public abstract BaseCallback getOptions();

    /** The body's bytes, for reading. */
    public abstract BufferedSource getSource();

    @Override
    public abstract void close();
}
