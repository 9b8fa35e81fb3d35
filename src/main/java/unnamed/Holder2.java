/*
 * An action over a captured value, chosen by kind. Kind 8 is a theme card of the appearance page
 * (PlaylistPageRenderer kind 2): choosing it writes its theme id as the "theme" setting through
 * the page's updatePreference writer. Kind 4 is the about page's data card (PageContent). Kind 1 is the
 * now-playing screen's heart (ScreenLambda): the song becomes a favourite or no longer one, and the
 * library's message shows.
 */
package unnamed;

public final class Holder2 implements u11 {
    public final Object value;
    public final int kind;
    public final Object target;

    public Holder2(Object value, int kind, Object target) {
        this.value = value;
        this.kind = kind;
        this.target = target;
    }

    /** Kind 1: the activity (value) and the song (target); the flag is the screen's own (unused). */
    public Holder2(tv.prism.MainActivity activity, boolean flag, Song song, int kind) {
        this(activity, kind, song);
    }

    @Override
    public Object a() {
        return invoke();
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 4:
                // The about page's data card: the page's callback gets the screen state.
                return ((ValueCallback) value).invoke(target);
            case 1: {
                tv.prism.MainActivity activity = (tv.prism.MainActivity) value;
                activity.toggleFavorite((Song) target, message -> {
                    activity.statusMessage.setValue(message);
                    return kotlin.Unit.INSTANCE;
                });
                return kotlin.Unit.INSTANCE;
            }
            case 8:
                return ((SuspendFunction) target).invoke("theme", value);
            default:
                throw new IllegalStateException("Holder2 kind " + kind);
        }
    }
}
