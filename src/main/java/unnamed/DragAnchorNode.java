/*
 * Keeps an offset controller positioned over a host view. updateOffset combines the measurer's
 * offset for the current density with the resolved derived-state value, moves the controller
 * there, and then calls syncSize. syncSize converts the controller's size through the density and
 * reports it to the callback only when it has changed. attachView creates the controller lazily
 * through the factory, and the controller is cleared instead of moved whenever either position is
 * unspecified. onStart starts observation, creates the channel that onCancel signals and launches
 * the node's coroutine. The host view and density are resolved once and then reused.
 */
package unnamed;

import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.Channel;

import kotlin.Unit;
import android.view.View;

/**
 * Modifier node that places an offset controller over its host view and reports the controller's size.
 */
public final class DragAnchorNode extends ModifierNode implements FocusAware, PointerInputNode, AnchorHost, ScopePopulator {

    /**
     * Provides an offset for the current density.
     */
    public MeasureProvider measurer;

    /**
     * Receives the controller's size whenever it changes.
     */
    public MagnifierCallback eventSink;

    /**
     * Creates the offset controller for a view and density.
     */
    public ControllerFactory handleFactory;

    /**
     * Lazily created derived state read by {@link #getResolvedSize()}.
     */
    public DerivedStateKey sizeState;

    /**
     * Current controller, or null when none is attached.
     */
    public OffsetController offsetHandle;

    /**
     * Currently attached host view.
     */
    public View anchorView;

    /**
     * Calculated position offset.
     */
    public long offset;

    /**
     * Density used for calculations.
     */
    public Density density;

    /**
     * Latest size pushed to the callback.
     */
    public SizeSnapshot lastSize;

    /**
     * Latest value passed to {@link #onValueChanged(Measurement)}.
     */
    public final StateHolder valueState;

    /**
     * Signalled after each {@link #onCancel(ActionScope)} call.
     */
    public SignalChannel inputChannel;

    /**
     * The offset starts unspecified, so nothing is positioned until updateOffset finds both
     * positions specified.
     */
    public DragAnchorNode(MeasureProvider measurer, MagnifierCallback eventSink, ControllerFactory handleFactory) {
        super();
        this.measurer = measurer;
        this.eventSink = eventSink;
        this.handleFactory = handleFactory;
        this.valueState = new StateHolder(null, PlatformSingletons.NEVER_EQUAL);
        // packed pair of NaN floats: unspecified offset
        this.offset = 9205357640488583168L;
    }

    /**
     * Returns the value of the lazily created derived state, or the unspecified offset.
     */
    public final long getResolvedSize() {
        // Created on the first call and kept; AnchorCallback mode 2 supplies the computation, and
        // the value is read back as a packed long from a DurationHolder.
        if (sizeState == null) {
            sizeState = AnimateKt.derivedState(new AnchorCallback(this, 2));
        }
        DerivedStateKey state = sizeState;
        if (state != null) {
            return ((DurationHolder) state.getValue()).value;
        }
        // Reached only if derivedState returned null; callers then see an unspecified position and
        // clear the controller.
        return 9205357640488583168L;
    }

    /**
     * Recreates the controller for the host view and density, then pushes its size.
     */
    public final void attachView() {
        // The previous controller is cleared before the reference is overwritten below.
        OffsetController controller = offsetHandle;
        if (controller != null) {
            ((SizeController) controller).clear();
        }
        // A cached view is reused; otherwise the node's view is resolved once and stored.
        View currentHost = anchorView;
        if (currentHost == null) {
            currentHost = NodeUtils.resolveView(this);
        }
        anchorView = currentHost;
        Density currentDensity = density;
        if (currentDensity == null) {
            // When no density is cached, it is taken from the repository of the node found by
            // CoroutineLauncher.findNode and then kept.
            currentDensity = CoroutineLauncher.requireLayoutNode(this).density;
        }
        density = currentDensity;

        offsetHandle = handleFactory.create(currentHost, currentDensity);
        // The new controller's size is pushed at once; because syncSize compares against lastSize,
        // the callback fires only if the size differs.
        syncSize();
    }

    /**
     * Observes the reads made by the update callback.
     */
    @Override
    public final void onAttach() {
        // The read-tracking callback is AnchorCallback mode 0, observed with this node as the
        // owner.
        Logger.observe(this, new AnchorCallback(this, 0));
    }

