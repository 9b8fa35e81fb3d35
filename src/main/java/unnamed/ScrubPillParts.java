/*
 * The pieces the MV scrub pill (ScrubPillContent) calls: its animated offset, its clip, its font
 * weights (its text style is the toolkit's TextStyle).
 */
package unnamed;

/** A dp value animated toward its target under the spec (the stand-in lands on it at once). */
final class DpAnimations {
    private DpAnimations() {
    }

    static StateHolder animate(float target, Object spec, String label, Composer composer) {
        return Animations.animateDp(target, spec, label, composer);
    }
}

/** Clips the content to the shape. */
final class ClipUtils {
    private ClipUtils() {
    }

    static Modifier clip(Modifier modifier, Object shape) {
        return br2.B(modifier, shape);
    }
}

/** The weights of the pill's two texts. */
final class FontUtils {
    static final FontUtils STRONG = new FontUtils(TextWeight.BOLD);
    static final FontUtils NORMAL = new FontUtils(TextWeight.NORMAL);
    final TextWeight weight;

    private FontUtils(TextWeight weight) {
        this.weight = weight;
    }
}
