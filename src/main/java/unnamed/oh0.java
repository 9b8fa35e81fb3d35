/*
 * The size dimension without a bound: the image keeps its own size along it (Size.DEFAULT uses it
 * for both).
 */
package unnamed;

public final class oh0 extends al4 {
    public static final oh0 y = new oh0();

    private oh0() {
    }

    @Override
    public String toString() {
        return "Undefined";
    }
}
