/*
 * The discover page's recommendations body (ContentLambda label 0 wraps it in a composable lambda
 * under the player-controller local): the featured recommendation source heads the section. No
 * file shows more of the body; the other captures are kept for it. It is called with the composer
 * and the change flags.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import tv.prism.MainActivity;

public final class ScreenEffect implements Callback2 {
    public final PluginInfo featured;
    public final MainActivity activity;
    public final LibraryState player;
    public final Callback3 playbackState;
    public final Map artistStates;
    public final Map albumStates;
    public final List seedList;
    public final List artistList;
    public final CoroutineScope scope;
    public final boolean hasCharts;
    public final ItemContent seedFilter;
    public final MutableState seedState;
    public final MutableState chartState;

    public ScreenEffect(PluginInfo featured, MainActivity activity, LibraryState player, Callback3 playbackState,
                        Map artistStates, Map albumStates, List seedList, List artistList, CoroutineScope scope,
                        boolean hasCharts, ItemContent seedFilter, MutableState seedState, MutableState chartState) {
        this.featured = featured;
        this.activity = activity;
        this.player = player;
        this.playbackState = playbackState;
        this.artistStates = artistStates;
        this.albumStates = albumStates;
        this.seedList = seedList;
        this.artistList = artistList;
        this.scope = scope;
        this.hasCharts = hasCharts;
        this.seedFilter = seedFilter;
        this.seedState = seedState;
        this.chartState = chartState;
    }

    @Override
    public Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int changed = (Integer) changedObj;
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            PrismColors colors = (PrismColors) composer.consume(AuraUi.paletteLocal);
            TextComposable.text(featured.getDisplayName(), null, colors.foreground, TextUnits.sp(18),
                    null, null, 0L, null, 0L, 0, false, 1, 0, null, null, composer, 3072, 0, 131058);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
