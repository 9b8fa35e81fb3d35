/*
 * Stand-in triple of the flags PlaybackService keeps per connected controller: first, whether
 * that controller is active (and takes over next and previous), second and third the flags for
 * previous and next that the session player then offers.
 */
package unnamed;

public final class ControllerFlags {
    public final Object first;
    public final Object second;
    public final Object third;

    public ControllerFlags(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
