/*
 * Stand-in for the media engine's internal error path: a failure reported here goes to its target
 * (the player, which stops and tells its listeners, as any playback failure).
 */
package unnamed;

public final class ErrorForwarder {
    public interface Target {
        void reportError(PlayerFailure failure);
    }

    public final Target target;

    public ErrorForwarder(Target target) {
        this.target = target;
    }
}
