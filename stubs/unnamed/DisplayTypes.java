/*
 * Part of the UI toolkit stand-in (see Composer): the toolkit's types under the names the player
 * screens (DisplayComponents) declare them by. Most are what a stand-in class already is (an
 * alignment, the empty-slot marker, an easing, a transition, a font weight, a function object),
 * so that class implements the name; the rest are the plain records the screens build (box
 * policies, text styles, size specs, animatables) with the members they read.
 */
package unnamed;

/** Function objects of one argument (a block given to a modifier or an effect). */
interface Callback1 extends ValueCallback {
}

interface UnaryCallback extends ValueCallback {
}

/** A function object of two arguments (an effect body: scope, continuation). */
interface BinaryCallback extends Callback2 {
}

/** The empty slot's marker (EmptyMarker is it). */
interface SlotToken {
    /** A horizontal gradient over colors (Color2 boxes or ArgbColor). */
    static Brush gradient(java.util.List colors, float startX, float endX, int mask) {
        return new GradientBrush(colors, null, 0L, 0L);
    }
}

/** Values of the toolkit's layout kit: the empty marker, an arrangement. */
interface UiValues {
    static long black() {
        return Color2.BLACK;
    }
}

/** Alignments (Alignment is each). */
interface VerticalAlign {
}

interface HorizontalAlign {
}

interface BoxAlign {
}

interface RowAlignment {
}

interface ColumnAlignment {
}

/** Easing curves (Easing is each). */
interface EasingCurve {
}

interface CubicEasing {
}

/** Enter and exit transitions (Transitions' Enter and Exit are these). */
interface EnterAnim {
}

interface ExitAnim {
}

interface EnterSpec {
}

interface ExitSpec {
}

/** The hover interactions of a node: no pointer hovers on the stand-in. */
final class HoverSource extends InteractionTracker {
}

/** An endless transition's clock: the stand-in holds each animation at its start. */
final class InfiniteTransition {
}

/** Mutable states (StateHolder is each). */
interface MutableState1<T> extends MutableState<T>, ValueState<T> {
}

interface MutableFlagState<T> extends MutableState<T> {
}

/** A composition's coroutine scope (Effects.RememberedScope is it). */
interface LaunchScope extends kotlinx.coroutines.CoroutineScope {
}

/** A round shape (ButtonStyle, the stand-in's rounded-corner shape, is it). */
interface RoundShape {
}
