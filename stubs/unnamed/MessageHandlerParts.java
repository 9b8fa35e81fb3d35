/*
 * Stand-ins for the library pieces that only MessageHandler's kinds 0, 2 and 5 name: a batch of
 * scheduled entries whose jobs are handed to a scheduler, a watcher of a node, and the holder of
 * a player's four position watchers. Nothing in the program builds those kinds; these keep the
 * members that those lines call.
 */
package unnamed;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/** A batch of scheduled entries d, the scheduler c they go to and the handler holder b. */
final class ScheduleHolder {
    HandlerHolder b;
    Scheduler c;
    Iterable d;
}

/** One scheduled entry: its key, its job source, and whether it is due (c) or cancelled (d). */
final class ScheduleEntry {
    Object a;
    EmptyJob b = new EmptyJob();
    boolean c;
    boolean d;
}

/** A job source that has nothing to run: it gives a job that is already complete. */
final class EmptyJob {
    Job d() {
        Job job = JobKt.Job(null);
        ((kotlinx.coroutines.CompletableJob) job).complete();
        return job;
    }
}

/** A node that a watcher reports to: W0 receives the new state and the node's own n. */
final class WatchedNode {
    Object n;
    boolean attached = true;

    void W0(boolean attached, Object state) {
        this.attached = attached;
        this.n = state;
    }
}

/** Watches a node and reports to it through MessageHandler kind 2. */
final class NodeWatcher {
    WatchedNode owner;
}

/** The four position watchers a player's poll handler drives (messages 1 to 4). */
final class PositionPollerHolder {
    Object h;
    Object i;
    Object j;
    Object k;
}

/** The position watcher of message 2: counts its checks. */
final class PositionTracker {
    int checks;

    void a() {
        checks++;
    }
}

/** The position watcher of message 4: counts its notices. */
final class PositionNotifier {
    int notices;

    void a() {
        notices++;
    }
}
