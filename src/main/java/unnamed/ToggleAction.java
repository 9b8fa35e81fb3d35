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

    /** Kind 1: a tap on the idle saver; while the saver is active it runs the latest seek action. */
    public final MutableState activeState;
    public final MutableState actionState;

    public ToggleAction(String title, String subtitle, long durationMs, Action onClick, int n) {
        this.title = title;
        this.subtitle = subtitle;
        this.durationMs = durationMs;
        this.onClick = onClick;
        this.activeState = null;
        this.actionState = null;
    }

    public ToggleAction(MutableState activeState, MutableState actionState, int n) {
        this.title = null;
        this.subtitle = null;
        this.durationMs = 0L;
        this.onClick = null;
        this.activeState = activeState;
        this.actionState = actionState;
    }

    /** The tap (kind 1). */
    public final Object invoke(Object offset) {
        if (activeState != null && Boolean.TRUE.equals(activeState.getValue()) && actionState.getValue() != null) {
            Invoke.call0(actionState.getValue());
        }
        return Unit.INSTANCE;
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
