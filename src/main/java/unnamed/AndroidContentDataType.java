/*
 * Wraps an int type as a value: two instances are equal when their ints match, the int serves as
 * its own hash, and toString labels it androidAutofillType.
 */
package unnamed;

public final class AndroidContentDataType {
    public final int type;

    public AndroidContentDataType(int type) {
        this.type = type;
    }

    public final boolean equals(Object obj) {
        if (obj instanceof AndroidContentDataType) {
            return this.type == ((AndroidContentDataType) obj).type;
        }
        return false;
    }

    public final int hashCode() {
        return this.type;
    }

    public final String toString() {
        return StringConcat.concat("AndroidContentDataType(androidAutofillType=", this.type, ")");
    }
}
