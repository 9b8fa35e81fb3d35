/*
 * Part of the UI toolkit stand-in (see Composer): the base that AbstractPanel extends, with the
 * int state factory that the screens call through it (intStateOf: an observable int, IntCell).
 */
package unnamed;

public abstract class DelayHelper {
    /** A new observable int holding initial. */
    public static IntCell intStateOf(int initial) {
        return new IntCell(initial);
    }
}
