/*
 * Holds a labelled color value in one of two forms: a string (type 1 requires a 0x or 0X prefix)
 * or, as type 2, a numeric amount with a null string.
 */
package unnamed;

import java.util.Objects;

public final class ColorValue {

    public final String label;
    public final int type;
    public final double amount;
    public final String hexColor;

    public ColorValue(String label, int type, String hexColor) {
        // br2.A receives true for every type other than 1, so only type 1 checks the prefix; for
        // type 1 a null hexColor fails at startsWith.
        br2.A(type != 1 || hexColor.startsWith("0x") || hexColor.startsWith("0X"));

        this.label = label;
        this.type = type;
        this.hexColor = hexColor;
        this.amount = 0.0;
    }

    public ColorValue(String label, double amount) {
        this.label = label;
        this.type = 2;
        this.amount = amount;
        this.hexColor = null;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ColorValue)) return false;
        ColorValue that = (ColorValue) o;
        // Double.compare treats NaN as equal to NaN and tells 0.0 from -0.0, which matches the
        // boxed amount that Objects.hash uses.
        return type == that.type && Double.compare(amount, that.amount) == 0 && Objects.equals(label, that.label) && Objects.equals(hexColor, that.hexColor);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(label, type, amount, hexColor);
    }

}
