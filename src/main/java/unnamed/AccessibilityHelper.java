/*
 * Static access to View.getStateDescription, which the platform provides from API level 30.
 */
package unnamed;

import android.view.View;

public abstract class AccessibilityHelper {

    public static CharSequence getStateDescription(View view) {
        return view.getStateDescription();
    }
}
