/*
 * The lookup state of one lyric source for the playing song: its status and, once it is ready,
 * the result it found (whose score ranks the sources).
 */
package unnamed;

public final class SourceState {
    public final SourceStatus status;
    public final SourceScore result;

    public SourceState(SourceStatus status) {
        this(status, null);
    }

    public SourceState(SourceStatus status, SourceScore result) {
        this.status = status;
        this.result = result;
    }
}