    /**
     * Recomputes the offset and moves the controller, or clears it when a position is unspecified.
     */
    public final void updateOffset() {
        // Density is resolved here as well, because updateOffset can run before attachView has
        // cached it.
        if (density == null) {
            density = CoroutineLauncher.requireLayoutNode(this).density;
        }
        long providedSize = ((DurationHolder) measurer.measure(density)).value;
        // The mask clears the top bit of each 32-bit half, so a value matches the unspecified
        // constant whatever those bits hold. If either the provided offset or the resolved value
        // is unspecified, no position can be computed.
        if ((providedSize & 0x7FFFFFFF7FFFFFFFL) == 9205357640488583168L || (getResolvedSize() & 0x7FFFFFFF7FFFFFFFL) == 9205357640488583168L) {
            // a position is unspecified: reset the offset and clear the controller
            offset = 9205357640488583168L;
            OffsetController controller = offsetHandle;
            if (controller != null) {
                ((SizeController) controller).clear();
            }
        } else {
            // DurationHolder.sum combines the two packed values, and the controller is created on
            // demand the first time a usable offset appears.
            offset = DurationHolder.sum(getResolvedSize(), providedSize);
            if (offsetHandle == null) {
                attachView();
            }
            OffsetController controller = offsetHandle;
            if (controller != null) {
                // The second argument is always passed as the unspecified constant.
                controller.setOffset(offset, 9205357640488583168L);
            }
            // Moving can change the controller's size, so the size is checked again after every
            // move.
            syncSize();
        }
    }

    /**
     * Reports the controller's size to the callback when it differs from the last reported one.
     */
    public final void syncSize() {
        OffsetController controller = offsetHandle;
        Density currentDensity = this.density;
        // Nothing is reported until both a controller and a density exist.
        if (controller == null || currentDensity == null) {
            return;
        }
        SizeController sizeController = (SizeController) controller;
        long currentSize = sizeController.getSize();
        // Skips the callback when a valid previous snapshot holds the same raw size, so repeated
        // calls with no change are silent.
        if (ComposerSupport.isValid(lastSize) && currentSize == lastSize.size) {
            return;
        }
        MagnifierCallback sink = eventSink;
        // The raw size goes through NodeUtils.toDp and then the density's toPx before the sink
        // receives it wrapped in an OffsetValue.
        long dp = NodeUtils.toDp(sizeController.getSize());
        long px = currentDensity.toPx(dp);
        sink.invoke(new OffsetValue(px));
        // The size is read again after the callback, and that reading is what gets recorded for
        // the next comparison.
        long newSize = sizeController.getSize();
        lastSize = new SizeSnapshot(newSize);
    }

    /**
     * Releases the scope, then signals the input channel.
     *
     * @param scope the scope to release
     */
    @Override
    public final void onCancel(ActionScope scope) {
        // Release happens before the signal. The channel is null until onStart runs, so a cancel
        // before then only releases the scope.
        scope.release();
        Channel channel = inputChannel;
        if (channel != null) {
            channel.offer(Unit.INSTANCE);
        }
    }

    /**
     * Registers this node's callback under the anchor key.
     *
     * @param receiver the receiver to register on
     */
    @Override
    public final void attach(ActionCallback2 receiver) {
        // The receiver will invoke AnchorCallback mode 1 for AnchorSpec.KEY.
        receiver.register(AnchorSpec.KEY, new AnchorCallback(this, 1));
    }

    /**
     * Fixed flags: this node is never active, never loading and always enabled.
     */
    @Override
    public final boolean isActive() {
        return false;
    }

    @Override
    public final boolean isLoading() {
        return false;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    /**
     * Controller cleanup happens in onReset, not here.
     */
    @Override
    public final void onDetach() {
    }

    /**
     * Stores the new value in the node's state.
     */
    @Override
    public final void onValueChanged(Measurement value) {
        valueState.setValue(value);
    }

    /**
     * Starts observing, creates the input channel and launches the node's coroutine.
     */
    @Override
    public final void onStart() {
        // Observation starts before the channel exists. With CoroutineStart.UNDISPATCHED, the
        // coroutine body begins running on this thread before launch returns.
        onAttach();
        inputChannel = Objects2.createChannel(0, 7, null);
        CoroutineScope scope = createScope();
        CoroutineBody body = new CoroutineBody(this, null, 6);
        CoroutineLauncher.launch(scope, null, CoroutineStart.UNDISPATCHED, body, 1);
    }

    /**
     * Clears and drops the current controller.
     */
    @Override
    public final void onReset() {
        // Unlike attachView, this also drops the reference, so the next updateOffset with usable
        // positions creates a fresh controller.
        OffsetController controller = offsetHandle;
        if (controller != null) {
            ((SizeController) controller).clear();
        }
        offsetHandle = null;
    }
}
