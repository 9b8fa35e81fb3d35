/*
 * A small value object chosen by a kind number: the screens keep kinds 15 and 16 as text styles
 * and the player kind 14 as its codec selector; they only hold it. fail is the error of a write
 * that does not fit a shared buffer segment.
 */
package unnamed;

public final class SuspendFallback {
    public final int kind;

    public SuspendFallback(int kind) {
        this.kind = kind;
    }

    public static void fail() {
        throw new IllegalArgumentException();
    }
}
