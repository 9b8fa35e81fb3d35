/*
 * Stand-in for the UI toolkit's repeat mode: each run of a repeated animation starts over, or runs
 * back the way it came.
 */
package unnamed;

public enum RepeatMode {
    Restart,
    Reverse
}
