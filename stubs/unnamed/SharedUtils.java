/*
 * Stand-in for the UI toolkit's draw-scope calls that the named icons (MusicSourceUi.drawNamedIcon)
 * make beside ComposerSupport's lines and circles: a stroked or filled path, a rounded rectangle
 * and an arc in a colour, and putting a canvas transform back. The stand-in draws nothing (see
 * Composer: layout and drawing do no more than the callers read).
 */
package unnamed;

public final class SharedUtils {
    private SharedUtils() {
    }

    public static void path(Object scope, DrawPath path, long color, Object style, int mask) {
    }

    public static void roundRect(Object scope, long color, long topLeft, long size, long cornerRadius, Object style, int mask) {
    }

    public static void arc(Object scope, long color, float startAngle, float sweepAngle, long topLeft, long size, Object style, int mask) {
    }

    public static void restoreTransform(Object context, long previousSize) {
    }
}
