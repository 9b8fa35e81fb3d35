/*
 * Stand-in (see Composer) for a toolkit node that observes a value source: the pending state and
 * result of its last read, the callback it hands the value to, the entries it keeps per scope (and
 * the registry they are listed in), invalidate (asks the owning node to run again) and observe
 * (reads the holder's value under the node's observer). The stand-in keeps the fields; invalidate
 * and observe reach the composition through the holder's callback.
 */
package unnamed;

public class HostNode {
    public boolean released;
    public Object pendingState;
    public Object pendingResult;
    public ValueCallback callback;
    public EntryTable entries;
    public MediaRequestCache registry;
    public boolean invalid;

    public void invalidate() {
        invalid = true;
    }

    /** Reads holder's value once now; the stand-in keeps no read observer between frames. */
    public void observe(Object holder, long mask, long flags) {
        invalid = false;
    }

    public void detach(TableEntry entry) {
        if (entries != null) {
            entries.remove(entry);
        }
    }
}
