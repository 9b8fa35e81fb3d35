/*
 * Job that attaches to a parent at construction and fixes its alive flag once. It follows parent
 * handles upward, starting at the parent, and counts as alive if any ancestor job reports isAlive.
 * isEnabled always returns true.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlinx.coroutines.JobSupport;

public class NestedJob extends JobSupport {
    public final boolean alive;

    public NestedJob(OwnerJob handle) {
        super(true);
        boolean result = true;
        attachParent(handle);

        AtomicReferenceFieldUpdater updater = JobSupport.parentHandleUpdater;
        // Only a parent handle of type CacheKey has a job to follow; any other handle, or none,
        // ends the walk at once.
        ParentHandle parentHandle = (ParentHandle) updater.get(this);
        JobHandleNode node;
        if (parentHandle instanceof CacheKey) {
            node = (CacheKey) parentHandle;
        } else {
            node = null;
        }

        // Walks up the parent chain until a job reports isAlive
        if (node != null) {
            JobSupport job = node.getJob();
            while (true) {
                // The first ancestor reporting alive ends the search with true; a parent that is
                // not alive under a grandparent that is still gives true.
                if (job.isAlive()) {
                    this.alive = result;
                    return;
                }
                ParentHandle nextHandle = (ParentHandle) updater.get(job);
                JobHandleNode nextNode;
                if (nextHandle instanceof CacheKey) {
                    nextNode = (CacheKey) nextHandle;
                } else {
                    nextNode = null;
                }
                // Reaching a job without a CacheKey handle means no ancestor was alive, so alive
                // becomes false.
                if (nextNode == null) {
                    break;
                }
                job = nextNode.getJob();
            }
        }

        result = false;
        this.alive = result;
    }

    @Override
    public final boolean isAlive() {
        return this.alive;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }
}
