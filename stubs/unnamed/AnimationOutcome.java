/*
 * Stand-in for the result of an animatable's run: the state it ended in and why it ended.
 */
package unnamed;

public final class AnimationOutcome {
    public final AnimationTarget endState;
    public final EndReason endReason;

    public AnimationOutcome(AnimationTarget endState, EndReason endReason) {
        this.endState = endState;
        this.endReason = endReason;
    }

    @Override
    public String toString() {
        return "AnimationResult(endReason=" + endReason + ", endState=" + endState + ')';
    }
}
