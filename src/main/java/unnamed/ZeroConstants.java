/*
 * Holds a zero int and a constraints value packed from four zeros, both set once when the class
 * loads.
 */
package unnamed;

public abstract class ZeroConstants {
    public static final int zeroInt;
    public static final long zeroConstraints;

    static {
        zeroInt = 0;
        zeroConstraints = ConstraintPacking.pack(0, 0, 0, 0);
    }
}
