/*
 * Stand-in for the styleable of a colour state list's item: the attributes read from each <item>,
 * in this order: android:color, android:alpha, android:lStar, then the app's own alpha and lStar
 * (attr ids 2130771970 and 2130771995, src/main/res/values/public.xml).
 */
package unnamed;

public final class ColorStateStyleable {
    public static final int[] itemAttrs = {android.R.attr.color, android.R.attr.alpha, android.R.attr.lStar, 2130771970, 2130771995};

    private ColorStateStyleable() {
    }
}
