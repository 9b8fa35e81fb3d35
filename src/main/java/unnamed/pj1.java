/*
 * A handler node tied to one JobSupport q, shared with subclasses that supply k and l. a disposes
 * the node through compare-and-set loops. When this node is the job's whole state, it resets that
 * state; when the job holds a node list, it marks this node removed without locks. q must be set
 * before a, getParent or toString run.
 */
package unnamed;

import kotlinx.coroutines.Job;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class pj1 extends LockFreeLinkedListNode implements DisposableHandle, Incomplete {
    public JobSupport q;

    @Override
    public final void a() {
        JobSupport job = j();
        while (true) {
            AtomicReferenceFieldUpdater stateUpdater = JobSupport.n;
            Object state = stateUpdater.get(job);
            if (!(state instanceof pj1)) {
                // The job holds a node list: mark this node as removed from it
                if (state instanceof Incomplete && ((Incomplete) state).d() != null) {
                    while (true) {
                        AtomicReferenceFieldUpdater nextUpdater = LockFreeLinkedListNode.n;
                        Object next = nextUpdater.get(this);
                        // If next is already marked removed or points back to this node, there is
                        // nothing left to do.
                        if (next instanceof Removed) {
                            return;
                        }
                        if (next == this) {
                            return;
                        }
                        LockFreeLinkedListNode nextNode = (LockFreeLinkedListNode) next;
                        AtomicReferenceFieldUpdater removedUpdater = LockFreeLinkedListNode.p;
                        // The Removed wrapper cached on the successor is reused when present, and
                        // is created and stored otherwise.
                        Removed removed = (Removed) removedUpdater.get(nextNode);
                        if (removed == null) {
                            removed = new Removed(nextNode);
                            removedUpdater.set(nextNode, removed);
                        }
                        do {
                            // The swap succeeds only while next is still the successor. If next
                            // changed, the outer loop reads it again; on success nextNode.f()
                            // runs.
                            if (nextUpdater.compareAndSet(this, next, removed)) {
                                nextNode.f();
                                return;
                            }
                        } while (nextUpdater.get(this) == next);
                    }
                }
                return;
            }
            // Some other single node owns the state, so this node has nothing to detach.
            if (state != this) {
                break;
            }
            // This node is the job's only handler: reset the state
            Empty emptyState = ComposeInternals.i;
            // The reset retries while the state is still this node; if it changed, the outer loop
            // judges it again.
            do {
                if (stateUpdater.compareAndSet(job, state, emptyState)) {
                    return;
                }
            } while (stateUpdater.get(job) == state);
        }
    }

    @Override
    public final boolean b() {
        return true;
    }

    @Override
    public final NodeList d() {
        return null;
    }

    public Job getParent() {
        return j();
    }

    public final JobSupport j() {
        JobSupport job = this.q;
        if (job == null) {
            // An unset q never returns normally: r0 runs, and then null is thrown.
            LayoutUtils.r0("job");
            throw null;
        }
        return job;
    }

    @Override
    public final String toString() {
        return getClass().getSimpleName() + "@" + SupportUtils.D(this) + "[job@" + SupportUtils.D(j()) + "]";
    }

    public abstract boolean k();

    public abstract void l(Throwable th);
}
