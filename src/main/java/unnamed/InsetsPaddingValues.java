/*
 * Turns an inset source into four padding values. Each value is read from the source with the
 * density and then passed through density.toDp. Left and right depend on the layout direction given
 * per call; top and bottom do not.
 */
package unnamed;

/**
 * Padding values read from an inset source and converted with a density.
 */
public final class InsetsPaddingValues implements PaddingValues {

    public final InsetsSource insets;

    public final Density density;

    public InsetsPaddingValues(InsetsSource insets, Density density) {
        this.insets = insets;
        this.density = density;
    }

    @Override
    public float a(LayoutDirection layoutDirection) {
        return density.toDp(insets.leftInset(density, layoutDirection));
    }

    @Override
    public float b(LayoutDirection layoutDirection) {
        return density.toDp(insets.rightInset(density, layoutDirection));
    }

    @Override
    public float c() {
        return density.toDp(insets.topInset(density));
    }

    @Override
    public float d() {
        return density.toDp(insets.bottomInset(density));
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof InsetsPaddingValues) {
                InsetsPaddingValues that = (InsetsPaddingValues) other;
                // Two instances are equal when both the inset source and the density match.
                return insets.equals(that.insets)
                        && Objects2.areEqual(density, that.density);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is 31 times the insets hash plus the density hash; hashes 2 and 5 give 67,
        // which stays consistent with equals.
        int result = 31 * insets.hashCode();
        return result + density.hashCode();
    }

    @Override
    public String toString() {
        return "InsetsPaddingValues(insets=" + insets + ", density=" + density + ")";
    }
}
