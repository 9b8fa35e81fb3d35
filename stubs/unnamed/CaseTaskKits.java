/*
 * Stand-ins for the UI toolkit internals that CaseTask's library kinds, TextLayoutFactory (the text
 * measurer's paragraph cache) and PlaybackViewModelAction (the legacy text field's state callbacks)
 * name: focus-property roles (ActionSelector), text-field listener registration (ScopeOwner,
 * TextFieldValue, ListenerBinding/Service; ListenerHolder, ListenerToken and Session are in RuntimeKits.kt), frame animation pieces (FloatTransform, PopupVisibility, AnimatedEntry),
 * subcomposition observers (ChannelHolder, ObserverBinding ...), drawing (SweepPainter, Painter2,
 * CanvasScope) and paragraph layout (ParagraphRequest, ParagraphInfo, TextLayoutResult ...). The
 * toolkit stand-in lays out and draws no text or shapes, so these only hold what the kinds read and
 * write; a paragraph measures nothing (width and height 0).
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import java.util.Map;
import java.util.regex.Matcher;

/** The focus properties a focus block sets: the current, fallback, previous and next actions. */
class ActionSelector {
    Action3 current, fallback, previous, next;

    void setCurrent(Action3 a) { current = a; }
    void setFallback(Action3 a) { fallback = a; }
    void setPrevious(Action3 a) { previous = a; }
    void setNext(Action3 a) { next = a; }
}

/** The scope a registration block runs in. */
class ScopeOwner {}

/** A text field's value as the input service sees it. */
class TextFieldValue {}

/** Binds a text field's listener to its edit callback and the reference its token lands in. */
class ListenerBinding {
    final ListenerHolder holder;
    final PlaybackViewModelAction action;
    final ValueRef ref;
    final int kind;

    ListenerBinding(ListenerHolder holder, PlaybackViewModelAction action, ValueRef ref, int kind) {
        this.holder = holder;
        this.action = action;
        this.ref = ref;
        this.kind = kind;
    }
}

/** The text-input service: the stand-in starts no platform input session. */
interface ListenerService {
    default void register(TextFieldValue value, ActionFunction options, ListenerBinding binding, PlaybackViewModelAction onAction) {}
}

/** A registration's outcome code. */
class Outcome {
    final int code;

    Outcome(int code) { this.code = code; }
}

/** Limits a scroll delta to what may be consumed. */
class FloatTransform {
    float clamp(float delta) { return delta; }
}

/** Where consumed scroll goes. */
class Sink {}

/** The running entries of a transition and whether any is still visible. */
class PopupVisibility {
    long lastTimestamp = Long.MIN_VALUE;
    final ObjectList items = new ObjectList(new Object[0]);
    final MutableState visibleState = new StateHolder(Boolean.FALSE);
}

/** One animated value of a transition. */
class AnimatedEntry {
    boolean dirty = true, finished;
    long startOffset;
    Spec spec;
    MutableState output;
    ScopedValue holder;

    static class ScopedValue { MutableState value; }

    /** The entry's spec: its initial value and its value at a play time (held at the initial one). */
    static class Spec implements AnimationSpec {
        Object initial;

        public long durationMillis() { return 0L; }

        Object valueAt(long playTime) { return initial; }
    }
}

/** Subcomposition channel holder, its observer binding and their parts. */
class ChannelHolder { ObserverBinding observer; }

class ActionNode {}

class ObserverHelper {}

class ObserverBinding {
    final ActionNode node;
    final SubcomposeStateHolder state;
    final ObserverHelper helper;

    ObserverBinding(ActionNode node, SubcomposeStateHolder state, ObserverHelper helper) {
        this.node = node;
        this.state = state;
        this.helper = helper;
    }
}

/** The activity's cache of focus callbacks by key. */
class ActivityHelper { Map cache; }

/** A merged source list's entry, keyed by its source. */
class SourceEntry {
    Keyed source;

    interface Keyed { String getKey(); }
}

/** A sweep-gradient border painter. */
class SweepPainter {
    SweepPainter(GradientBrush brush, MutableState state, ParcelableFloatState progress, Matrix matrix, SweepGradient gradient, Paint paint, RectF rect, float radius) {}
}

/** The host a text painter draws for. */
class UiHost {}

/** Paints a laid-out paragraph at an offset. */
class Painter2 {
    Painter2(UiHost host, TextLayoutResult layout, PrismColors colors, long offset) {}
}

/** A canvas draw scope (the progress bar's). */
abstract class CanvasScope {
    abstract float dpToPx(float dp);

    abstract long packedSize();
}

/** A regex match's holder. */
class MatchHolder {
    final Matcher matcher;

    MatchHolder(Matcher matcher) { this.matcher = matcher; }
}

final class RegexHelper {
    /** The next match from start, or null. */
    static MatchHolder find(Matcher matcher, int start, CharSequence input) {
        return matcher.find(start) ? new MatchHolder(matcher) : null;
    }
}

final class Capacity {
    static Object lookup(Object key, Map map) { return map.get(key); }
}

