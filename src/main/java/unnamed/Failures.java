/*
 * The failures the compiled suspend bodies and node walks raise: an illegal state with its
 * message, and a when without a matching branch.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class Failures {
    private Failures() {
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void noWhenBranch() {
        throw new NoWhenBranchMatchedException();
    }

    public static void noMatchingBranch() {
        throw new NoWhenBranchMatchedException();
    }
}
