/*
 * Stand-in for the UI toolkit's restart scope (see Composer): endRestartGroup returns it, the body
 * stores in `block` how to run itself again (a function of composer and changed flags), and a write
 * to a state that the body read invalidates it, so the composer runs that block again.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;

public class ScopeUpdate {
    /** Runs the body again: (composer, changed) -> Unit, under whatever function name it has. */
    public Object block;
    public boolean invalid;
    /** Told when the scope changes (the legacy text field's). */
    public ScopeHandler handler;
    final Composer composer;
    Composer.Group group;
    PersistentMap locals;
    long parentHash;
    final ArrayList<HashSet<ScopeUpdate>> reads = new ArrayList<>();
    /** The reads of the last run, given back when the body is skipped (keepReads). */
    final ArrayList<HashSet<ScopeUpdate>> kept = new ArrayList<>();

    public ScopeUpdate(Composer composer) {
        this.composer = composer;
    }

    public void updateScope(Object block) {
        this.block = block;
    }

    /** updateScope under its short name (the MV screen's restart). */
    public void e(Object block) {
        this.block = block;
    }

    /** The restart block under the other names callers store it by (updateScope, updateBlock, d). */
    public Object getUpdateScope() {
        return block;
    }

    public void setUpdateScope(Object block) {
        this.block = block;
    }

    public Object getUpdateBlock() {
        return block;
    }

    public void setUpdateBlock(Object block) {
        this.block = block;
    }

    public Object getD() {
        return block;
    }

    public void setD(Object block) {
        this.block = block;
    }

    Object restartBlock() {
        return block;
    }

    void startRead() {
        for (HashSet<ScopeUpdate> r : reads) {
            r.remove(this);
        }
        kept.clear();
        kept.addAll(reads);
        reads.clear();
    }

    /** A skipped body still follows what its last run read. */
    void keepReads() {
        for (HashSet<ScopeUpdate> r : kept) {
            if (r.add(this)) {
                reads.add(r);
            }
        }
        kept.clear();
    }

    /** Asks the composer to run this scope again. */
    public void invalidate() {
        invalid = true;
        composer.invalidate(this);
    }

    void release() {
        startRead();
        kept.clear();
        invalid = false;
        group = null;
    }
}
