/*
 * Cursor over long samples exposing length, next and position.
 */
package unnamed;

public interface LongSampleCursor {
    public static final MediaUtils EMPTY_CURSOR = new MediaUtils(2);

    public long length();

    public boolean next();

    public long position();
}