final class ComposeLocals {
    /** Sweep gradient stops: null spreads the colours evenly. */
    static final float[] gradientStops = null;

    /** The account error card's chips: ActionChips' chip. */
    static void ActionChip(String label, Action onClick, Modifier modifier, boolean selected, boolean compact, Object icon, String tag, Object trailing,
            Object style, float width, boolean wide, boolean dense, Composer composer, int changed, int changed1, int defaults) {
        ActionChips.ActionChip(label, onClick, modifier, selected, compact, icon, tag, trailing, style, width, wide, dense, composer, changed, changed1, defaults);
    }
}

final class CoroutineHelper {
    static boolean isFinished(AnimationSpec spec, long playTime) { return playTime >= spec.durationMillis(); }

    static void drawRoundRect(CanvasScope scope, long color, long topLeft, long size, long radius, Object style, int mask) {}

    /** A remembered focus requester and the node's composite key hash, as ev0 has them (the account error card). */
    static Callback3 v(Composer composer) { return ev0.v(composer); }

    static void D(int hash, Composer composer, Object setter, Composer same) { ev0.D(hash, composer, setter, same); }

    static String A(String a, String b, String c) { return ev0.A(a, b, c); }
}

final class ButtonUtils {
    static boolean isSeeking(MutableState state) { return Boolean.TRUE.equals(state.getValue()); }
    /** The MV screen's time format (the scrub pill's time). */
    static String formatTime(long ms) { return MvPlayerKt.formatTime(ms); }
}

/** Text-measurer inputs: the resolver, density and direction of a layout. */
class TextSource {}

class PixelDensity {}

class LayoutDir {}

/** A plain string as annotated text. */
class AnnotatedText {
    final String text;

    AnnotatedText(String text) { this.text = text; }
}

/** The empty placeholder list. */
final class EmptyListHolder {
    static final java.util.List EMPTY = java.util.Collections.emptyList();
    /** The same empty list, under the name ItemOrder reads. */
    static final java.util.List INSTANCE = EMPTY;
}

/** One paragraph layout request: every input that decides the result. */
class ParagraphRequest {
    final Object[] parts;

    ParagraphRequest(AnnotatedText text, TextStyle style, java.util.List placeholders, int maxLines, boolean softWrap, int overflow, PixelDensity density, LayoutDir direction, TextSource source, long constraints) {
        parts = new Object[]{text.text, style, placeholders, maxLines, softWrap, overflow, density, direction, source, constraints};
    }
}

/** The cache key of a request: equal requests match. */
class ParagraphCacheKey {
    final ParagraphRequest request;

    ParagraphCacheKey(ParagraphRequest request) { this.request = request; }

    @Override public boolean equals(Object o) {
        return o instanceof ParagraphCacheKey && java.util.Arrays.equals(request.parts, ((ParagraphCacheKey) o).request.parts);
    }

    @Override public int hashCode() { return java.util.Arrays.hashCode(request.parts); }
}

/** The intrinsic sizes of a text: the stand-in measures none. */
class DesiredConstraints {
    DesiredConstraints(AnnotatedText text, TextStyle style, java.util.List placeholders, PixelDensity density, TextSource source, boolean resolved) {}

    float getMaxIntrinsicWidth() { return 0f; }
}

/** A laid-out paragraph. */
class ParagraphInfo {
    final float width = 0f, height = 0f;
    final Builder builder = new Builder();

    ParagraphInfo(DesiredConstraints intrinsics, long constraints, int maxLines, int overflow) {}

    static class Builder { boolean hasError() { return false; } }
}

/** A text layout's result: the request, the paragraph and the packed size. */
class TextLayoutResult {
    final ParagraphRequest request;
    final ParagraphInfo paragraph;
    final long packedSize;

    TextLayoutResult(ParagraphRequest request, ParagraphInfo paragraph, long packedSize) {
        this.request = request;
        this.paragraph = paragraph;
        this.packedSize = packedSize;
    }
}

final class TextLayoutUtils {
    static TextStyle mergeFontFamily(TextStyle style, LayoutDir direction) { return style; }
}

/** Packed constraints (ConstraintPacking's layout): read and fitted. */
final class ConstraintUtils {
    static long fromBounds(int minW, int maxW, int minH, int maxH, int mask) { return ConstraintPacking.pack(minW, maxW, minH, maxH, mask); }

    static long withSize(long constraints, long size) { return size; }
}

final class ConstraintReader {
    static int minWidthOf(long c) { return ConstraintPacking.minWidth(c); }

    static boolean hasBoundedWidth(long c) { return ConstraintPacking.hasBoundedWidth(c); }

    static int maxWidthOf(long c) { return ConstraintPacking.maxWidth(c); }

    static int heightOf(long c) { return ConstraintPacking.maxHeight(c); }
}

/** PlaybackViewModelAction's events and the text field's session. */
class QueryTimeline {
    final Query state = new Query();

    static class Query { String query; }
}

class ClearEvent { Object value; }

interface ScopeHandler {
    void onScopeChanged(ScopeUpdate update, Object value);
}
