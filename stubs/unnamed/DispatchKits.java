/*
 * Part of the UI toolkit stand-in (see Composer): the names DispatchLambda's small bodies reach
 * the toolkit and the Kotlin runtime by — a drag's delta and its orientation source, a motion-event
 * filter and its handler, layout placement (a placement scope, a measured child, offset and layer
 * nodes), a horizontal gradient, a recomposer's shutdown state, and collection and colour helpers.
 * The stand-in lays out, draws and dispatches no pointer: placement records where a child goes,
 * and nothing is drawn.
 */
package unnamed;

import android.view.MotionEvent;
import java.util.List;

/** What a draggable takes its orientation from. */
final class Dispatcher2 {
    Orientation orientation = Orientation.Vertical;
}

/** One drag step: its delta (packed offset) and whether the drag is reversed. */
final class DragDelta {
    final long delta;
    final boolean reversed;

    DragDelta(long delta, boolean reversed) {
        this.delta = delta;
        this.reversed = reversed;
    }
}

/** Whether a motion-event filter passes the gesture on. */
enum DispatchState {
    Unknown, Dispatching, NotDispatching
}

/** A touch-interop filter: the state chosen at the gesture's down event. */
final class MotionEventFilter {
    DispatchState dispatchState = DispatchState.Unknown;
}

/** Handles one motion event; true when it takes the gesture. */
interface MotionEventHandler {
    Object handle(MotionEvent event);
}

/** Holds the latest motion-event handler. */
final class MotionEventHandlerHolder {
    MotionEventHandler handler;

    Object handler() {
        return handler;
    }
}

/** A measured child as a placement scope places it: where it went and with which layer. */
final class PlacedItem {
    int x;
    int y;
    Object layerBlock;
}

/** The scope in which a layout places its measured children. */
final class PlacementArea {
    final float density;

    PlacementArea(float density) {
        this.density = density;
    }

    static void place(PlacementArea scope, PlacedItem item, int x, int y) {
        item.x = x;
        item.y = y;
    }

    /** Placed mirrored in a right-to-left layout; the stand-in lays out left to right. */
    static void placeRelative(PlacementArea scope, PlacedItem item, int x, int y) {
        place(scope, item, x, y);
    }

    static void placeWithLayer(PlacementArea scope, PlacedItem item, Object layerBlock, int mask) {
        item.layerBlock = layerBlock;
    }
}

/** An offset modifier's node in dp (rtlAware: the x offset is mirrored right to left). */
final class OffsetModifierNode {
    float offsetX;
    float offsetY;
    boolean rtlAware;
}

/** An offset modifier's node in pixels. */
final class OffsetPxNode {
    float offsetX;
    float offsetY;
    boolean rtlAware;
}

/** A graphics-layer modifier's node: its layer block. */
final class LayerModifierNode {
    Object layerBlock;
}

/** The Kotlin runtime's collection helpers under the name DispatchLambda calls. */
final class IterableUtils {
    private IterableUtils() {
    }

    static int collectionSizeOrDefault(Iterable iterable, int fallback) {
        return CollectionUtils.collectionSizeOrDefault(iterable, fallback);
    }
}

/** Delivers a result (forwarded before the listener hears of it). */
interface ResultCollector {
    void accept(Object result);
}

interface ResultListener {
    void onResult(Object result);
}

/** A recomposer's run state: its close cause and state, changed under its lock. */
final class RecomposeRunner {
    final Object stateLock = new Object();
    Throwable closeCause;
    final StateCell state = new StateCell(null);
}

/** Throwable helpers under the name DispatchLambda calls. */
final class CancellationReasonJob {
    private CancellationReasonJob() {
    }

    static void addSuppressed(Throwable cause, Throwable error) {
        cause.addSuppressed(error);
    }
}

/** A picker's shared choice of one option per label. */
final class QualityPicker {
    final Selections selections = new Selections();

    static final class Selections {
        final java.util.Map<String, QualityOption> chosen = new java.util.LinkedHashMap<>();

        void select(String label, QualityOption option) {
            chosen.put(label, option);
        }
    }
}

/** One option of a picker. */
final class QualityOption {
    final String id;

    QualityOption(String id) {
        this.id = id;
    }
}

/** An entry shown by its label. */
final class LabeledItem {
    final String label;

    LabeledItem(String label) {
        this.label = label;
    }
}

/** The Kotlin runtime's lowercase(locale) under the name DispatchLambda calls. */
final class CaseUtils {
    private CaseUtils() {
    }

    static String lowercase(java.util.Locale locale, String text, java.util.Locale same) {
        return text.toLowerCase(locale);
    }
}

/** Text matching of a filter: a case-insensitive substring. */
final class StringMatcher {
    private StringMatcher() {
    }

    static boolean contains(String text, String filter) {
        return text.toLowerCase(java.util.Locale.ROOT).contains(filter.toLowerCase(java.util.Locale.ROOT));
    }
}

/**
 * A window effect's undo (kind 2: the dim amount): what a disposable effect hands back, run when
 * the effect leaves, gives the window its first dim amount back.
 */
final class WindowDisposable implements Action {
    final android.view.Window window;
    final int kind;
    final Float dimAmount;

    WindowDisposable(android.view.Window window, int kind, Float dimAmount) {
        this.window = window;
        this.kind = kind;
        this.dimAmount = dimAmount;
    }

    @Override
    public Object invoke() {
        if (window != null && dimAmount != null) {
            window.setDimAmount(dimAmount);
        }
        return kotlin.Unit.INSTANCE;
    }
}

/** A screen's pending focus restore: the (route, target) pair to restore and whether one waits. */
final class FocusRestoreState {
    final MutableState pendingTarget = new StateHolder<Object>(null, EqualityPolicy.DEFAULT);
    final MutableState pending = new StateHolder<Object>(Boolean.FALSE, EqualityPolicy.DEFAULT);
}

/** A fallback focus target, used while some node carries it. */
final class FocusFallback {
    final Callback3 target;

    FocusFallback(Callback3 target) {
        this.target = target;
    }

    boolean isAvailable() {
        return target != null && target.isValid();
    }
}
