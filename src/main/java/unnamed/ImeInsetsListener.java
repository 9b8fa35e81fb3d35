/*
 * Tracks window insets for one view and pushes them into a shared `InsetsState`, coordinating
 * plain inset dispatch with inset animations. `onPrepare` marks an animation as pending and
 * dispatched. `onStart` clears `animating` but leaves `dispatched` set until `onEnd`, so inset
 * passes that arrive mid-animation only update `systemInsets`. `onProgress` applies each frame,
 * and `onEnd` applies the final stored insets. On API 30, insets that arrive between prepare and
 * start are reapplied later by `run` through `view.post`.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import java.util.List;

public final class ImeInsetsListener extends InsetsAnimationCallback implements Runnable, ApplyInsetsListener, View.OnAttachStateChangeListener {
    public final InsetsState insetsState;
    /**
     * True from `onPrepare` until `onStart`, `onEnd` or a posted `run`.
     */
    public boolean animating;
    /**
     * True while an animation owns the IME insets; it blocks the direct apply in `onApplyInsets`.
     */
    public boolean dispatched;
    /**
     * Most recent insets seen by `onApplyInsets`; `run` and `onEnd` apply them and then clear the
     * field.
     */
    public WindowInsetsCompat lastInsets;

    public ImeInsetsListener(InsetsState insetsState) {
        // Passes 1 to the superclass when insets are not consumed and 0 when they are.
        super(!insetsState.consumesInsets ? 1 : 0);
        this.insetsState = insetsState;
    }

    @Override
    public final WindowInsetsCompat onApplyInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        this.lastInsets = windowInsetsCompat;
        InsetsState insetsState = this.insetsState;
        insetsState.systemInsets.set(Recorder.toPlaylistModel(windowInsetsCompat.impl.getInsets(8)));
        if (this.animating) {
            // On API 30 the pending insets are applied later from run()
            if (Build.VERSION.SDK_INT == 30) {
                view.post(this);
            }
        } else if (!this.dispatched) {
            insetsState.imeInsets.set(Recorder.toPlaylistModel(windowInsetsCompat.impl.getInsets(8)));
            InsetsState.applyInsets(insetsState, windowInsetsCompat);
        }
        // When the state consumes insets, children receive the consumed value instead of these
        // insets.
        return insetsState.consumesInsets ? WindowInsetsCompat.CONSUMED : windowInsetsCompat;
    }

    @Override
    public final void onPrepare() {
        this.animating = true;
        this.dispatched = true;
    }

    @Override
    public final ReferenceCallback onStart(InsetsAnimation animation, ReferenceCallback bounds) {
        // `dispatched` is left true, so later `onApplyInsets` calls keep deferring until `onEnd`.
        this.animating = false;
        return bounds;
    }

    @Override
    public final void run() {
        // The work runs only if no `onStart` or `onEnd` has cleared `animating` since the post;
        // otherwise the animation path handles the insets.
        if (this.animating) {
            this.animating = false;
            this.dispatched = false;
            WindowInsetsCompat insets = this.lastInsets;
            if (insets != null) {
                InsetsState insetsState = this.insetsState;
                insetsState.imeInsets.set(Recorder.toPlaylistModel(insets.impl.getInsets(8)));
                InsetsState.applyInsets(insetsState, insets);
                this.lastInsets = null;
            }
        }
    }

    @Override
    public final void onEnd(InsetsAnimation insetsAnimation) {
        this.animating = false;
        this.dispatched = false;
        WindowInsetsCompat windowInsetsCompat = this.lastInsets;
        // A zero-duration animation applies nothing here; the stored insets are dropped either
        // way.
        if (insetsAnimation.durationSpec.getDurationMillis() > 0L && windowInsetsCompat != null) {
            Insets insets = windowInsetsCompat.impl;
            InsetsState insetsState = this.insetsState;
            insetsState.imeInsets.set(Recorder.toPlaylistModel(insets.getInsets(8)));
            insetsState.systemInsets.set(Recorder.toPlaylistModel(insets.getInsets(8)));
            InsetsState.applyInsets(insetsState, windowInsetsCompat);
        }
        this.lastInsets = null;
    }

    @Override
    public final WindowInsetsCompat onProgress(WindowInsetsCompat insets, List runningAnimations) {
        InsetsState insetsState = this.insetsState;
        InsetsState.applyInsets(insetsState, insets);
        return insetsState.consumesInsets ? WindowInsetsCompat.CONSUMED : insets;
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
        // Requesting insets on attach makes a first `onApplyInsets` pass run for the newly
        // attached view.
        v.requestApplyInsets();
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
    }
}
