/*
 * The size dimension without a bound: the image keeps its own size along it (Size.DEFAULT uses it
 * for both).
 */
package unnamed;

public final class UndefinedDimension extends ImageDimension {
    public static final UndefinedDimension y = new UndefinedDimension();

    private UndefinedDimension() {
    }

    @Override
    public String toString() {
        return "Undefined";
    }
}
