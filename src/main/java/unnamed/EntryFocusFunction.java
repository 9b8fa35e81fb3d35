/*
 * Function object of arity 1 that captures nine values. When invoked, it passes them, with its
 * argument as a String, to BitmapLoader.entryFocus and returns that result. The constructor gives FunctionReference the
 * arity, BitmapLoader as owner class, a name and a descriptor string. variant picks a switch
 * branch in both the constructor and b, but every branch does the same work, so the output does
 * not depend on it.
 */
package unnamed;


import tv.prism.MainActivity;

public final class EntryFocusFunction extends FunctionReference implements ValueCallback {
    public final LibraryState focusState;

    public final Callback2 primaryRoute;

    public final Playlist playlist;

    public final Callback2 secondaryRoute;

    public final UntypedState stateRef;

    public final boolean flag;
    public final String query;
    public final String tag;
    public final MainActivity activity;
    public final int variant;

    public EntryFocusFunction(boolean flag, LibraryState focusState, Callback2 primaryRoute, Playlist playlist, String query, Callback2 secondaryRoute, String tag, MainActivity activity, UntypedState stateRef, int variant) {

        // super must run first, so neither variant nor any captured field is set while FunctionReference's
        // constructor runs.
        super(1, BitmapLoader.class, "entryFocus", "PrismApp$entryFocus(ZLtv/prism/ui/PrismShellFocusState;Ltv/prism/ui/AccountFeedRoute;Ltv/prism/library/MusicPlaylist;Ljava/lang/String;Ltv/prism/ui/AccountFeedRoute;Ljava/lang/String;Ltv/prism/MainActivity;Landroidx/compose/runtime/State;Ljava/lang/String;)Ltv/prism/ui/widgets/FocusAnchor;", 0);

        this.variant = variant;

        // Java requires every final field to be assigned exactly once on every path. Each branch,
        // default included, must therefore assign all nine captured values, and a new branch that
        // misses one won't compile.
        switch (variant) {
            case 0 -> {
                this.flag = flag;
                this.focusState = focusState;

                this.primaryRoute = primaryRoute;
                this.playlist = playlist;

                this.query = query;
                this.secondaryRoute = secondaryRoute;

                this.tag = tag;
                this.activity = activity;

                this.stateRef = stateRef;
            }
            case 1 -> {
                this.flag = flag;
                this.focusState = focusState;

                this.primaryRoute = primaryRoute;
                this.playlist = playlist;

                this.query = query;
                this.secondaryRoute = secondaryRoute;

                this.tag = tag;
                this.activity = activity;

                this.stateRef = stateRef;
            }
            case 2 -> {
                this.flag = flag;
                this.focusState = focusState;

                this.primaryRoute = primaryRoute;
                this.playlist = playlist;

                this.query = query;
                this.secondaryRoute = secondaryRoute;

                this.tag = tag;
                this.activity = activity;

                this.stateRef = stateRef;
            }
            default -> {
                this.flag = flag;
                this.focusState = focusState;

                this.primaryRoute = primaryRoute;
                this.playlist = playlist;

                this.query = query;
                this.secondaryRoute = secondaryRoute;

                this.tag = tag;
                this.activity = activity;

                this.stateRef = stateRef;
            }
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // Any int, including values outside 0 to 2, reaches the default branch, so b never fails
        // because of variant.
        return switch (this.variant) {
            case 0 -> {
                yield BitmapLoader.entryFocus(
                        this.flag,
                        this.focusState,
                        this.primaryRoute,
                        this.playlist,
                        this.query,
                        this.secondaryRoute,
                        this.tag,
                        this.activity,
                        this.stateRef,
                        (String) obj
                );
            }
            case 1 -> {
                yield BitmapLoader.entryFocus(
                        this.flag,
                        this.focusState,
                        this.primaryRoute,
                        this.playlist,
                        this.query,
                        this.secondaryRoute,
                        this.tag,
                        this.activity,
                        this.stateRef,
                        (String) obj
                );
            }
            case 2 -> {
                yield BitmapLoader.entryFocus(
                        this.flag,
                        this.focusState,
                        this.primaryRoute,
                        this.playlist,
                        this.query,
                        this.secondaryRoute,
                        this.tag,
                        this.activity,
                        this.stateRef,
                        (String) obj
                );
            }
            default -> {
                yield BitmapLoader.entryFocus(
                        this.flag,
                        this.focusState,
                        this.primaryRoute,
                        this.playlist,
                        this.query,
                        this.secondaryRoute,
                        this.tag,
                        this.activity,
                        this.stateRef,
                        (String) obj
                );
            }
        };
    }
}
