/*
 * Composable lambda that renders one of two screens for a ScreenModel; kind 11 (the second
 * constructor) is the update panel's dismiss action instead (MarkdownUi.CalloutBlock's
 * AuraUi.ModalPanel): back from the QR page first, else close, leaving a running download to go on
 * in the background; kind 12 is the home hero card's continue-playback action; kind 5 the MV
 * screen's 更多 button, which opens its settings.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import tv.prism.MainActivity;

/**
 * Renders one of two screens, chosen by {@code flags}.
 */
public final class ComposeAction implements Function2<Object, Object, Object>, Action {
    public final int flags;
    public final ScreenModel model;
    public final ComposableLambda content;
    public final int mask;

    public ComposeAction(ScreenModel model, ComposableLambda content, int mask, int flags) {
        this.flags = flags;
        this.model = model;
        this.content = content;
        this.mask = mask;
        this.first = null;
        this.second = null;
        this.third = null;
        this.fourth = null;
    }

    /** The update panel's captures (kind 11): the update's state, close, later and the QR page's visibility. */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public ComposeAction(Object first, Object second, Object third, Object fourth, int flags) {
        this.flags = flags;
        this.model = null;
        this.content = null;
        this.mask = 0;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke() {
        switch (flags) {
            case 11: {
                MutableState qrVisible = (MutableState) fourth;
                if (Boolean.TRUE.equals(qrVisible.getValue())) {
                    qrVisible.setValue(Boolean.FALSE);
                } else if (((AppUpdateState) first).downloading) {
                    ((Action) third).invoke();
                } else {
                    ((Action) second).invoke();
                }
                return Unit.INSTANCE;
            }
            case 12: {
                // The home's hero card (HomePageActions.continuePlayback, MusicInfoCard): a playing
                // song opens the now-playing screen, any other plays on; with none, its prompt explores (second, discover).
                MainActivity activity = (MainActivity) first;
                if (MainActivity.getCurrentSong() == null) {
                    ((Action) second).invoke();
                } else if (activity.isPlayingState()) {
                    activity.setBusy(true);
                } else {
                    activity.togglePlayPause();
                }
                return Unit.INSTANCE;
            }
            case 5:
                // The MV screen's 更多 button (UndoButtonContent): opens the settings as MENU does
                // (KeyEventHandler4), the focus to come back to the button.
                LayoutUtils.addToCounter((AttemptCounter) second, 1);
                ((MutableState) third).setValue(first);
                ((MutableState) fourth).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("ComposeAction kind " + flags);
        }
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        final Composer composer = (Composer) p0;
        // A flags value of 0 selects AuthorScreen, and any other value selects BrowseScreen. Both
        // get the same model and content, with the stored mask ORed with 1 and passed through
        // Ints.changedFlags.
        switch (flags) {
            case 0:
                MusicSourceUi.AuthorScreen(model, content, composer, Ints.changedFlags(mask | 1));
                return Unit.INSTANCE;
            default:
                BrowseUi.BrowseScreen(model, content, composer, Ints.changedFlags(mask | 1));
                return Unit.INSTANCE;
        }
    }

}
