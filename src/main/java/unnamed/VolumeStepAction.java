/*
 * A one-argument function reference whose mode, fixed by the constructor, selects one of two
 * steppers. Mode 0 passes the integer argument and all captured states to
 * MvPlayerKt.cyclePlaybackSpeed. Mode 1 moves the current value one or more places along
 * MvPlayerKt.VOLUME_DB_STEPS. It saves the new value to SharedPreferences and emits a toast
 * through the shared state fields. Both paths return Unit.INSTANCE.
 */
package unnamed;

import kotlin.Unit;
import android.content.SharedPreferences;

import java.util.List;

public final class VolumeStepAction extends FunctionReferenceImpl implements ComposableFunction {
    /**
     * 0 from the PrefsWrapper constructor and 1 from the SharedPreferences constructor; invoke
     * treats every value other than 0 as the volume path.
     */
    public final int mode;
    /**
     * Holds either a PrefsWrapper or a SharedPreferences, and invoke casts it according to mode.
     */
    public final Object target;
    public final AnimatableValue state;
    public final AnimatableValue index;
    public final MutableState onChange;
    public final MutableState onStep;
    public final AnimatableValue label;
    public final MutableState callback;
    public final AnimatableValue display;

    public VolumeStepAction(PrefsWrapper player, AnimatableValue preferredIndex, AnimatableValue selectedIndex, MutableState availableSpeeds, MutableState activeHost, AnimatableValue status, MutableState onStatus, AnimatableValue statusLabel) {
        // The name and signature strings only describe the referenced function; invoke never reads
        // them.
        super(1, ComposeUtils2.class, "stepSpeed", "MvPlayback$stepSpeed(Landroidx/media3/exoplayer/ExoPlayer;Landroidx/compose/runtime/MutableIntState;Landroidx/compose/runtime/MutableIntState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableIntState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableIntState;I)V", 0);
        this.mode = 0;
        this.target = player;
        this.state = preferredIndex;
        this.index = selectedIndex;
        this.onChange = availableSpeeds;
        this.onStep = activeHost;
        this.label = status;
        this.callback = onStatus;
        this.display = statusLabel;
    }

    public VolumeStepAction(SharedPreferences prefs, AnimatableValue preferredIndex, AnimatableValue selectedIndex, MutableState availableSpeeds, MutableState activeHost, AnimatableValue status, MutableState onStatus, AnimatableValue statusLabel) {
        super(1, ComposeUtils2.class, "stepVolume", "MvPlayback$stepVolume(Landroid/content/SharedPreferences;Landroidx/compose/runtime/MutableIntState;Landroidx/compose/runtime/MutableIntState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableIntState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableIntState;I)V", 0);
        this.mode = 1;
        this.target = prefs;
        this.state = preferredIndex;
        this.index = selectedIndex;
        this.onChange = availableSpeeds;
        this.onStep = activeHost;
        this.label = status;
        this.callback = onStatus;
        this.display = statusLabel;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                // The argument is a signed step count given as a Number.
                int intValue = ((Number) obj).intValue();
                PrefsWrapper prefsWrapper = (PrefsWrapper) obj2;
                MutableState mutableState = this.callback;
                AnimatableValue animatableValue = this.display;
                MvPlayerKt.cyclePlaybackSpeed((wt0) prefsWrapper, this.state, this.index, this.onChange, this.onStep, this.label, mutableState, animatableValue, intValue);
                return unit;

            default:
                int intValue2 = ((Number) obj).intValue();
                SharedPreferences sharedPreferences = (SharedPreferences) obj2;
                // state is bumped before any range check, so this happens even when the step is
                // clamped away.
                lw0.I(this.state, 1);
                List list = MvPlayerKt.VOLUME_DB_STEPS;
                AnimatableValue animatableValue2 = this.index;
                int indexOf = list.indexOf(animatableValue2.getValue());
                Integer num = indexOf >= 0 ? Integer.valueOf(indexOf) : null;
                // If the current value is not in the step list, index 3 is used as the starting
                // point.
                int intValue3 = num != null ? num.intValue() : 3;
                // Keeps the new index between 0 and size-1. For example, at index 0 with a step of
                // -1, -1 clamps to 0, which equals the current index, so nothing else happens.
                int clamped = BaseCallback.clamp(intValue3 + intValue2, 0, list.size() - 1);
                // The value is written, saved and announced only when the index moves. With an
                // off-list value and a result of 3, the value stays as it is.
                if (clamped != intValue3) {
                    animatableValue2.setValue(((Number) list.get(clamped)).intValue());
                    // Saves under "pref_mv_volume_db"; apply queues the write without waiting for
                    // it.
                    sharedPreferences.edit().putInt("pref_mv_volume_db", animatableValue2.getValue()).apply();
                    MvPlayerKt.emitToast(this.onChange, this.onStep, this.label, this.callback, this.display, "fader", "MV 音量 ".concat(MvPlayerKt.formatVolumeDb(animatableValue2.getValue())));
                }
                return unit;
        }
    }
}
