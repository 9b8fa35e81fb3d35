/*
 * Object helpers: null-safe equality under the names the callers use, and an ordering of
 * possibly-null comparables.
 */
package unnamed;

import java.util.Objects;

public final class ObjectUtils {
    private ObjectUtils() {
    }

    /** The modifier decorated as Objects2.decorate does (clip: clipped to its shape, which the stand-in does not draw). */
    public static Modifier decorate(Modifier modifier, boolean clip) {
        return Objects2.decorate(modifier);
    }

    /** A box (alignment as given) with content composed inside it: one node. */
    public static void container(Modifier modifier, Object alignment, Object content, Composer composer, int changed, int defaults) {
        Emit.container(modifier, content, composer, changed);
    }

    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean y(Object a, Object b) {
        return Objects.equals(a, b);
    }

    /** Orders two values that may be null; null comes first. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static int F(Comparable a, Comparable b) {
        if (a == b) return 0;
        if (a == null) return -1;
        if (b == null) return 1;
        return a.compareTo(b);
    }

    /** The larger of two comparables (the first when they are equal), as kotlin's maxOf. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Comparable max(Comparable a, Comparable b) {
        return kotlin.comparisons.ComparisonsKt.maxOf(a, b);
    }

    /** value kept within min..max, as kotlin's coerceIn (a min above max throws IllegalArgumentException). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Comparable clamp(Comparable value, Comparable min, Comparable max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }

    /** Padding values of a horizontal and a vertical amount in dp: start and end, top and bottom. */
    public static Padding paddingValues(float horizontal, float vertical) {
        return new Padding(horizontal, vertical, horizontal, vertical);
    }

    /** The type of a key event: 2 down, 1 up, 0 otherwise. */
    public static int getEventType(android.view.KeyEvent event) {
        return Objects2.keyEventType(event);
    }

    /**
     * A kotlinx channel of the given capacity (0 rendezvous, Int.MAX_VALUE unlimited); senders
     * suspend when it is full. The mask says the overflow and undelivered-element arguments took
     * their defaults.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static EventChannel newChannel(int capacity, int mask, Object onUndeliveredElement) {
        return new EventChannel((kotlinx.coroutines.channels.Channel) kotlinx.coroutines.channels.ChannelKt.Channel(capacity, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null));
    }

    // Padding modifiers some screens reach under this name: the UI toolkit stand-in lays nothing
    // out, so each gives back the modifier.
    public static Modifier padding(Modifier modifier, Object... values) {
        return BoxLayout.padding(modifier, values);
    }

    public static Modifier paddingDefault(Modifier modifier, Object... values) {
        return BoxLayout.padding(modifier, values);
    }

    /**
     * A focus group: the focus enters and leaves its children as one. The UI stand-in moves the
     * focus among focusable nodes in tree order, where a group's children already follow each
     * other, so the chain stays.
     */
    public static Modifier focusGroup(Modifier modifier, boolean enabled) {
        return modifier;
    }
}
