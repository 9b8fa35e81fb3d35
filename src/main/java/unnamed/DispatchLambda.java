/*
 * Bundles about thirty small, unrelated callbacks into one function object. The integer given at
 * construction picks a branch in invoke, each branch casts the two captured values to the types it
 * needs, and the invoke argument serves as the branch's receiver. Branches cover layout placement,
 * focus-neighbour wiring, canvas drawing of icons, bars and animated effects, playlist editing,
 * media-controller commands, per-plugin overrides and building the full JSON status snapshot. The
 * object holds no mutable state of its own; branches act on captured objects, shared caches,
 * preferences and locks. Any exception, checked or not, leaves invoke unchanged.
 */
package unnamed;

import kotlinx.coroutines.Job;

import kotlin.Unit;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.Window;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

import org.json.JSONArray;
import org.json.JSONObject;

import tv.prism.MainActivity;
import tv.prism.playback.PlaybackService;

public final class DispatchLambda implements ComposableFunction {
    /**
     * Branch selector read on every invoke. Values 0 to 28 pick specific cases; every other value,
     * negatives included, reaches the default layer-placement branch.
     */
    public final int switchIndex;
    /**
     * Captured value whose type depends on switchIndex, for example a Set of song keys in case 0
     * or a PrismColors in the drawing branches. A mismatched type fails with ClassCastException
     * only when invoke runs.
     */
    public final Object firstArg;
    /**
     * Second captured value, cast per branch like firstArg. Some branches accept null here, such
     * as the JSONObject selection in applyFallbackFocus.
     */
    public final Object secondArg;

    /**
     * Stores the arguments in (index, first, second) order. Because the parameter is a String,
     * this overload only suits branches whose secondArg is a String, such as cases 0, 19, 27 and
     * 28.
     */
    public DispatchLambda(int index, Object first, String second) {
        this.switchIndex = index;
        this.firstArg = first;
        this.secondArg = second;
    }

    /**
     * Turns a drag step into a scroll. The delta's sign flips when the drag is reversed, and one
     * of two DurationHolder.copy variants is chosen by whether the source orientation is
     * Horizontal. The scaled value then goes to dispatchScroll with mode argument 1, and Unit is
     * returned.
     */
    private Object mapHandler(Object receiver) {
        CoroutineScope3 scrollScope = (CoroutineScope3) this.secondArg;
        Dispatcher2 orientationSource = (Dispatcher2) this.firstArg;
        DragDelta dragDeltaValue = (DragDelta) receiver;
        // Multiplier of -1 or 1; a reversed drag with delta +12 yields a scroll value of -12.
        float distance = dragDeltaValue.reversed ? -1.0f : 1.0f;
        long delta = dragDeltaValue.delta;
        // Horizontal passes mask 1 to copy and every other orientation passes mask 2, so any
        // orientation that is not Horizontal shares the second path.
        scrollScope.dispatchScroll(DurationHolder.times(distance, orientationSource.orientation == Orientation.Horizontal ? DurationHolder.copy(delta, 0.0f, 1) : DurationHolder.copy(delta, 0.0f, 2)), 1);
        return Unit.INSTANCE;
    }

    /**
     * Records the receiver option as the choice for the captured label in the picker's shared
     * selections; the label is fixed at construction and only the option varies per call.
     */
    private Object selectQualityOption(Object receiver) {
        QualityPicker picker = (QualityPicker) this.firstArg;
        String qualityLabel = (String) this.secondArg;
        QualityOption qualityOption = (QualityOption) receiver;
        picker.selections.select(qualityLabel, qualityOption);
        return Unit.INSTANCE;
    }

    /**
     * Filter predicate that returns a Boolean and also has a side effect. It admits a label the
     * first time its lowercase form is seen and records that form, so "Rock" and then "rock" yield
     * true and then false. An empty filter admits every unseen label; otherwise
     * StringMatcher.contains must accept the original-case label against the filter.
     */
    private Object addDistinctMatch(Object receiver) {
        HashSet seenLabels = (HashSet) this.firstArg;
        String filter = (String) this.secondArg;
        LabeledItem info = (LabeledItem) receiver;
        String candidate = info.label;
        // Locale.ROOT makes lowercasing independent of the device locale, so the same label always
        // maps to the same key.
        Locale locale = Locale.ROOT;
        String lowerCandidate = CaseUtils.lowercase(locale, candidate, locale);
        // Skip entries already seen (case-insensitive) or not matching a non-empty filter.
        if (seenLabels.contains(lowerCandidate) || filter.length() > 0 && !StringMatcher.contains(candidate, filter)) {
            return false;
        }
        // Added only after both checks pass, so labels rejected by the filter are never recorded.
        // The set is shared by every call with this capture and keeps growing until the caller
        // replaces it.
        seenLabels.add(lowerCandidate);
        return true;
    }

