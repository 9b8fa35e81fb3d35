/*
 * The header item at the top of the home list (HomeContentFactory's "home-header" item): the hero
 * card (MusicInfoCard) of the queue's current song, with its play state and heart; OK plays
 * on, or while it plays opens the now-playing screen (HomePageActions.continuePlayback). Without a
 * song it shows its tagline and the prompt to explore, or to add sources when none is on. With no
 * shelf to show, a line says the library is empty. The shelves follow it under their own keys.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

public final class HomeHeader implements Function3<Object, Object, Object, Object> {
    public final HomeScreenState homeState;
    public final List sections;
    public final HomePageFocus focus;
    public final HomePageActions actions;
    public final PrismColors colors;

    public HomeHeader(HomeScreenState homeState, ValueCallback callback, HomePageFocus focus, CoroutineScope scope,
            HomePageActions actions, List sections, PrismColors colors, List rowRequesters, Map savedPositions,
            CoroutineScope focusScope, MutableState enabledState, MutableState jobState, MutableState flagState,
            MutableState pendingJobState, Action hideFlag, MutableState keyState) {
        this.homeState = homeState;
        this.sections = sections;
        this.focus = focus;
        this.actions = actions;
        this.colors = colors;
    }

    @Override
    public Object invoke(Object itemScope, Object composer, Object changed) {
        Composer c = (Composer) composer;
        tv.prism.MainActivity activity = actions.startRadio.activity;
        Song song = tv.prism.MainActivity.getCurrentSong();
        PerformanceMode look = (PerformanceMode) c.consume(AuraUi.performanceLocal);
        boolean sources = false;
        for (PluginInfo plugin : ((SourceGroupData) PlaylistScreens.stateOf(activity.getPluginManager().getLiveState(), c)).plugins) {
            sources |= plugin.enabled;
        }
        boolean liked = false;
        for (Song favorite : homeState.library.favorites) {
            liked |= song != null && favorite.getKey().equals(song.getKey());
        }
        activity.playingState.getValue(); // the card shows again when the player starts or stops playing, as the session reports it
        MusicInfoCard card = new MusicInfoCard(focus.hero, DpFactory.pixels(20), colors, look, song, sources, actions.continuePlayback,
                () -> Unit.INSTANCE, new StateHolder<>(new Color2(0L)), activity.isPlayingState(), liked);
        // The card's focus is home's "hero" place (focusedKey), so the focus restore (PrismApp) comes back to it, as when the player it opens closes.
        ValueCallback hero = state -> {
            LibraryState places = PlaylistScreens.getFocusPlaces();
            if (((Flag) state).hasFocus && places != null) places.focusedKey.setValue("hero");
            return Unit.INSTANCE;
        };
        Emit.node(Elements.onFocusChanged(Modifier.INSTANCE, hero), () -> {
            card.invoke(PlaylistScreens.screenConstraints(c), c, 0);
            return Unit.INSTANCE;
        });
        if (sections.isEmpty()) {
            Emit.node(Modifier.INSTANCE.then(new TextElement("还没有收藏或播放记录")), null);
        }
        return Unit.INSTANCE;
    }
}
