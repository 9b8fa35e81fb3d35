/*
 * Stand-in for the UI toolkit's semantics role: a small int (0 button, 1 checkbox, 2 switch,
 * 3 radio button, 4 tab, 5 image, 6 drop-down list) compared by value.
 */
package unnamed;

public final class ParcelableState {
    public final int value;

    public ParcelableState(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ParcelableState && ((ParcelableState) other).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }

    @Override
    public String toString() {
        switch (value) {
            case 0: return "Button";
            case 1: return "Checkbox";
            case 2: return "Switch";
            case 3: return "RadioButton";
            case 4: return "Tab";
            case 5: return "Image";
            case 6: return "DropdownList";
            default: return "Unknown";
        }
    }
}
