/*
 * Stand-in (see Composer): one entry of a node's EntryTable; dispose releases what it holds.
 */
package unnamed;

public class TableEntry {
    public Runnable onDispose;
    public boolean disposed;

    public void dispose() {
        disposed = true;
        if (onDispose != null) {
            onDispose.run();
        }
    }
}
