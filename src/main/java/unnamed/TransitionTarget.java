/*
 * What a loaded image is shown in; a transition hands it the result's drawable.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface TransitionTarget {
    void onSuccess(Drawable drawable);

    void onError(Drawable drawable);
}
