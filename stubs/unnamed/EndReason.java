/*
 * Stand-in for why an animation run ended: it reached a bound of its animatable, or it finished.
 */
package unnamed;

public enum EndReason {
    BoundReached,
    Finished
}
