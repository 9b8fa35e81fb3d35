/*
 * Options for a toggle-like element in which only focusable and clickable come from the caller.
 * The constructor always sets primary and secondary to true, inheritance to FlagPolicy.Inherit,
 * label to an empty string and maxLines to 2. As a result, two instances built by this constructor
 * compare equal exactly when their focusable and clickable arguments match.
 */
package unnamed;

public final class ToggleConfig {
    public final boolean primary;
    public final boolean secondary;
    public final FlagPolicy inheritance;
    public final boolean focusable;
    public final boolean clickable;
    public final String label;
    public final int maxLines;

    public ToggleConfig(int flags, boolean focusable, boolean clickable) {
        this.primary = true;
        this.secondary = true;
        this.inheritance = FlagPolicy.Inherit;
        this.focusable = focusable;
        this.clickable = clickable;
        this.label = "";
        this.maxLines = 2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ToggleConfig) {
                ToggleConfig that = (ToggleConfig) other;
                // Six fields take part, and the enum field is compared by identity.
                if (this.primary == that.primary && this.secondary == that.secondary && this.inheritance == that.inheritance && this.focusable == that.focusable && this.clickable == that.clickable && this.maxLines == that.maxLines) {
                    return true;
                }

                return false;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        int result = ((this.primary ? 1231 : 1237) * 31 + (this.secondary ? 1231 : 1237)) * 31;
        // Folds the fields in the same order equals checks them; booleans count as 1231 or 1237.
        return ((((this.inheritance.hashCode() + result) * 31 + (this.focusable ? 1231 : 1237)) * 31 + (this.clickable ? 1231 : 1237)) * 31 + this.maxLines) * 31;
    }

}
