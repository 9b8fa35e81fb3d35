/*
 * The base of a few helper objects chosen by a kind number (the main-thread task executor, the
 * typeface loader).
 */
package unnamed;

public abstract class UiHelpers {
    public final int kind;

    public UiHelpers() {
        this(0);
    }

    public UiHelpers(int kind) {
        this.kind = kind;
    }

    /** A spacer taking modifier, as AacUiUtil's radio panel places its gaps (bindCompositionState). */
    public static void bindCompositionState(Composer composer, Modifier modifier) {
        Spacers.spacer(composer, modifier);
    }

    /** A spacer (bindCompositionState) under the name the plugin config page (LoginSettingsScreen) calls it by. */
    public static void spacer(Composer composer, Modifier modifier) {
        bindCompositionState(composer, modifier);
    }

    /**
     * The playlist bar's gap between two buttons: opens the group of key (the caller closes it)
     * and places a spacer width dp wide.
     */
    public static void addSpacer(Composer composer, int key, Modifier modifier, float width, Composer same) {
        composer.startGroup(key);
        bindCompositionState(composer, BoxLayout.width(modifier, width));
    }

    /** A tween of duration ms (mask: AnimationSpecs.tween's defaults), as the MV scrub pill times its offset. */
    public static TweenSpec tween(int duration, int mask, Easing easing) {
        return AnimationSpecs.tween(duration, mask, easing);
    }

    /** The larger of two comparable values (the first when equal). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object maxOf(Comparable a, Comparable b) {
        return a.compareTo(b) >= 0 ? a : b;
    }

    /** A spacer (bindCompositionState) under the name the page header (PlaybackScreenLambda) calls it by. */
    public static void a(Composer composer, Modifier modifier) {
        bindCompositionState(composer, modifier);
    }

    /** A saved subject as a search suggestion (SubjectCandidateFunction): its title under its kind's label. */
    public static SearchSuggestions.RawCandidate createFavoriteItem(FavoriteItem subject) {
        return new SearchSuggestions.RawCandidate(subject.title(), subject.getDetail());
    }

    /** A background of the colour in the shape, as the MV scrub pill lays its ground (ScrubPillContent). */
    public static Modifier background(Modifier modifier, long color, Object shape) {
        return BackgroundModifiers.k(modifier, color, shape);
    }
}
