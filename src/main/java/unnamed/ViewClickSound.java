/*
 * Plays a view sound effect on the wrapped view whenever the click action fires.
 */
package unnamed;

import android.view.View;

public final class ViewClickSound implements ClickSound {
    public final View view;

    public ViewClickSound(final View view) {
        this.view = view;
    }

    @Override
    public final void playClickSound() {
        view.playSoundEffect(0);
    }
}
