/*
 * Action whose run makes a one-shot, guarded load-more attempt and then always runs the current
 * onRetry action. All three classId branches do the same work. Each disarms the shared
 * ReleaseGuard and invokes loadMoreItems when enabled, previously armed, isLast is false and the
 * helper reports size 2. Anything that call throws is swallowed.
 */
package unnamed;

import kotlin.Unit;

public final class ResourceReleaser implements Action {
    /**
     * Chooses a branch in run, though every branch performs identical steps.
     */
    public final int classId;
    public final ReleaseGuard $callerReleaseGuard;
    public final boolean $enabled;
    public final Helper $isDebugInspectorInfoEnabled;
    public final MutableState $isLast;
    public final Callback3 $loadMoreItems;
    public final MutableState $onRetry;

    public ResourceReleaser(ReleaseGuard releaseGuard, boolean enabled, Helper helper, Modifier modifier, MutableState isLast, Callback3 loadMoreItems, MutableState onRetry, int classId) {
        this.classId = classId;
        this.$callerReleaseGuard = releaseGuard;
        this.$enabled = enabled;
        this.$isDebugInspectorInfoEnabled = helper;
        this.$isLast = isLast;
        this.$loadMoreItems = loadMoreItems;
        this.$onRetry = onRetry;
    }

    @Override
    public final Object invoke() {
        int i = this.classId;
        Unit unit = Unit.INSTANCE;
        // The state holders are read on each run, so the action and flag stored at that moment are
        // used, not those from construction.
        ReadOnlyState onRetry = this.$onRetry;
        Callback3 loadMoreItems = this.$loadMoreItems;
        ReadOnlyState isLast = this.$isLast;
        Helper helper = this.$isDebugInspectorInfoEnabled;
        boolean enabled = this.$enabled;
        ReleaseGuard releaseGuard = this.$callerReleaseGuard;
        switch (i) {
            case 0: {
                // The guard is cleared before the check, so a second run without re-arming skips
                // the load even if every other condition still holds.
                boolean armed = releaseGuard.armed;
                releaseGuard.armed = false;
                // Because of short-circuit order, the helper's input mode is read only once the
                // first three conditions pass; for example, enabled, armed and isLast false with
                // mode 2 (keyboard) triggers the load.
                if (enabled && armed && !((Boolean) isLast.getValue()).booleanValue() && helper.currentMode() == 2) {
                    try {
                        // Any Throwable from the load is discarded, so the onRetry action that
                        // follows still runs.
                        Callback3.invoke(loadMoreItems);
                    } catch (Throwable ignored) {
                    }
                }
                ((Action) onRetry.getValue()).invoke();
                return unit;
            }
            case 1: {
                boolean armed = releaseGuard.armed;
                releaseGuard.armed = false;
                if (enabled && armed && !((Boolean) isLast.getValue()).booleanValue() && helper.currentMode() == 2) {
                    try {
                        Callback3.invoke(loadMoreItems);
                    } catch (Throwable ignored) {
                    }
                }
                ((Action) onRetry.getValue()).invoke();
                return unit;
            }
            default: {
                boolean armed = releaseGuard.armed;
                releaseGuard.armed = false;
                if (enabled && armed && !((Boolean) isLast.getValue()).booleanValue() && helper.currentMode() == 2) {
                    try {
                        Callback3.invoke(loadMoreItems);
                    } catch (Throwable ignored) {
                    }
                }
                ((Action) onRetry.getValue()).invoke();
                return unit;
            }
        }
    }
}
