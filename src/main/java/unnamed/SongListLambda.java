/*
 * Lays out a header, a media-controls group and an undo button as one composable, choosing the
 * arrangement from the available width. The constructor only stores about forty captured states,
 * callbacks and data sources. invoke wraps three subsets of them into ComposableLambda instances
 * that share one control size. It then emits either a single container holding all three, or an
 * outer container whose inner box holds only the header. Every container opened with f0() is
 * closed by a later p(true), and each branch's b0 call is closed by p(false), so the calls appear
 * in matched pairs.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import android.content.SharedPreferences;

import java.util.List;

public final class SongListLambda implements ComposableBodyFunction {
    public final MutableState downloadState;
    public final String title;
    public final MutableState menuState;
    public final AttemptCounter retryAttempts;
    public final MutableState timerState;
    public final MutableState lastState;
    public final MutableState dialogState;
    public final Config header;
    public final Callback3 colors;
    public final PrefsWrapper typography;
    public final SharedPreferences preferences;
    public final CoroutineScope shape;
    public final Callback3 onDismiss;
    public final AnimationState theme;
    public final boolean compact;
    public final MutableState expandedState;
    public final MutableState selectedState;
    public final MutableState playState;
    public final AttemptCounter attempts;
    public final MutableState repeatState;
    public final List songs;
    public final Callback3 onPlay;
    public final MutableLongValue colorScheme;
    public final MutableState errorState;
    public final MutableState lyricsState;
    public final AttemptCounter countAttempts;
    public final MutableState coverState;
    public final MutableState progressState;
    public final Action onClose;
    public final Action onSelect;
    public final Callback3 onLongPress;
    public final Callback3 onConfirm;
    public final MutableState statusState;
    public final boolean showHeader;
    public final Callback3 onDelete;
    public final Callback3 onShare;
    public final Callback3 onRetry;
    public final Callback3 onOpen;
    public final MutableState favoriteState;
    public final MutableLongValue fallbackScheme;

    /**
     * The MutableTrackList argument is stored as a plain List in songs; every other parameter goes
     * to the field with the same name.
     */
    public SongListLambda(Config header, Callback3 colors, String title, PrefsWrapper typography, SharedPreferences preferences, CoroutineScope shape, AnimationState theme, boolean compact, MutableState expandedState, MutableState selectedState, MutableState playState, MutableState repeatState, MutableTrackList songList, Callback3 onPlay, MutableState favoriteState, MutableState downloadState, MutableState statusState, MutableState errorState, MutableState lyricsState, MutableState coverState, MutableState lastState, Action onSelect, Callback3 onLongPress, boolean showHeader, Callback3 onDelete, Callback3 onShare, Callback3 onRetry, Action onClose, Callback3 onOpen, AttemptCounter attempts, MutableState progressState, MutableLongValue colorScheme, MutableLongValue fallbackScheme, MutableState menuState, AttemptCounter retryAttempts, MutableState timerState, AttemptCounter countAttempts, MutableState dialogState, Callback3 onDismiss, Callback3 onConfirm) {
        this.header = header;
        this.colors = colors;
        this.title = title;
        this.typography = typography;
        this.preferences = preferences;
        this.shape = shape;
        this.theme = theme;
        this.compact = compact;
        this.expandedState = expandedState;
        this.selectedState = selectedState;
        this.playState = playState;
        this.repeatState = repeatState;
        this.songs = songList;
        this.onPlay = onPlay;
        this.favoriteState = favoriteState;
        this.downloadState = downloadState;
        this.statusState = statusState;
        this.errorState = errorState;
        this.lyricsState = lyricsState;
        this.coverState = coverState;
        this.progressState = progressState;
        this.onSelect = onSelect;
        this.onLongPress = onLongPress;
        this.showHeader = showHeader;
        this.onDelete = onDelete;
        this.onShare = onShare;
        this.onRetry = onRetry;
        this.onClose = onClose;
        this.onOpen = onOpen;
        this.attempts = attempts;
        this.menuState = menuState;
        this.colorScheme = colorScheme;
        this.fallbackScheme = fallbackScheme;
        this.timerState = timerState;
        this.retryAttempts = retryAttempts;
        this.dialogState = dialogState;
        this.countAttempts = countAttempts;
        this.lastState = lastState;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        Object bufferSize;
        Object bufferSize2;
        Object bufferSize3;
        Object bufferSize4;
        wr constraintsScope = (wr) scopeArg;
        Composer composer = (Composer) composerArg;
        int flags = ((Integer) changedArg).intValue();
        // The four MediaHelper values and the vertical bias are read once and shared by both
        // branches and by the nested box in the wide layout.
        bufferSize = UiNode.SET;
        bufferSize2 = UiNode.SET;
        bufferSize3 = UiNode.SET;
        bufferSize4 = UiNode.SET;
        Object verticalBias = q7.y;
        constraintsScope.getClass();
        // When neither bit of mask 6 is set in the incoming flags, bit 4 or bit 2 is added
        // depending on composer.f(constraintsScope). For example, flags 0 with f returning true
        // becomes 4, which the mask-19 test below does not equate to 18.
        if ((flags & 6) == 0) {
            flags |= composer.f(constraintsScope) ? 4 : 2;
        }
        // With mask 19, only a masked value of exactly 18 makes the second argument false; the
        // else branch only calls composer.V().
        if (composer.S(flags & 1, (flags & 19) != 18)) {
            // Below 660dp the layout switches to its narrow form.
            boolean narrow = Dp.compareValues(constraintsScope.c(), 660.0f) < 0;
            // A 500dp width gives 40. At 800dp, header.b selects 48 over 44.
            float controlSize = narrow ? 40.0f : this.header.touchUi ? 48.0f : 44.0f;
            // All three lambdas are created before the branch, so both layouts use the same
            // header, controls and undo content with the same controlSize; only spacing, modifiers
            // and nesting differ.
            ComposableLambda2 songListHeaderContent = ComposableLambda.i0(-739172431,
                new SongListHeaderContent(this.colors, this.title, this.typography, this.preferences, this.shape, this.theme, this.compact, this.expandedState, controlSize, this.selectedState, this.playState, this.repeatState, this.songs, this.onPlay, this.favoriteState, this.downloadState, this.statusState, this.errorState, this.lyricsState, this.coverState, this.lastState), composer);
            ComposableLambda2 mediaControlsContentComposable = ComposableLambda.i0(202944021,
                new MediaControlsContent(this.onSelect, this.onLongPress, this.title, this.typography, this.preferences, controlSize, this.showHeader, this.onDelete, this.onShare, this.onRetry, this.onClose, this.onOpen, this.selectedState, this.playState, this.repeatState, this.songs, this.onPlay, this.favoriteState, this.downloadState, this.attempts, this.coverState, this.lastState, this.progressState, this.colorScheme, this.fallbackScheme, this.menuState, this.retryAttempts, this.timerState, this.countAttempts, this.dialogState), composer);
            ComposableLambda2 undoButtonEvaluator = ComposableLambda.i0(-107773655,
                new UndoButtonContent(this.onDismiss, this.title, this.preferences, this.typography, controlSize, this.onConfirm, this.selectedState, this.playState, this.repeatState, this.songs, this.onPlay, this.favoriteState, this.downloadState, this.attempts, this.lastState, this.fallbackScheme, this.menuState, this.retryAttempts, this.timerState, this.countAttempts), composer);
            Modifier modifierFactory = Modifier.INSTANCE;
            if (narrow) {
                composer.b0(-495477497);
                // Narrow form: one full-width container built from ComposeUtils.d and the vertical
                // bias, holding the header, controls and undo button in sequence.
                Modifier fillWidth = BoxLayout.d(modifierFactory, 1.0f);
                MeasurePolicy rowPolicy = CacheHolder.rememberCache(pt4.a, verticalBias, composer, 54);
                long keyHash = composer.T;
                // The 64-bit composer.T is folded to an int by XORing its high and low halves;
                // 0x0000000100000002 becomes 3.
                int compoundKey = (int) (keyHash ^ (keyHash >>> 32));
                PersistentMap localMap = composer.l();
                Modifier materialized = Closeables.materialize(composer, fillWidth);
                ComposerDefaults.defaults.getClass();
                // After either branch of the composer.S test, the policy, local map, compound key
                // and materialized modifier are applied in this fixed order, paired with the
                // MediaHelper values.
                composer.f0();
                if (composer.S) {
                    composer.k(ComposeKeys.g0);
                } else {
                    composer.o0();
                }
                ComposerNodeUtils.j(bufferSize4, composer, rowPolicy);
                ComposerNodeUtils.j(bufferSize3, composer, localMap);
                ComposerSupport.D(compoundKey, composer, bufferSize2, composer);
                ComposerNodeUtils.j(bufferSize, composer, materialized);
                // Children are emitted as header, then controls, then undo button, with 6dp passed
                // to both the controls and the undo button.
                songListHeaderContent.j(composer, Integer.valueOf(6));
                mediaControlsContentComposable.i(new Dp(6.0f), composer, 54);
                undoButtonEvaluator.p(modifierFactory, new Dp(6.0f), composer, 438);
                // One p(true) for the single f0() container, then p(false) for the b0 call at the
                // top of this branch.
                composer.p(true);
                composer.p(false);
            } else {
                composer.b0(-495010203);
                Modifier fillWidth2 = BoxLayout.d(modifierFactory, 1.0f);
                // Wide form: a full-width container built from ComposeUtils.a, whose first child
                // is a box made with FontFamilyProvider.u(1.0f) and
                // ProviderDefaults.d(MediaHelper.r, false).
                MeasurePolicy rowPolicy2 = CacheHolder.rememberCache(pt4.a, verticalBias, composer, 48);
                long keyHash2 = composer.T;
                int compoundKey2 = (int) (keyHash2 ^ (keyHash2 >>> 32));
                PersistentMap localMap2 = composer.l();
                Modifier materialized2 = Closeables.materialize(composer, fillWidth2);
                ComposerDefaults.defaults.getClass();
                composer.f0();
                if (composer.S) {
                    composer.k(ComposeKeys.g0);
                } else {
                    composer.o0();
                }
                ComposerNodeUtils.j(bufferSize4, composer, rowPolicy2);
                ComposerNodeUtils.j(bufferSize3, composer, localMap2);
                ComposerSupport.D(compoundKey2, composer, bufferSize2, composer);
                ComposerNodeUtils.j(bufferSize, composer, materialized2);
                Modifier boxModifier = BoxLayout.weight(Modifier.INSTANCE, 1.0f);
                MeasurePolicy boxPolicy = ir.d(q7.o, false);
                long keyHash3 = composer.T;
                int compoundKey3 = (int) (keyHash3 ^ (keyHash3 >>> 32));
                PersistentMap localMap3 = composer.l();
                Modifier materialized3 = Closeables.materialize(composer, boxModifier);
                composer.f0();
                if (composer.S) {
                    composer.k(ComposeKeys.g0);
                } else {
                    composer.o0();
                }
                ComposerNodeUtils.j(bufferSize4, composer, boxPolicy);
                ComposerNodeUtils.j(bufferSize3, composer, localMap3);
                ComposerSupport.D(compoundKey3, composer, bufferSize2, composer);
                ComposerNodeUtils.j(bufferSize, composer, materialized3);
                // The header is the box's only child. The p(true) right after it closes the box,
                // so the controls and undo button go into the outer container.
                songListHeaderContent.j(composer, Integer.valueOf(6));
                composer.p(true);
                // Spacing widens here to 14dp for the controls and 10dp for the undo button, which
                // also gets FontFamilyProvider.u(1.0f) in place of the bare modifier.
                mediaControlsContentComposable.i(new Dp(14.0f), composer, 54);
                undoButtonEvaluator.p(BoxLayout.weight(Modifier.INSTANCE, 1.0f), new Dp(10.0f), composer, 432);
                // This p(true) closes the outer container; the box was closed earlier.
                composer.p(true);
                composer.p(false);
            }
        } else {
            composer.V();
        }
        return Unit.INSTANCE;
    }
}
