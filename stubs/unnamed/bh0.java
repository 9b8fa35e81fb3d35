/*
 * Stand-in for the app's touch configuration that the screens read through a composition local
 * (ch0.a): b says whether targets are laid out for touch; a TV is driven by keys, so false.
 */
package unnamed;

public final class bh0 {
    public final boolean b;

    public bh0(boolean b) {
        this.b = b;
    }
}
