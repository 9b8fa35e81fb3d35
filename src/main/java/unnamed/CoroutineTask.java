/*
 * Acts as one of three click handlers, chosen by the state number. The fields are typed Object and
 * cast per branch, so names such as scope or musicState don't describe what every branch stores
 * there. State 0 runs a preparatory action, then either navigates to an artist or opens music.
 * State 1 forwards a selection. State 2, the only state the typed constructor builds, fills an
 * empty label and launches a MultiSourceToggler coroutine. isArtistMode is read in all three
 * branches, with a different effect in each.
 */
package unnamed;

import kotlin.Unit;
import java.util.Collection;
import java.util.List;

import tv.prism.MainActivity;

public final class CoroutineTask implements Action {
    public final int state;
    public final Object scope;
    public final boolean isArtistMode;
    public final Object source;
    public final Object artistState;
    public final Object musicState;
    public final Object activity;

    /**
     * Always builds state 2. The song goes into the scope field and is read back from there in the
     * default branch.
     */
    public CoroutineTask(Playlist browseFilter, MainActivity mainActivity, MutableState artistState, boolean isArtistMode, Song song, MutableState musicState) {
        super();
        this.state = 2;
        this.source = browseFilter;
        this.activity = mainActivity;
        this.artistState = artistState;
        this.isArtistMode = isArtistMode;
        this.scope = song;
        this.musicState = musicState;
    }

    /**
     * Generic constructor, used for states 0 and 1. Argument positions must match the casts made
     * in invoke.
     */
    public CoroutineTask(int state, Object source, Object activity, Object scope, Object artistState, Object musicState, boolean isArtistMode) {
        super();
        this.state = state;
        this.source = source;
        this.isArtistMode = isArtistMode;
        this.activity = activity;
        this.scope = scope;
        this.artistState = artistState;
        this.musicState = musicState;
    }

    @Override
    public final Object invoke() {
        int state = this.state;
        boolean isArtistMode = this.isArtistMode;
        Unit unit = Unit.INSTANCE;
        switch (state) {
            case 0:
                {
                    Action before = (Action) this.source;
                    ArtistNavigator navigator = (ArtistNavigator) this.activity;
                    Song song = (Song) this.scope;
                    ArtistRef artistRef = (ArtistRef) this.artistState;
                    SuspendFunction openMusic = (SuspendFunction) this.musicState;
                    // The preparatory action always runs before either navigation choice.
                    before.invoke();
                    // Artist mode navigates with the artist ref's focus. Otherwise, the song's
                    // artist is passed to openMusic with the "music" tag.
                    if (isArtistMode) {
                        navigator.navigate(song, "artist", artistRef.originFocus);
                    } else {
                        openMusic.invoke(song.getArtist(), "music");
                    }
                    return unit;
                }
            case 1:
                {
                    Collection first = (List) this.source;
                    Collection second = (List) this.activity;
                    SelectionReceiver controller = (SelectionReceiver) this.scope;
                    SelectionModel model = (SelectionModel) this.artistState;
                    String key = (String) this.musicState;
                    // Selection fires when either list is non-empty or the flag is set; with both
                    // lists empty and the flag clear, nothing happens. The handler is looked up by
                    // key in the model, and the cast fails if the lookup yields anything but an
                    // Callback3.
                    if (!first.isEmpty() || isArtistMode || !second.isEmpty()) {
                        controller.onSelect.invoke(((Callback3) MapUtilsKt.lookup(key, model.handlers)).value);
                    }
                    return unit;
                }
            default:
                {
                    Playlist browseFilter = (Playlist) this.source;
                    MainActivity mainActivity = (MainActivity) this.activity;
                    MutableState artistState = (MutableState) this.artistState;
                    Song song = (Song) this.scope;
                    MutableState musicState = (MutableState) this.musicState;
                    // The label is set before the launch, so a repeated invocation sees a
                    // non-blank value and launches nothing, unless the label itself is blank.
                    if (StringUtils.isBlank((String) artistState.getValue())) {
                        artistState.setValue(browseFilter.name);
                        // The coroutine runs in the activity's lifecycle scope. The two nulls and
                        // the trailing 3 are passed on as they are.
                        CoroutineLauncher.launch(AacUiUtil.lifecycleScope(mainActivity), null, null, new MultiSourceToggler(this.isArtistMode, mainActivity, browseFilter, song, musicState, artistState, null), 3);
                    }
                    return unit;
                }
        }
    }
}
