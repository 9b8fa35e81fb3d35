/*
 * Passes an exception and an int unchanged to the ua0 constructor.
 */
package unnamed;

public final class CodedException2 extends ua0 {
    public CodedException2(Exception ex, int i) {
        super(ex, i);
    }
}
