/*
 * Zero-argument callable that closes the playlist table by handing a captured MainActivity,
 * LibraryState and two MutableState values to ListUtils.closePlaylistTable and returning xl4.a.
 */
package unnamed;

import kotlin.Unit;


import tv.prism.MainActivity;

public final class ClosePlaylistTableAction extends FunctionReference implements Action {
    public final MainActivity activity;
    public final LibraryState focusState;
    public final MutableState playlistState;
    public final MutableState visibilityState;
    public final int kind;

    public ClosePlaylistTableAction(MainActivity mainActivity, LibraryState libraryState, MutableState playlist, MutableState visibility, int kind) {
        // Passes arity 0, the owner class, the name and a JVM signature string to FunctionReference; the
        // signature describes a target that takes four arguments and returns void.
        super(0, ComposeUtils2.class, "closePlaylistTable", "PrismApp$closePlaylistTable(Ltv/prism/MainActivity;Ltv/prism/ui/PrismShellFocusState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;)V", 0);
        this.kind = kind;
        switch (kind) {
            case 1:
                this.activity = mainActivity;
                this.focusState = libraryState;
                this.playlistState = playlist;
                this.visibilityState = visibility;
                return;
            default:
                this.activity = mainActivity;
                this.focusState = libraryState;
                this.playlistState = playlist;
                this.visibilityState = visibility;
        }
    }

    @Override
    public final Object invoke() {
        // All four values are read from the fields on every call, so the states closed against are
        // always the ones passed at construction.
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        MutableState visibility = this.visibilityState;
        MutableState playlist = this.playlistState;
        LibraryState libraryState = this.focusState;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0:
                // Returns xl4.a after the call so the callable yields a value; anything
                // closePlaylistTable throws reaches the caller.
                ListUtils.closePlaylistTable(mainActivity, libraryState, playlist, visibility);
                return unit;
            default:
                ListUtils.closePlaylistTable(mainActivity, libraryState, playlist, visibility);
                return unit;
        }
    }
}
