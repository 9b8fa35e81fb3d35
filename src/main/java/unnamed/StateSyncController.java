/*
 * Tracks a focus flag and keeps one StartupTask running while that flag is on. Each change cancels
 * the previous job, and when the flag turns on it launches a new task in the node's coroutine
 * scope and stores it in pendingJob.
 */
package unnamed;

import kotlinx.coroutines.Job;

public final class StateSyncController extends ModifierNode implements RotaryInputNode, LayoutAwareNode, CompositionLocalReader {
    public boolean active;
    public Job pendingJob;
    public long lastValue;
    public boolean gated;

    @Override
    public final void reset() {
        active = false;
        pendingJob = null;
    }

    @Override
    public final void onFlagChanged(Flag info) {
        boolean focused;
        // The gated field picks the focus test: isFocused when it is set, hasFocus otherwise.
        if (gated) {
            focused = info.isFocused();
        } else {
            focused = info.hasFocus();
        }
        // A repeated notice with the same state returns here, so a running job is not cancelled
        // and relaunched.
        if (active == focused) {
            return;
        }
        active = focused;
        Job childJob = pendingJob;
        Job job5 = null;
        if (childJob != null) {
            childJob.cancel(null);
        }
        if (focused) {
            // The task flag is true only when the node is not gated and the composition value at
            // ComposeUtils2.sharedLocal is true.
            boolean taskFlag = !gated && (Boolean) NodeTraversal.currentValueOf(this, ComposeUtils2.sharedLocal);
            job5 = CoroutineLauncher.launch(getCoroutineScope(), null, null, new StartupTask(this, taskFlag, null, 0), 3);
        }
        // Stays null when focus is lost, so the cancelled job is not kept.
        pendingJob = job5;
    }

    @Override
    public final void onPositionChanged(long j) {
        lastValue = j;
    }

    @Override
    public final void onChangesApplied(NodeCoordinates coordinates) {
    }
}
