/*
 * A request the library state waits on: the id that LibraryState.startRequest issued and the key
 * of what was asked. Only a result carrying the same id may clear it.
 */
package unnamed;

public final class PendingRequest {
    public final long id;
    public final PluginKey key;

    public PendingRequest(long id, PluginKey key) {
        this.id = id;
        this.key = key;
    }
}
