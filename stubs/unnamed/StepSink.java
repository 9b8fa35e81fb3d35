/*
 * Stand-in for the UI toolkit's applier as the composition's change operations name it (see
 * Composer): the stand-in applies no change lists, so it has no members of its own.
 */
package unnamed;

public interface StepSink {
}
