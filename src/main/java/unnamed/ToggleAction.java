/*
 * Composable lambda that draws a toggle row from its captured title, subtitle, duration and click
 * action. It ignores the incoming changed flags and passes a fixed flag value instead.
 */
package unnamed;

import kotlin.Unit;

public final class ToggleAction implements SuspendFunction {
    public final String title;
    public final String subtitle;
    public final long durationMs;
    public final Action onClick;

    public ToggleAction(String title, String subtitle, long durationMs, Action onClick, int n) {
        this.title = title;
        this.subtitle = subtitle;
        this.durationMs = durationMs;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composer, Object b) {
        Composer c = (Composer) composer;
        ((Integer) b).intValue();
        int flags = Compression.updateChangedFlags(55);
        DisplayComponents.ColoredIconTitle(this.title, this.subtitle, this.durationMs, this.onClick, c, flags);
        return Unit.INSTANCE;
    }
}
