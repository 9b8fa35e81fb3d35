/*
 * Value wrapper around one int: two instances are equal exactly when their ints match, the hash is
 * the int itself, and toString prints it inside the labelled form.
 */
package unnamed;

public final class IndirectPointerAxis {
    public final int value;

    public IndirectPointerAxis(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof IndirectPointerAxis)) {
            return false;
        }
        int thatValue = ((IndirectPointerAxis) other).value;
        return this.value == thatValue;
    }

    @Override
    public final int hashCode() {
        return this.value;
    }

    @Override
    public final String toString() {
        return "IndirectPointerEventPrimaryDirectionalMotionAxis(value=" + this.value + ")";
    }
}
