/*
 * Stand-in for the UI toolkit's mutator: one holder of a mutation gate (a scroll or drag), with its
 * priority (a) and the job running it (b), which a higher-priority mutator cancels.
 */
package unnamed;

public final class Mutator {
    /** How strongly a mutation holds the gate: a later one of lower priority is refused. */
    public enum Priority {
        Default,
        UserInput,
        PreventUserInput
    }

    public final Priority a;
    public final kotlinx.coroutines.Job b;

    public Mutator(Priority priority, kotlinx.coroutines.Job job) {
        this.a = priority;
        this.b = job;
    }
}
