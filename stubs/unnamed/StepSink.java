/*
 * Stand-in for the UI toolkit's applier as the composition's change operations name it (see
 * Composer): the operations that the change steps call on it. The stand-in applies no change lists,
 * so nothing implements it.
 */
package unnamed;

public interface StepSink {
    /** The single call of FlushStep, an operation with no arguments. */
    void d();

    /** Moves the applier's current node up to its parent (RepeatSkipStep repeats it). */
    void skip();
}
