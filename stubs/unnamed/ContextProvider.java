/*
 * Stand-in for what the session code asks of an owner under this name: the context a call runs in
 * (getContext) or a new session of its own (createSession); as a media source's data source
 * factory, a new data source (createDataSource). An implementer answers the one it supports; the
 * others throw.
 */
package unnamed;

public interface ContextProvider {
    default Object getContext() {
        throw new UnsupportedOperationException("getContext");
    }

    default Object createSession() {
        throw new UnsupportedOperationException("createSession");
    }

    default DataSource3 createDataSource() {
        throw new UnsupportedOperationException("createDataSource");
    }
}