    /**
     * Clears the manager's pendingJob only while it is still the captured job, compared by
     * reference under manager.lock. If another job was stored meanwhile, that newer job stays in
     * place.
     */
    private Object clearPendingJob(Object receiver) {
        PluginManager manager = (PluginManager) this.secondArg;
        Job job = (Job) this.firstArg;
        synchronized (manager.lock) {
            if (manager.metadataJob == job) {
                manager.metadataJob = null;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Forwards a touch event to the current handler. Only ACTION_DOWN sets dispatchState from the
     * handler's Boolean result: true gives Dispatching and false gives NotDispatching. Later
     * events of the gesture still reach the handler, but their results are ignored, so the state
     * chosen at the down event holds until the next down.
     */
    private Object dispatchMotionEvent(Object receiver) {
        MotionEventFilter filter = (MotionEventFilter) this.secondArg;
        MotionEventHandlerHolder holder = (MotionEventHandlerHolder) this.firstArg;
        MotionEvent event = (MotionEvent) receiver;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // holder.handler() is read again for each event, so whatever it returns at that moment
            // receives the event.
            filter.dispatchState = ((Boolean) ((MotionEventHandler) holder.handler()).handle(event)).booleanValue() ? DispatchState.Dispatching : DispatchState.NotDispatching;
        } else {
            ((MotionEventHandler) holder.handler()).handle(event);
        }
        return Unit.INSTANCE;
    }

    /**
     * Wires focus neighbours. Up, left and right always go to Callback3.NONE, while down goes
     * to the target at the first selected index. With selectedIndices [2], down becomes
     * targets.get(2); an empty selection or a null entry at that index falls back to DEFAULT, and
     * an index outside targets throws.
     */
    private Object linkFocusTargets(Object receiver) {
        ArrayList selectedIndices = (ArrayList) this.secondArg;
        List targets = (List) this.firstArg;
        FocusNeighbors neighbors = (FocusNeighbors) receiver;
        Callback3 fallback = Callback3.NONE;
        neighbors.setUp(fallback);
        Number index = (Integer) CollectionUtils.firstOrNull(selectedIndices);
        Callback3 down;
        if (index == null || (down = (Callback3) targets.get(index.intValue())) == null) {
            down = fallback;
        }
        neighbors.setDown(down);
        neighbors.setLeft(fallback);
        neighbors.setRight(fallback);
        return Unit.INSTANCE;
    }

    /**
     * Sets layer alpha to 1 when the player UI state is enabled and to 0.42 otherwise. Both scale
     * axes take the captured Theme's current animated value, so the layer always scales uniformly.
     */
    private Object applyLayerScale(Object receiver) {
        PlayerUiState state = (PlayerUiState) this.secondArg;
        AnimationState scale = (AnimationState) this.firstArg;
        StyleTarget layer = (StyleTarget) receiver;
        layer.setAlpha((Boolean) state.active.getValue() ? 1.0f : 0.42f);
        layer.setScaleX(((Number) scale.getValue()).floatValue());
        layer.setScaleY(((Number) scale.getValue()).floatValue());
        return Unit.INSTANCE;
    }

    /**
     * Draws a source icon using only the accent colour and a stroke of 2 converted by toPx.
     * AGGREGATE draws a hub with spokes, WEBDAV a ring with two lines, any source other than LOCAL
     * and CUSTOM a stem with a flag line and a filled circle, and LOCAL or CUSTOM an outlined
     * diamond. All coordinates are fractions of the scope size, so the icon scales with its box.
     */
    private Object drawSourceIcon(Object receiver) {
        MusicSource source = (MusicSource) this.secondArg;
        PrismColors colors = (PrismColors) this.firstArg;
        DrawScope scope = (DrawScope) receiver;
        float strokeWidth = scope.toPx(2.0f);
        if (source == MusicSource.AGGREGATE) {
            // size() packs the width as float bits in the high 32 bits and the height in the low
            // 32 bits, and every point here is repacked the same way. For a 200 by 100 box the
            // corners come out at (40, 20), (160, 20), (40, 80) and (160, 80).
            float topLeftX = Float.intBitsToFloat((int) (scope.size() >> 32)) * 0.2f;
            float topLeftY = Float.intBitsToFloat((int) (scope.size() & 0xffffffffL)) * 0.2f;
            long topLeftPacked = (long) Float.floatToRawIntBits(topLeftX) << 32 | Float.floatToRawIntBits(topLeftY) & 0xffffffffL;
            DurationHolder topLeft = new DurationHolder(topLeftPacked);
            float topRightX = Float.intBitsToFloat((int) (scope.size() >> 32)) * 0.8f;
            float topRightY = Float.intBitsToFloat((int) (scope.size() & 0xffffffffL)) * 0.2f;
            long topRightPacked = (long) Float.floatToRawIntBits(topRightX) << 32 | Float.floatToRawIntBits(topRightY) & 0xffffffffL;
            DurationHolder topRight = new DurationHolder(topRightPacked);
            float bottomLeftX = Float.intBitsToFloat((int) (scope.size() >> 32)) * 0.2f;
            float bottomLeftY = Float.intBitsToFloat((int) (scope.size() & 0xffffffffL)) * 0.8f;
            long bottomLeftPacked = (long) Float.floatToRawIntBits(bottomLeftX) << 32 | Float.floatToRawIntBits(bottomLeftY) & 0xffffffffL;
            DurationHolder bottomLeft = new DurationHolder(bottomLeftPacked);
            float bottomRightX = Float.intBitsToFloat((int) (scope.size() >> 32)) * 0.8f;
            float bottomRightY = Float.intBitsToFloat((int) (scope.size() & 0xffffffffL)) * 0.8f;
            long bottomRightPacked = (long) Float.floatToRawIntBits(bottomRightX) << 32 | Float.floatToRawIntBits(bottomRightY) & 0xffffffffL;
            Iterator corners = CollectionFactory.listOf(new DurationHolder[]{topLeft, topRight, bottomLeft, new DurationHolder(bottomRightPacked)}).iterator();
            while (corners.hasNext()) {
                long corner = ((DurationHolder) corners.next()).packedValue;
                // Each corner gets a spoke from the centre at 60% alpha and then a dot on top of
                // it. With a 200 by 100 box, minDimension is 100, so corner dots have radius 10.
                ComposerSupport.drawLine(scope, Color2.copyWithAlpha(0.6f, colors.accent), scope.center(), corner, strokeWidth, null, 480);
                ComposerSupport.drawCircle(scope, colors.accent, SizeUtils.minDimension(scope.size()) * 0.1f, corner, null, 120);
            }
            // Drawn after the loop with radius 14 for a 100-unit shorter side, so the centre dot
            // covers the inner ends of all four spokes.
            ComposerSupport.drawCircle(scope, colors.accent, SizeUtils.minDimension(scope.size()) * 0.14f, scope.center(), null, 120);
        } else if (source == MusicSource.WEBDAV) {
            long accent = colors.accent;
            // WEBDAV ring: radius 22% of the shorter side, centred at 42% of the width and 43% of
            // the height, drawn as a stroke of strokeWidth rather than filled.
            float radius = SizeUtils.minDimension(scope.size()) * 0.22f;
            float circleX = Float.intBitsToFloat((int) (scope.size() >> 32)) * 0.42f;
            float circleY = Float.intBitsToFloat((int) (scope.size() & 0xffffffffL)) * 0.43f;
            ComposerSupport.drawCircle(scope, accent, radius, (long) Float.floatToRawIntBits(circleX) << 32 | Float.floatToRawIntBits(circleY) & 0xffffffffL,
                    new StrokeStyle(strokeWidth, 0.0f, 0, 0, 30), 104);
            long baseColor = colors.accent;
            // Horizontal base line at 72% of the height, spanning 16% to 86% of the width.
            float baseStartX = Float.intBitsToFloat((int) (scope.size() >> 32)) * 0.16f;
            float baseStartY = Float.intBitsToFloat((int) (scope.size() & 0xffffffffL)) * 0.72f;
            long baseStart = (long) Float.floatToRawIntBits(baseStartX) << 32 | Float.floatToRawIntBits(baseStartY) & 0xffffffffL;
            float baseEndX = Float.intBitsToFloat((int) (scope.size() >> 32)) * 0.86f;
            float baseEndY = Float.intBitsToFloat((int) (scope.size() & 0xffffffffL)) * 0.72f;
            ComposerSupport.drawLine(scope, baseColor, baseStart, (long) Float.floatToRawIntBits(baseEndX) << 32 | Float.floatToRawIntBits(baseEndY) & 0xffffffffL, strokeWidth,
                    null, 496);
            long linkColor = colors.accent;
            // Diagonal from (67%, 43%) to the base line's right end at (86%, 72%), so the two
            // lines meet at that corner.
            float linkStartX = Float.intBitsToFloat((int) (scope.size() >> 32)) * 0.67f;
            float linkStartY = Float.intBitsToFloat((int) (scope.size() & 0xffffffffL)) * 0.43f;
            long linkStart = (long) Float.floatToRawIntBits(linkStartX) << 32 | Float.floatToRawIntBits(linkStartY) & 0xffffffffL;
            float linkEndX = Float.intBitsToFloat((int) (scope.size() >> 32)) * 0.86f;
            float linkEndY = Float.intBitsToFloat((int) (scope.size() & 0xffffffffL)) * 0.72f;
            ComposerSupport.drawLine(scope, linkColor, linkStart, (long) Float.floatToRawIntBits(linkEndX) << 32 | Float.floatToRawIntBits(linkEndY) & 0xffffffffL, strokeWidth,
                    null, 496);
        } else if (source != MusicSource.LOCAL && source != MusicSource.CUSTOM) {
            long stemColor = colors.accent;
            // Vertical stem at 62% of the width, from 16% to 68% of the height. The end point
            // writes the shift after the OR, but the resulting bit layout matches the other packed
            // points.
            float stemTopX = Float.intBitsToFloat((int) (scope.size() >> 32)) * 0.62f;
            float stemTopY = Float.intBitsToFloat((int) (scope.size() & 0xffffffffL)) * 0.16f;
            long stemTop = (long) Float.floatToRawIntBits(stemTopX) << 32 | Float.floatToRawIntBits(stemTopY) & 0xffffffffL;
            float stemBottomX = Float.intBitsToFloat((int) (scope.size() >> 32)) * 0.62f;
            float stemBottomY = Float.intBitsToFloat((int) (scope.size() & 0xffffffffL)) * 0.68f;
            long stemBottomXBits = Float.floatToRawIntBits(stemBottomX);
            ComposerSupport.drawLine(scope, stemColor, stemTop, Float.floatToRawIntBits(stemBottomY) & 0xffffffffL | stemBottomXBits << 32, strokeWidth, null, 480);
            long flagColor = colors.accent;
            float flagStartX = Float.intBitsToFloat((int) (scope.size() >> 32)) * 0.62f;
            float flagStartY = Float.intBitsToFloat((int) (scope.size() & 0xffffffffL)) * 0.16f;
            long flagStart = (long) Float.floatToRawIntBits(flagStartX) << 32 | Float.floatToRawIntBits(flagStartY) & 0xffffffffL;
            // Flag line from the stem top at (62%, 16%) out to (86%, 10%).
            float flagEndX = Float.intBitsToFloat((int) (scope.size() >> 32)) * 0.86f;
            float flagEndY = Float.intBitsToFloat((int) (scope.size() & 0xffffffffL)) * 0.1f;
            long flagEndXBits = Float.floatToRawIntBits(flagEndX);
            ComposerSupport.drawLine(scope, flagColor, flagStart, Float.floatToRawIntBits(flagEndY) & 0xffffffffL | flagEndXBits << 32, strokeWidth, null, 480);
            long headColor = colors.accent;
            // Filled circle with radius 16% of the shorter side, centred at (46%, 72%), to the
            // left of the stem's lower end.
            float headRadius = SizeUtils.minDimension(scope.size()) * 0.16f;
            float headX = Float.intBitsToFloat((int) (scope.size() >> 32)) * 0.46f;
            float headY = Float.intBitsToFloat((int) (scope.size() & 0xffffffffL)) * 0.72f;
            ComposerSupport.drawCircle(scope, headColor, headRadius, (long) Float.floatToRawIntBits(headX) << 32 | Float.floatToRawIntBits(headY) & 0xffffffffL,
                    null, 120);
        } else {
            // LOCAL and CUSTOM share this outline: a diamond through the midpoints of the top,
            // right, bottom and left edges. For a 200 by 100 box the points are (100, 0), (200,
            // 50), (100, 100) and (0, 50).
            DrawPath diamond = PathFactory.create();
            diamond.moveTo(Float.intBitsToFloat((int) (scope.size() >> 32)) * 0.5f, 0.0f);
            diamond.lineTo(Float.intBitsToFloat((int) (scope.size() >> 32)), Float.intBitsToFloat((int) (scope.size() & 0xffffffffL)) * 0.5f);
            diamond.lineTo(Float.intBitsToFloat((int) (scope.size() >> 32)) * 0.5f, Float.intBitsToFloat((int) (scope.size() & 0xffffffffL)));
            diamond.lineTo(0.0f, Float.intBitsToFloat((int) (scope.size() & 0xffffffffL)) * 0.5f);
            diamond.close();
            // Stroked with strokeWidth rather than filled.
            ComposerSupport.drawPath(scope, diamond, colors.accent, new StrokeStyle(strokeWidth, 0.0f, 0, 0, 30), 52);
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws one frame of an expanding ring with six dots moving outward, driven by the captured
     * Theme's animated progress. Nothing is drawn at progress 0.005 or below or at 0.995 or above,
     * so the effect is invisible at rest and once finished.
     */
    private Object drawRefreshBurst(Object receiver) {
        AnimationState progressState = (AnimationState) this.secondArg;
        long accent = ((PrismColors) this.firstArg).accent;
        DrawScope scope = (DrawScope) receiver;
        float progress = ((Number) progressState.getValue()).floatValue();
        if (progress > 0.005f && progress < 0.995f) {
            float halfMin = SizeUtils.minDimension(scope.size()) / 2.0f;
            // Ring radius grows from 0.85 to 1.78 times half the shorter side as progress goes
            // from 0 to 1. With halfMin 100 and progress 0.5, the radius is 131.5, the alpha is
            // 0.68 × 0.25 = 0.17, and the stroke width is 1.8 − 0.55 = 1.25 before toPx.
            float ringRadius = (0.93f * progress + 0.85f) * halfMin;
            float remaining = 1.0f - progress;
            float ringAlpha = 0.68f * remaining * remaining;
            float ringWidthDp = 1.8f - 1.1f * progress;
            // Stroke width is clamped to at least 0.5 before conversion to pixels.
            float ringWidth = scope.toPx(ringWidthDp < 0.5f ? 0.5f : ringWidthDp);
            ComposerSupport.drawCircle(scope, Color2.copyWithAlpha(ringAlpha, accent), ringRadius, 0L, new StrokeStyle(ringWidth, 0.0f, 0, 0, 30), 108);
            float dotAlpha = remaining * 0.82f;
            float startDistance = halfMin * 0.92f;
            // Six directions 60 degrees apart, starting at 15. Multiplying by 0.017453292 converts
            // degrees to radians for Math.cos and Math.sin.
            float[] angles = {15.0f, 75.0f, 135.0f, 195.0f, 255.0f, 315.0f};
            for (int index = 0; index < 6; index++) {
                float angleRadians = angles[index] * 0.017453292f;
                int parity = index % 2;
                // Each dot moves linearly from 0.92 × halfMin to 1.67 × halfMin for even indices,
                // or to 1.55 × halfMin for odd ones. With halfMin 100 at progress 0.5, even dots
                // sit 129.5 from the centre and odd dots 123.5.
                float distance = (((parity == 0 ? 0.12f : 0.0f) + 1.55f) * halfMin - startDistance) * progress + startDistance;
                // Even dots start from a base size of 1.7 and odd dots from 1.25; both shrink to
                // 45% of that size at progress 1.
                float dotRadius = (1.0f - 0.55f * progress) * scope.toPx(parity == 0 ? 1.7f : 1.25f);
                long dotColor = Color2.copyWithAlpha(dotAlpha, accent);
                float centerX = Float.intBitsToFloat((int) (scope.center() >> 32));
                double angle = angleRadians;
                float dotX = (float) Math.cos(angle) * distance + centerX;
                float centerY = Float.intBitsToFloat((int) (scope.center() & 0xffffffffL));
                float dotY = (float) Math.sin(angle) * distance + centerY;
                ComposerSupport.drawCircle(scope, dotColor, dotRadius,
                        (long) Float.floatToRawIntBits(dotX) << 32 | Float.floatToRawIntBits(dotY) & 0xffffffffL, null,
                        120);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Fills the box with the captured radial brush at alpha 1 − 0.55 × progress, so progress 0.4
     * gives 0.78 and progress 1 leaves 0.45. The 0.01 threshold only skips drawing once progress
     * exceeds about 1.8.
     */
    private Object drawFadingBackground(Object receiver) {
        AnimationState progressState = (AnimationState) this.secondArg;
        RadialBrush gradient = (RadialBrush) this.firstArg;
        DrawScope scope = (DrawScope) receiver;
        float backgroundAlpha = 1.0f - ((Number) progressState.getValue()).floatValue() * 0.55f;
        if (backgroundAlpha > 0.01f) {
            ComposerSupport.drawBrushRect(scope, gradient, 0L, 0L, backgroundAlpha, null, 118);
        }
        return Unit.INSTANCE;
    }

    /**
     * Paints bottomLayer first and topLayer second over the whole box, so the top brush covers the
     * bottom one wherever it is opaque. Swapping the two calls changes which gradient shows
     * through.
     */
    private Object drawLayeredBackground(Object receiver) {
        RadialBrush bottomLayer = (RadialBrush) this.secondArg;
        RadialBrush topLayer = (RadialBrush) this.firstArg;
        DrawScope scope = (DrawScope) receiver;
        ComposerSupport.drawBrushRect(scope, bottomLayer, 0L, 0L, 0.0f, null, 126);
        ComposerSupport.drawBrushRect(scope, topLayer, 0L, 0L, 0.0f, null, 126);
        return Unit.INSTANCE;
    }

    /**
     * Returns a new WindowDisposable on every call, holding the captured Window, the value 2 and
     * the captured dim amount; the receiver is ignored.
     */
    private Object createWindowEffect(Object receiver) {
        Window window = (Window) this.secondArg;
        Float dimAmount = (Float) this.firstArg;
        return new WindowDisposable(window, 2, dimAmount);
    }

    /**
     * Sets layer alpha to (0.88 + 0.12 × sin(phase)) × visibility, so at full visibility the pulse
     * swings between 0.76 and 1.0. Phase 0 gives 0.88, and visibility 0.5 halves every value.
     */
    private Object applyPulseAlpha(Object receiver) {
        AnimationState refreshPulse = (AnimationState) this.secondArg;
        ParcelableFloatState phase = (ParcelableFloatState) this.firstArg;
        StyleTarget layer = (StyleTarget) receiver;
        float visibility = ((Number) refreshPulse.getValue()).floatValue();
        layer.setAlpha(((float) Math.sin(phase.getFloatValue()) * 0.12f + 0.88f) * visibility);
        return Unit.INSTANCE;
    }

    /**
     * Always sets the semantics label from the captured string. A click action wrapping onClick is
     * added only when onClick is non-null, so a null onClick leaves the node without a click
     * action.
     */
    private Object applySemantics(Object receiver) {
        String label = (String) this.secondArg;
        Action onClick = (Action) this.firstArg;
        ActionCallback2 semantics = (ActionCallback2) receiver;
        SemanticsHelpers.setLabel(semantics, label);
        if (onClick != null) {
            SemanticsHelpers.setClickAction(semantics, null, new ActionLambda(onClick, 6));
        }
        return Unit.INSTANCE;
    }

    /**
     * Reads the current provider from positionSource on every call, invokes it and stores the
     * resulting number as a long, so a replaced provider takes effect at the next call.
     */
    private Object syncPosition(Object receiver) {
        MutableLongState position = (MutableLongState) this.secondArg;
        ValueState positionSource = (ValueState) this.firstArg;
        position.setLongValue(((Number) ((Action) positionSource.getValue()).invoke()).longValue());
        return Unit.INSTANCE;
    }

    /**
     * Queues a focus restore: it pairs the current screen route with the receiver focus handle,
     * stores that pair, and only then raises the pending flag.
     */
    private Object requestFocusRestore(Object receiver) {
        FocusRestoreState restore = (FocusRestoreState) this.secondArg;
        MainActivity activity = (MainActivity) this.firstArg;
        Callback3 target = (Callback3) receiver;
        String route = activity.getScreenRoute();
        InputMethodState pendingTarget = new InputMethodState(route, target);
        restore.pendingTarget.setValue(pendingTarget);
        restore.pending.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }

    /**
     * Draws a horizontal progress bar: a full-size track in onSurface at 15% alpha, then, if the
     * clamped fraction is above zero, a gradient fill of that width and a glow at the fill's
     * leading edge. With width 400 and fraction 0.25, the fill covers 0 to 100 and the glow is
     * centred at (100, height / 2); a fraction of -0.3 clamps to 0.
     */
    private Object drawProgressBar(Object receiver) {
        Action progress = (Action) this.secondArg;
        PrismColors colors = (PrismColors) this.firstArg;
        DrawScope scope = (DrawScope) receiver;
        float halfHeight = Float.intBitsToFloat((int) (scope.size() & 0xffffffffL)) / 2.0f;
        float width = Float.intBitsToFloat((int) (scope.size() >> 32));
        float fraction = ((Number) progress.invoke()).floatValue();
        float maxGradientEnd = 1.0f;
        float filledWidth = RangeUtils.coerceIn(fraction, 0.0f, 1.0f) * width;
        long trackColor = colors.foreground;
        long accent = colors.accent;
        ComposerSupport.drawRect(scope, Color2.copyWithAlpha(0.15f, trackColor), 0L, 0L, 126);
        Unit unit = Unit.INSTANCE;
        // An empty fill returns right after the track, so neither gradient nor glow is drawn at
        // zero.
        if (filledWidth <= 0.0f) {
            return unit;
        }
        long startColor = Color2.copyWithAlpha(0.62f, accent);
        Color2 gradientStart = new Color2(startColor);
        // The gradient runs from the accent at 62% alpha to the accent mixed 34% toward black.
        long endColor = AppUtils.lerpColor(accent, Color2.BLACK, 0.34f);
        // The gradient end is at least 1, so a fill narrower than one unit still gets a
        // non-degenerate range; fraction 0.001 on width 400 gives a fill of 0.4 but a gradient end
        // of 1.
        LinearBrush fill = BrushFactory.horizontalGradient(CollectionFactory.listOf(new Color2[]{gradientStart, new Color2(endColor)}), 0.0f, !(filledWidth < 1.0f) ? filledWidth : maxGradientEnd, 8);
        float height = Float.intBitsToFloat((int) (scope.size() & 0xffffffffL));
        ComposerSupport.drawBrushRect(scope, fill, 0L,
                (long) Float.floatToRawIntBits(filledWidth) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL, 0.0f,
                null, 122);
        // Glow radius is 9 converted by toPx; its colours fade from 42% accent through 12% accent
        // to transparent.
        float glowRadius = scope.toPx(9.0f);
        long glowInner = Color2.copyWithAlpha(0.42f, accent);
        Color2 glowInnerColor = new Color2(glowInner);
        long glowMiddle = Color2.copyWithAlpha(0.12f, accent);
        Color2 glowMiddleColor = new Color2(glowMiddle);
        long glowOuter = Color2.TRANSPARENT;
        List glowColors = CollectionFactory.listOf(new Color2[]{glowInnerColor, glowMiddleColor, new Color2(glowOuter)});
        long glowCenter = (long) Float.floatToRawIntBits(filledWidth) << 32 | Float.floatToRawIntBits(halfHeight) & 0xffffffffL;
        RadialBrush glow = new RadialBrush(glowColors, glowCenter, glowRadius);
        long filledWidthBits = Float.floatToRawIntBits(filledWidth);
        // The brush centre and the circle centre are the same packed point (filledWidth,
        // halfHeight), so the radial gradient stays centred on the drawn circle.
        ComposerSupport.drawBrushCircle(scope, glow, glowRadius, Float.floatToRawIntBits(halfHeight) & 0xffffffffL | filledWidthBits << 32, null, 120);
        return unit;
    }

    /**
     * Acts only when the captured selection is null: right then goes to DEFAULT, and down goes to
     * the fallback target if the fallback reports itself available. A non-null selection leaves
     * every neighbour unchanged.
     */
    private Object applyFallbackFocus(Object receiver) {
        JSONObject selection = (JSONObject) this.secondArg;
        FocusFallback fallback = (FocusFallback) this.firstArg;
        FocusNeighbors neighbors = (FocusNeighbors) receiver;
        if (selection == null) {
            neighbors.setRight(Callback3.NONE);
            if (fallback.isAvailable()) {
                neighbors.setDown(fallback.target);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Hands the receiver to the collector first and then to the listener, if one was captured, so
     * the collector always sees the result before the listener does.
     */
    private Object forwardResult(Object receiver) {
        ResultCollector collector = (ResultCollector) this.secondArg;
        ResultListener listener = (ResultListener) this.firstArg;
        collector.accept(receiver);
        if (listener != null) {
            listener.onResult(receiver);
        }
        return Unit.INSTANCE;
    }

    /**
     * Under runner.stateLock, records the close cause and moves the runner's state to ShutDown in
     * one step. A non-null error is attached to the captured cause as suppressed unless it is a
     * CancellationException. With no captured cause, closeCause becomes null and the error is
     * dropped.
     */
    private Object markShutDown(Object receiver) {
        RecomposeRunner runner = (RecomposeRunner) this.secondArg;
        Throwable cause = (Throwable) this.firstArg;
        Throwable error = (Throwable) receiver;
        synchronized (runner.stateLock) {
            if (cause != null) {
                if (error != null) {
                    if (error instanceof CancellationException) {
                        error = null;
                    }
                    if (error != null) {
                        CancellationReasonJob.addSuppressed(cause, error);
                    }
                }
            } else {
                cause = null;
            }
            // Written under the same lock as the state update, so code holding stateLock sees a
            // ShutDown state together with its cause.
            runner.closeCause = cause;
            StateCell state = runner.state;
            Action3 shutDown = Action3.ShutDown;
            state.update(null, shutDown);
        }
        return Unit.INSTANCE;
    }

    /**
     * Runs the branch chosen by switchIndex with receiver as its argument. Most branches return
     * Unit; case 0 returns a LibraryState, case 3 a String, cases 4 and 28 a Boolean, and case 17
     * a WindowDisposable.
     */
    @Override
    public final Object invoke(Object receiver) {
        try {
            int index = this.switchIndex;
            Unit unit = Unit.INSTANCE;
            Object first = this.firstArg;
            Object second = this.secondArg;
            switch (index) {
                case 0: {
                    // Removes the songs whose keys are in removedKeys from the playlist with the
                    // captured id and returns a copied LibraryState holding the rebuilt list.
                    // Other playlists are kept as the same objects. With removedKeys {a} and songs
                    // [a, b], the playlist becomes [b]; if no id matches, the copy holds an equal
                    // list.
                    String playlistId = (String) second;
                    Set removedKeys = (Set) first;
                    LibraryData library = (LibraryData) receiver;
                    Iterable playlists = library.playlists;
                    ArrayList updated = new ArrayList<>(IterableUtils.collectionSizeOrDefault(playlists, 10));
                    for (Playlist playlist : (Iterable<Playlist>) playlists) {
                        // Every playlist with this id is filtered, not just the first one.
                        if (playlist.id.equals(playlistId)) {
                            ArrayList remaining = new ArrayList<>();
                            for (Object song : (Iterable) playlist.songs) {
                                if (!removedKeys.contains(((Song) song).getKey())) {
                                    remaining.add(song);
                                }
                            }
                            playlist = Playlist.copy(playlist, null, remaining, 11);
                        }
                        updated.add(playlist);
                    }
                    return LibraryData.copy(library, null, null, updated, null, null, 59);
                }
                case 1: {
                    // Places the captured child at the node's offsets converted by roundToPx,
                    // using placeRelative when rtlAware is set and place otherwise.
                    OffsetModifierNode node = (OffsetModifierNode) second;
                    PlacedItem placeable = (PlacedItem) first;
                    PlacementArea scope = (PlacementArea) receiver;
                    boolean rtlAware = node.rtlAware;
                    float offsetX = node.offsetX;
                    if (rtlAware) {
                        PlacementArea.placeRelative(scope, placeable, ComposerSupport.roundToPx(offsetX, scope), ComposerSupport.roundToPx(node.offsetY, scope));
                    } else {
                        PlacementArea.place(scope, placeable, ComposerSupport.roundToPx(offsetX, scope), ComposerSupport.roundToPx(node.offsetY, scope));
                    }
                    return unit;
                }
                case 2: {
                    // Same placement logic as case 1, but reading rtlAware and the offsets from an
                    // OffsetPxNode.
                    OffsetPxNode node = (OffsetPxNode) second;
                    PlacedItem placeable = (PlacedItem) first;
                    PlacementArea scope = (PlacementArea) receiver;
                    boolean rtlAware = node.rtlAware;
                    float offsetX = node.offsetX;
                    if (rtlAware) {
                        PlacementArea.placeRelative(scope, placeable, ComposerSupport.roundToPx(offsetX, scope), ComposerSupport.roundToPx(node.offsetY, scope));
                    } else {
                        PlacementArea.place(scope, placeable, ComposerSupport.roundToPx(offsetX, scope), ComposerSupport.roundToPx(node.offsetY, scope));
                    }
                    return unit;
                }
                case 3: {
                    // Builds the JSON status snapshot: playback, queue, settings, plugins, search and tasks.
                    MainActivity activity = (MainActivity) second;
                    ImportKind importKind = (ImportKind) first;
                    String viewerId = (String) receiver;
                    // Name of the plugin that would receive an import of the captured kind, or an
                    // empty string when none is found.
                    PluginInfo importPlugin = ImportHelpers.findImportTarget(activity, importKind);
                    String importTarget = importPlugin != null ? importPlugin.getDisplayName() : null;
                    if (importTarget == null) {
                        importTarget = "";
                    }
                    // Reported as importCapableCount further down, only outside party mode.
                    int importCapableCount = ImportHelpers.importCapablePlugins(activity).size();
                    SourceGroupData catalog = (SourceGroupData) activity.getPluginList().getLiveState().getValue();
                    LibraryData library = (LibraryData) activity.libraryRepository.getStateView().getValue();
                    List queue = PlayerStore.queue();
                    IntCell queueIndex = PlayerStore.currentIndex;
                    // Entry at the current queue index, or null when the index lies outside the
                    // queue. It drives the favourite check, hasMv and the key passed to the search
                    // section.
                    Song queuedSong = (Song) CollectionUtils.getOrNull(queueIndex.getIntValue(), queue);
                    Song currentSong = MainActivity.getCurrentSong();
                    Iterable qualities = (Iterable) activity.coverImage.getValue();
                    Iterable shelves = HomeSectionsKt.sections;
                    // The MV song falls back to the queued song when no dedicated MV song is set.
                    Song mvSong = (Song) activity.videoUrl.getValue();
                    if (mvSong == null) {
                        mvSong = queuedSong;
                    }
                    MvSession mvSession;
                    MvStatus mv;
                    // mv is non-null only with an MV player and a live session. From here on, a
                    // non-null mv overrides the player-derived playing, position, duration,
                    // advancing and seekable values.
                    if (activity.getNowPlaying() != null && (mvSession = (MvSession) activity.mvSessionState.getValue()) != null) {
                        mv = (MvStatus) mvSession.status.current();
                    } else {
                        mv = null;
                    }
                    StatusCache cache = activity.statusCache;
                    ServiceHolder writer = new ServiceHolder();
                    // The writer shares the activity's cache; its json object is the one filled
                    // below and serialised at the end.
                    writer.first = cache;
                    writer.second = new JSONObject();
                    JSONObject json = (JSONObject) writer.second;
                    List songs = PlayerStore.queue();
                    int currentIndex = queueIndex.getIntValue();
                    List playOrder = activity.getPlayOrder();
                    int scrollIndex = activity.queueScrollIndex;
                    boolean playing;
                    if (mv != null) {
                        playing = mv.playing;
                    } else if (activity.getPlayer() != null) {
                        // Without MV, the player counts as playing unless its state code is 4;
                        // with no player at all, playing is false.
                        playing = ((Number) activity.playerState.getValue()).intValue() != 4;
                    } else {
                        playing = false;
                    }
                    long position = mv != null ? mv.position : ((Number) activity.playbackPosition.getValue()).longValue();
                    long duration = mv != null ? mv.duration : activity.durationMillis;
                    String currentQuality = (String) activity.currentQuality.getValue();
                    // A blank current quality falls back to the activity's default for the current
                    // song.
                    String quality = StringChecks.isBlank(currentQuality) ? activity.defaultQualityFor(currentSong) : currentQuality;
                    String streamFormat = (String) activity.streamFormat.getValue();
                    String mode = activity.getPlayMode().key;
                    boolean radioActive = PlayerStore.currentMode() != null;
                    boolean favorite = false;
                    if (queuedSong != null) {
                        // Linear scan of the favourites by key that stops at the first match; with
                        // no queued song, favorite stays false.
                        for (Object item : library.favorites) {
                            if (((Song) item).getKey().equals(queuedSong.getKey())) {
                                favorite = true;
                                break;
                            }
                        }
                    }
                    PlaybackStatus phase = MainActivity.getPlayerState();
                    boolean advancing;
                    if (mv != null) {
                        advancing = mv.advancing;
                    } else {
                        PlaybackStatus currentPhase = MainActivity.getPlayerState();
                        // Without MV, advancing requires the Ready phase, auto-advance switched
                        // on, and no MV player.
                        advancing = currentPhase == PlaybackStatus.Ready && (Boolean) activity.autoAdvance.getValue() && activity.getNowPlaying() == null;
                    }
                    boolean seekable;
                    if (mv != null) {
                        seekable = mv.seekable;
                    } else {
                        seekable = (Boolean) activity.seekable.getValue();
                    }
                    boolean hasMv = false;
                    // hasMv needs a queued song that supports MV and an enabled plugin whose id
                    // equals the song's sourceId and whose capability flags set mvSource.
                    if (queuedSong != null && queuedSong.hasMvId()) {
                        for (Object item : catalog.plugins) {
                            PluginInfo plugin = (PluginInfo) item;
                            if (plugin.id.equals(queuedSong.pluginId) && plugin.enabled && plugin.toDescriptor().metadata.optBoolean("mvSource")) {
                                hasMv = true;
                                break;
                            }
                        }
                    }
                    boolean mvActive = activity.getNowPlaying() != null;
                    String mvTitle;
                    // MV title, artist and key come from the MV song only while an MV player
                    // exists. Otherwise, or when the value is missing, each becomes an empty
                    // string.
                    if (activity.getNowPlaying() != null) {
                        mvTitle = mvSong != null ? mvSong.getTitle() : null;
                        if (mvTitle == null) {
                            mvTitle = "";
                        }
                    } else {
                        mvTitle = "";
                    }
                    String mvArtist;
                    if (activity.getNowPlaying() != null) {
                        mvArtist = mvSong != null ? mvSong.getArtist() : null;
                        if (mvArtist == null) {
                            mvArtist = "";
                        }
                    } else {
                        mvArtist = "";
                    }
                    String mvKey;
                    if (activity.getNowPlaying() != null) {
                        mvKey = mvSong != null ? mvSong.getKey() : null;
                        if (mvKey == null) {
                            mvKey = "";
                        }
                    } else {
                        mvKey = "";
                    }
                    String mvQuality = mv != null ? mv.quality : null;
                    if (mvQuality == null) {
                        mvQuality = "";
                    }
                    // Without MV, these flags default to false and the speed defaults to 1.0.
                    boolean mvLoop = mv != null && mv.loop;
                    float mvSpeed = mv != null ? mv.speed : 1.0f;
                    boolean mvFill = mv != null && mv.fill;
                    boolean mvCanPrev = mv != null && mv.canPrev;
                    boolean mvCanNext = mv != null && mv.canNext;
                    String mvStatus;
                    // Status precedence is a non-blank error appended to a fixed prefix, then
                    // ended, then buffering, then playing, then the not-playing text. With no MV,
                    // the status is empty.
                    if (mv != null) {
                        String error = mv.error;
                        mvStatus = !StringChecks.isBlank(error) ? "MV \u64ad\u653e\u5931\u8d25\uff1a".concat(error)
                                : mv.ended ? "MV \u64ad\u653e\u7ed3\u675f"
                                : mv.buffering ? "MV \u7f13\u51b2\u4e2d\u2026"
                                : mv.playing ? "\u6b63\u5728\u89c2\u770b MV" : "MV \u5df2\u6682\u505c";
                    } else {
                        mvStatus = "";
                    }
                    boolean partyMode = activity.isPartyMode();
                    // Guest and owner maps are keyed by song key and label the queue entries; a
                    // non-empty guest map also turns off queue caching below.
                    Map guests = activity.partyGuests;
                    Map owners = activity.commandFlow;
                    PersonalRadar radar = PlayerStore.personalRadar();
                    // The radar counts as active only when it exists and is flagged active; its
                    // source is an empty string when no radar exists.
                    boolean radarActive = radar != null && radar.active;
                    PersonalRadar radarForSource = PlayerStore.personalRadar();
                    String radarSourceId = radarForSource != null ? radarForSource.sourceId : null;
                    String radarSource = radarSourceId == null ? "" : radarSourceId;
                    boolean radarLoading = (Boolean) activity.personalRadarLoading.getValue();
                    Song current = (Song) CollectionUtils.getOrNull(currentIndex, songs);
                    // Position of the current queue index within the play order; a missing index
                    // counts as position 0.
                    int foundPosition = playOrder.indexOf(currentIndex);
                    int orderPosition = foundPosition < 0 ? 0 : foundPosition;
                    // Start of the window of queue entries sent to the client.
                    int windowStart;
                    // In party mode, the start sits 60 entries before the current position,
                    // clamped to [0, max(size − 200, 0)]. With size 300 and position 150, the
                    // start is 90; at position 280 it would be 220 and clamps to 100, so the
                    // 200-entry window ends at the list end.
                    if (partyMode) {
                        windowStart = orderPosition - 60;
                        if (windowStart < 0) {
                            windowStart = 0;
                        }
                        int maxStart = playOrder.size() - 200;
                        if (maxStart < 0) {
                            maxStart = 0;
                        }
                        if (windowStart > maxStart) {
                            windowStart = maxStart;
                        }
                    } else if (scrollIndex < 0) {
                        int maxStart = playOrder.size() - 200;
                        windowStart = RangeUtils.coerceIndex(orderPosition - 100, 0, maxStart < 0 ? 0 : maxStart);
                    } else {
                        int lastIndex = playOrder.size() - 1;
                        windowStart = RangeUtils.coerceIndex(scrollIndex, 0, lastIndex < 0 ? 0 : lastIndex);
                    }
                    List queueKey;
                    // Queue JSON is cached only outside party mode and with no guests, because
                    // otherwise entries carry guest and viewer-specific fields. The key combines
                    // the identity of the songs list, its size, the play order and the window
                    // start.
                    if (!partyMode && guests.isEmpty()) {
                        queueKey = CollectionFactory.listOf(System.identityHashCode(songs), songs.size(), playOrder, windowStart);
                    } else {
                        queueKey = null;
                    }
                    JSONArray queueSongs;
                    // A cache hit reuses the stored JSONArray instance itself in the new snapshot.
                    if (cache != null && queueKey != null && Equality.areEqual((List) cache.queueKey, queueKey)) {
                        queueSongs = (JSONArray) cache.queueJson;
                    } else {
                        JSONArray array = new JSONArray();
                        // The window is the play-order entries from windowStart onward, at most
                        // 200 of them.
                        List windowOrder = CollectionUtils.drop(playOrder, windowStart);
                        Iterator iterator = CollectionUtils.take(windowOrder, 200).iterator();
                        int offset = 0;
                        while (iterator.hasNext()) {
                            Object next = iterator.next();
                            int nextOffset = offset + 1;
                            // offset only turns negative after int overflow, in which case the
                            // helper throws.
                            if (offset < 0) {
                                CollectionFactory.throwIndexOverflow();
                                throw null;
                            }
                            int songIndex = ((Number) next).intValue();
                            // playOrder holds indices into songs; each entry reports that index
                            // and its absolute play-order position, windowStart + offset.
                            Song song = (Song) songs.get(songIndex);
                            String guest = (String) guests.get(song.getKey());
                            if (guest == null) {
                                guest = "";
                            }
                            String owner = (String) owners.get(song.getKey());
                            if (owner == null) {
                                owner = "";
                            }
                            JSONObject entry = new JSONObject().put("title", song.getTitle()).put("artist", song.getArtist())
                                    .put("index", songIndex).put("position", windowStart + offset).put("key", song.getKey());
                            // guest is written only when non-empty, so entries without a guest
                            // lack the key entirely.
                            if (guest.length() > 0) {
                                entry.put("guest", guest);
                            }
                            // mine marks entries owned by the requesting viewer, only in party
                            // mode and only for a non-empty viewer id.
                            if (partyMode && viewerId.length() > 0 && owner.equals(viewerId)) {
                                entry.put("mine", true);
                            }
                            array.put(entry);
                            offset = nextOffset;
                        }
                        // Stored only when caching is allowed, so party-mode and guest arrays are
                        // rebuilt on every call.
                        if (cache != null && queueKey != null) {
                            cache.queueKey = queueKey;
                            cache.queueJson = array;
                        }
                        queueSongs = array;
                    }
                    String songKey;
                    // While MV is active, the reported key is the MV song's key, falling back to
                    // the current queue song's key when that is blank.
                    if (mvActive) {
                        if (StringChecks.isBlank(mvKey)) {
                            String key = current != null ? current.getKey() : null;
                            mvKey = key == null ? "" : key;
                        }
                        songKey = mvKey;
                    } else {
                        String key = current != null ? current.getKey() : null;
                        songKey = key == null ? "" : key;
                    }
                    // The MV's own seekable flag is used as is; outside MV, seekable is also
                    // cleared when the playback phase blocks seeking.
                    json.put("songKey", songKey).put("partyMode", partyMode)
                            .put("playbackPhase", phase.name()).put("playbackMessage", phase.label).put("advancing", advancing)
                            .put("seekable", mvActive ? seekable : seekable && !phase.blocksSeeking).put("hasMv", hasMv).put("mvActive", mvActive)
                            .put("mvTitle", mvTitle).put("mvArtist", mvArtist).put("mvQuality", mvQuality).put("mvLoop", mvLoop)
                            .put("mvSpeed", mvSpeed).put("mvFill", mvFill).put("mvCanPrev", mvCanPrev).put("mvCanNext", mvCanNext)
                            .put("mvStatus", mvStatus);
                    String title = current != null ? current.getTitle() : null;
                    json.put("title", title == null ? "" : title);
                    String artist = current != null ? current.getArtist() : null;
                    json.put("artist", artist == null ? "" : artist);
                    // Title and artist come from the queue entry at the current index, while
                    // source comes from MainActivity.getCurrentSong.
                    String sourceName = currentSong != null ? currentSong.getSourceName() : null;
                    json.put("source", sourceName == null ? "" : sourceName).put("playing", playing)
                            .put("position", position).put("duration", duration);
                    // queueIndex is 1-based: play-order position 0 reports 1, and an empty queue
                    // reports 0.
                    json.put("quality", quality).put("qualityLabel", StreamQualityUtils.getQualityLabel(quality))
                            .put("streamFormat", streamFormat).put("mode", mode).put("radioActive", radioActive)
                            .put("personalRadarActive", radarActive).put("personalRadarSource", radarSource)
                            .put("personalRadarLoading", radarLoading).put("favorite", favorite).put("queueSize", songs.size())
                            .put("queueIndex", songs.isEmpty() ? 0 : orderPosition + 1).put("queueSongs", queueSongs);
                    // Each available quality id is sent together with its display label from
                    // QualityLabels.
                    ArrayList qualityList = new ArrayList<>(IterableUtils.collectionSizeOrDefault(qualities, 10));
                    for (String qualityId : (Iterable<String>) qualities) {
                        qualityList.add(new JSONObject().put("id", qualityId).put("label", StreamQualityUtils.getQualityLabel(qualityId)));
                    }
                    json.put("qualities", new JSONArray(qualityList));
                    boolean miniLyrics = (Boolean) activity.miniLyrics.getValue();
                    String themeId = activity.getThemeId();
                    boolean reduceMotion = (Boolean) activity.reduceMotion.getValue();
                    boolean autoSourceFallback = activity.isAutoSourceFallback();
                    String preferredQuality = (String) activity.preferredQuality.getValue();
                    String lyricFontLevel = (String) activity.lyricFontLevel.getValue();
                    boolean subLyrics = (Boolean) activity.subLyrics.getValue();
                    boolean hideHeading = activity.isHeadingHidden();
                    boolean lyricLrclib = ((java.util.Set) activity.enabledLyricProviders.getValue()).contains("lrclib");
                    boolean lyricKugou = ((java.util.Set) activity.enabledLyricProviders.getValue()).contains("kugou");
                    boolean lyricNetease = ((java.util.Set) activity.enabledLyricProviders.getValue()).contains("netease");
                    int pluginWorkerLimit = activity.pluginWorkerLimit.getIntValue();
                    int automaticWorkers = ((Number) activity.automaticWorkers.getValue()).intValue();
                    List plugins = catalog.plugins;
                    String recommendationSourceId = (String) activity.recommendationSourceId.getValue();
                    // Recommendation and chart sources resolve the stored id to a plugin through
                    // PluginMatcher; an unmatched id is reported as an empty string.
                    PluginInfo recommendationPlugin = PluginLookup.find(plugins, recommendationSourceId, new PluginMatcher(17));
                    String recommendationId = recommendationPlugin != null ? recommendationPlugin.id : null;
                    String recommendationSource = recommendationId == null ? "" : recommendationId;
                    String chartSourceId = (String) activity.chartSourceId.getValue();
                    PluginInfo chartPlugin = PluginLookup.find(plugins, chartSourceId, new PluginMatcher(18));
                    String chartId = chartPlugin != null ? chartPlugin.id : null;
                    String chartSource = chartId == null ? "" : chartId;
                    Set hiddenShelves = activity.getHiddenHomeShelves();
                    boolean oledPixelShift = (Boolean) activity.oledPixelShift.getValue();
                    boolean playerIdleEnabled = (Boolean) activity.playerIdleEnabled.getValue();
                    int playerIdleMinutes = activity.playerIdleMinutes.getIntValue();
                    String playerIdleAction = (String) activity.playerIdleAction.getValue();
                    boolean partyModeSetting = activity.isPartyMode();
                    json.put("preferredQuality", preferredQuality).put("hideHeading", hideHeading)
                            .put("lyricLrclib", lyricLrclib).put("lyricKugou", lyricKugou)
                            .put("lyricNetease", lyricNetease).put("miniLyrics", miniLyrics).put("theme", themeId)
                            .put("reduceMotion", reduceMotion).put("oledPixelShift", oledPixelShift)
                            .put("playerIdleEnabled", playerIdleEnabled).put("playerIdleMinutes", playerIdleMinutes)
                            .put("playerIdleAction", playerIdleAction).put("partyMode", partyModeSetting).put("autoSourceFallback", autoSourceFallback)
                            .put("lyricFontLevel", lyricFontLevel).put("subLyrics", subLyrics).put("pluginWorkerLimit", pluginWorkerLimit)
                            .put("automaticWorkers", automaticWorkers).put("recommendationSource", recommendationSource)
                            .put("chartSource", chartSource);
                    // Every known shelf is listed, with visible set to false when its id is in the
                    // hidden set.
                    ArrayList shelfList = new ArrayList<>(IterableUtils.collectionSizeOrDefault(shelves, 10));
                    for (InputMethodState shelf : (Iterable<InputMethodState>) shelves) {
                        String shelfId = (String) shelf.first;
                        String shelfName = (String) shelf.second;
                        shelfList.add(new JSONObject().put("id", shelfId).put("name", shelfName).put("visible", !hiddenShelves.contains(shelfId)));
                    }
                    json.put("homeShelves", new JSONArray(shelfList));
                    PluginManager manager = activity.getPluginList();
                    // Only the first pending replacement is reported.
                    MutableSource replacement = (MutableSource) CollectionUtils.firstOrNull((List) activity.pendingImports.getValue());
                    boolean partySources = activity.isPartyMode();
                    SourceGroupData pluginCatalog = (SourceGroupData) manager.getLiveState().getValue();
                    // Party mode sends a reduced, uncached source list and none of the
                    // subscription, import or replacement fields.
                    if (partySources) {
                        Iterable catalogPlugins = pluginCatalog.plugins;
                        ArrayList sourceList = new ArrayList<>(IterableUtils.collectionSizeOrDefault(catalogPlugins, 10));
                        for (PluginInfo plugin : (Iterable<PluginInfo>) catalogPlugins) {
                            sourceList.add(new JSONObject().put("id", plugin.id).put("name", plugin.getDisplayName()).put("enabled", plugin.enabled)
                                    .put("supportsSearch", plugin.toDescriptor().metadata.optBoolean("search")));
                        }
                        json.put("sources", new JSONArray(sourceList));
                    } else {
                        // The cache key for the full source list is the catalog object, the
                        // account revision and the per-plugin account info; an equal key reuses
                        // the stored array.
                        Object accountRevision = manager.accountStore.revision.getValue();
                        Iterable catalogPlugins = pluginCatalog.plugins;
                        List subscriptions = pluginCatalog.subscriptions;
                        ArrayList accountInfos = new ArrayList<>(IterableUtils.collectionSizeOrDefault(catalogPlugins, 10));
                        for (PluginInfo plugin : (Iterable<PluginInfo>) catalogPlugins) {
                            accountInfos.add(AppUtils.accountInfoFor(manager, plugin.id));
                        }
                        List sourcesKey = CollectionFactory.listOf(pluginCatalog, accountRevision, accountInfos);
                        JSONArray sources;
                        if (cache != null && Equality.areEqual((List) cache.sourcesKey, sourcesKey)) {
                            sources = (JSONArray) cache.sourcesJson;
                        } else {
                            Iterable allPlugins = pluginCatalog.plugins;
                            ArrayList sourceList = new ArrayList<>(IterableUtils.collectionSizeOrDefault(allPlugins, 10));
                            for (PluginInfo plugin : (Iterable<PluginInfo>) allPlugins) {
                                String groupId = null;
                                // The group is the first subscription equal to the plugin's
                                // subscriptionId or originUrl; null gives an empty groupId and a
                                // fixed group name.
                                for (Object candidate : subscriptions) {
                                    String subscription = (String) candidate;
                                    if (Equality.areEqual(subscription, plugin.origin) || Equality.areEqual(subscription, plugin.url)) {
                                        groupId = subscription;
                                        break;
                                    }
                                }
                                PluginCapabilities capabilities = plugin.toDescriptor();
                                String pluginId = plugin.id;
                                JSONObject manifest = plugin.metadata;
                                JSONObject flags = capabilities.metadata;
                                boolean supportsAccountInfo = flags.optBoolean("accountInfo");
                                AccountInfo accountInfo;
                                // Account info is fetched only for plugins whose capability flags
                                // set accountInfo; the feed state is then derived from the plugin
                                // and that info.
                                if (supportsAccountInfo) {
                                    accountInfo = AppUtils.accountInfoFor(manager, pluginId);
                                } else {
                                    accountInfo = null;
                                }
                                System.currentTimeMillis();
                                AccountFeedState feedState = CollectionFactory.accountFeedState(manager, plugin, accountInfo);
                                // Capability labels gain one fixed extra label when account info
                                // is supported.
                                ArrayList capabilityLabels = CollectionUtils.plus(capabilities.getFeatureLabels(),
                                        supportsAccountInfo ? CollectionFactory.singletonListOf("\u8d26\u53f7\u4fe1\u606f") : kotlin.collections.EmptyList.INSTANCE);
                                JSONObject pluginJson = new JSONObject().put("id", pluginId).put("name", plugin.getDisplayName())
                                        .put("groupId", groupId == null ? "" : groupId)
                                        .put("groupName", groupId != null ? manager.resolveSourceName(groupId) : "\u5355\u72ec\u5b89\u88c5")
                                        .put("supportsRecommendations", capabilities.supportsRecommendSheets()).put("supportsCharts", capabilities.supportsTopLists())
                                        .put("supportsSearch", flags.optBoolean("search"))
                                        .put("supportsAccountInfo", supportsAccountInfo)
                                        .put("supportsUserPlaylists", capabilities.supportsUserPlaylists())
                                        .put("supportsDailyRecommend", capabilities.supportsDailyRecommend())
                                        .put("supportsPersonalRadar", capabilities.supportsPersonalRadar())
                                        .put("accountFeedReady", feedState == AccountFeedState.READY)
                                        .put("accountFeedNeedsLogin", feedState == AccountFeedState.NEEDS_LOGIN)
                                        .put("author", manifest.optString("author")).put("enabled", plugin.enabled)
                                        .put("version", manifest.optString("version"))
                                        .put("capabilities", new JSONArray(capabilityLabels))
                                        .put("canUpdate", !StringChecks.isBlank(plugin.resolveUrl()));
                                List bundledPlugins = PluginDefaults.bundled;
                                // A plugin is removable only when it has no subscription id and
                                // its origin URL is not among the subscriptions.
                                boolean canRemove = StringChecks.isBlank(plugin.origin) && !subscriptions.contains(plugin.url);
                                pluginJson.put("canRemove", canRemove);
                                JSONArray fields = new JSONArray();
                                // Each userVariables entry that is a JSON object with a non-blank
                                // key becomes a settings field; all other entries are skipped.
                                JSONArray variables = manifest.optJSONArray("userVariables");
                                if (variables != null) {
                                    int length = variables.length();
                                    for (int i = 0; i < length; i++) {
                                        JSONObject variable = variables.optJSONObject(i);
                                        if (variable == null) {
                                            continue;
                                        }
                                        String key = variable.optString("key");
                                        if (StringChecks.isBlank(key)) {
                                            continue;
                                        }
                                        boolean secret = SecretKeys.isSecret(key);
                                        String value = plugin.variables.optString(key);
                                        JSONObject field = new JSONObject().put("key", key);
                                        // The field title falls back from title to name to key.
                                        String fieldTitle = variable.optString("title");
                                        if (StringChecks.isBlank(fieldTitle)) {
                                            String name = variable.optString("name");
                                            fieldTitle = !StringChecks.isBlank(name) ? name : key;
                                        }
                                        JSONObject described = field.put("title", fieldTitle)
                                                .put("hint", variable.optString("hint")).put("secret", secret);
                                        // Secret values are never sent back, only whether one is set.
                                        fields.put(described.put("hasValue", value.length() > 0)
                                                .put("value", secret ? "" : value));
                                    }
                                }
                                pluginJson.put("fields", fields);
                                // accountInfo is attached only when it was fetched above.
                                if (accountInfo != null) {
                                    pluginJson.put("accountInfo", AccountInfo.toJson(accountInfo));
                                }
                                sourceList.add(pluginJson);
                            }
                            sources = new JSONArray(sourceList);
                            if (cache != null) {
                                cache.sourcesKey = sourcesKey;
                                cache.sourcesJson = sources;
                            }
                        }
                        // maxPluginBytes is 1048576, which is 1024 × 1024.
                        json.put("maxPluginBytes", 1048576)
                                .put("subscriptions", new JSONArray(subscriptions));
                        Map descriptions = pluginCatalog.subscriptionDescriptions;
                        json.put("subscriptionDescriptions", new JSONObject(descriptions))
                                .put("importTarget", importTarget).put("importCapableCount", importCapableCount);
                        JSONObject replacementJson;
                        // With no replacement, replacementJson stays null; org.json's put with a
                        // null value removes the key, so pluginReplacement is absent from the
                        // output.
                        if (replacement != null) {
                            PluginInfo newPlugin = replacement.item;
                            JSONObject header = new JSONObject();
                            String newPluginId = newPlugin.id;
                            JSONObject newManifest = newPlugin.metadata;
                            JSONObject replacementHeader = header.put("id", newPluginId).put("name", newPlugin.getDisplayName())
                                    .put("author", newManifest.optString("author"))
                                    .put("newVersion", newManifest.optString("version"));
                            Iterable candidates = replacement.list;
                            ArrayList candidateList = new ArrayList<>(IterableUtils.collectionSizeOrDefault(candidates, 10));
                            for (PluginInfo candidate : (Iterable<PluginInfo>) candidates) {
                                JSONObject candidateJson = new JSONObject();
                                String candidateId = candidate.id;
                                JSONObject candidateManifest = candidate.metadata;
                                JSONObject described = candidateJson.put("id", candidateId).put("name", candidate.getDisplayName())
                                        .put("author", candidateManifest.optString("author"))
                                        .put("version", candidateManifest.optString("version"));
                                // Each candidate reports its blocker text, or an empty string when
                                // nothing blocks it.
                                String blocker = replacement.conflictMessage(candidate);
                                if (blocker == null) {
                                    blocker = "";
                                }
                                candidateList.add(described.put("blocker", blocker));
                            }
                            replacementJson = replacementHeader.put("candidates", new JSONArray(candidateList));
                        } else {
                            replacementJson = null;
                        }
                        json.put("pluginReplacement", replacementJson).put("sources", sources);
                    }
                    // Party mode reports the viewer's own search with a single music tab. Its
                    // loading flag is true while any request is pending, and its result count is
                    // 0.
                    if (activity.isPartyMode()) {
                        SearchWindowState search = activity.getSourceState(viewerId);
                        String query = (String) search.query.getValue();
                        SearchPager pager = search.pager;
                        writer.putSearchState("music", query, pager.page, (Boolean) search.isLoading.getValue(), !((Map) search.pages.getValue()).isEmpty(),
                                (List) search.results.getValue(), 0, queuedSong != null ? queuedSong.getKey() : null,
                                CollectionFactory.singletonListOf(new InputMethodState("music", "\u6b4c\u66f2")), (Set) search.selectedSources.getValue());
                    } else {
                        // Otherwise the activity's shared search is reported, with source tabs
                        // built only from enabled plugins.
                        String searchTab = activity.currentTab();
                        String searchQuery = activity.getSearchQuery();
                        int page = activity.getSearchPager().page;
                        boolean hasMore = activity.getSearchState().hasMore;
                        boolean loading = activity.getSearchState().searching;
                        List results = activity.getSearchState().songs;
                        int resultCount = activity.getSearchState().items.size();
                        String queuedKey = queuedSong != null ? queuedSong.getKey() : null;
                        ArrayList enabledPlugins = new ArrayList<>();
                        for (Object item : plugins) {
                            if (((PluginInfo) item).enabled) {
                                enabledPlugins.add(item);
                            }
                        }
                        writer.putSearchState(searchTab, searchQuery, page, loading, hasMore, results, resultCount, queuedKey, MainActivity.sourceTabs(enabledPlugins), activity.getSelectedSearchKeys());
                    }
                    String statusMessage = (String) activity.statusMessage.getValue();
                    String page = activity.getScreenRoute();
                    boolean playerOpen = activity.isPlayerOpen();
                    boolean importBusy = activity.isImportBusy();
                    boolean restoreBusy = (Boolean) activity.restoreBusy.getValue();
                    String restoreMessage = (String) activity.restoreMessage.getValue();
                    boolean restoreFailed = (Boolean) activity.restoreFailed.getValue();
                    CacheMap taskStatuses = activity.taskStatuses;
                    json.put("status", statusMessage).put("page", page).put("playerOpen", playerOpen)
                            .put("importBusy", importBusy).put("restoreBusy", restoreBusy).put("restoreMessage", restoreMessage)
                            .put("restoreFailed", restoreFailed);
                    // Tasks become an object keyed by task id, each holding revision, message,
                    // running and failed.
                    JSONObject tasks = new JSONObject();
                    Iterator iterator = taskStatuses.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        String key = (String) entry.getKey();
                        ContentTask task = (ContentTask) entry.getValue();
                        tasks.put(key,
                                new JSONObject().put("revision", task.revision).put("message", task.message)
                                .put("running", task.running).put("failed", task.failed));
                    }
                    json.put("tasks", tasks);
                    // The whole snapshot is returned as one JSON string; a checked JSONException
                    // from put leaves through the outer catch.
                    return json.toString();
                }
                case 4: {
                    // Sends a direction command to the chosen active media controller
                    // (SessionCommandLambda holds the body).
                    return new SessionCommandLambda((PlaybackService) second, (ContinuationOwner) first).invoke(receiver);
                }
                case 5: {
                    // Up goes to the last target in the list and right to the captured handle; the
                    // other neighbours are left as they are.
                    List targets = (List) second;
                    Callback3 right = (Callback3) first;
                    FocusNeighbors neighbors = (FocusNeighbors) receiver;
                    neighbors.setUp((Callback3) CollectionUtils.last(targets));
                    neighbors.setRight(right);
                    return unit;
                }
                case 6: {
                    // Sets or clears the per-plugin source override: a null receiver removes the
                    // entry, otherwise the plugin id maps to the chosen source. The in-memory map
                    // is updated first, then the stored string key when preferences exist, and the
                    // dialog flag is closed in every case.
                    PluginInfo plugin = (PluginInfo) second;
                    MutableValue dialogOpen = (MutableValue) first;
                    MusicSource overrideTarget = (MusicSource) receiver;
                    String pluginId = plugin.id;
                    CacheMap overrides = PluginSourceMap.entries;
                    if (overrideTarget == null) {
                        overrides.remove(pluginId);
                    } else {
                        overrides.put(pluginId, overrideTarget);
                    }
                    SharedPreferences prefs = StateStoreHolder.prefs;
                    if (prefs != null) {
                        SharedPreferences.Editor editor = prefs.edit();
                        if (editor != null) {
                            if (overrideTarget == null) {
                                editor.remove(pluginId);
                            } else {
                                editor.putString(pluginId, overrideTarget.key);
                            }
                            // apply() persists asynchronously, while the SharedPreferences object
                            // reflects the change at once.
                            editor.apply();
                        }
                    }
                    dialogOpen.setValue(Boolean.FALSE);
                    return unit;
                }
                case 7:
                    return clearPendingJob(receiver);
                case 8:
                    return dispatchMotionEvent(receiver);
                case 9:
                    return linkFocusTargets(receiver);
                case 10:
                    return applyLayerScale(receiver);
                case 11: {
                    // Invokes the captured callback with firstArg and ignores the receiver.
                    ComposableFunction callback = (ComposableFunction) second;
                    callback.invoke(first);
                    return unit;
                }
                case 12:
                    return drawSourceIcon(receiver);
                case 13: {
                    // Passes the captured song and the receiver's action string to the callback.
                    Callback2 callback = (Callback2) second;
                    Song song = (Song) first;
                    String action = (String) receiver;
                    callback.invoke(song, action);
                    return unit;
                }
                case 14:
                    return drawRefreshBurst(receiver);
                case 15:
                    return drawFadingBackground(receiver);
                case 16:
                    return drawLayeredBackground(receiver);
                case 17:
                    return createWindowEffect(receiver);
                case 18:
                    return applyPulseAlpha(receiver);
                case 19:
                    return applySemantics(receiver);
                case 20:
                    return syncPosition(receiver);
                case 21:
                    return requestFocusRestore(receiver);
                case 22:
                    return drawProgressBar(receiver);
                case 23:
                    return applyFallbackFocus(receiver);
                case 24:
                    return forwardResult(receiver);
                case 25:
                    return markShutDown(receiver);
                case 26:
                    return mapHandler(receiver);
                case 27:
                    return selectQualityOption(receiver);
                case 28:
                    return addDistinctMatch(receiver);
                default: {
                    // Any index not listed above lands here and places the captured child with the
                    // node's layer block.
                    PlacedItem placeable = (PlacedItem) second;
                    LayerModifierNode node = (LayerModifierNode) first;
                    PlacementArea.placeWithLayer((PlacementArea) receiver, placeable, node.layerBlock, 4);
                    return unit;
                }
            }
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * Same fields as the first constructor but in (second, index, first) order, with an Object
     * second so it can capture any type.
     */
    public DispatchLambda(Object second, int index, Object first) {
        this.switchIndex = index;
        this.secondArg = second;
        this.firstArg = first;
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The unchecked cast has no runtime effect, so this throws the original object. The
        // RuntimeException return type lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
