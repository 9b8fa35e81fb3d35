/*
 * The header item at the top of the home list (HomeContentFactory's "home-header" item): the
 * hero card of the song playing now (its title), or an empty place while none plays, so that the
 * shelves follow it under their own keys.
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

    public HomeHeader(HomeScreenState homeState, ValueCallback callback, HomePageFocus focus, CoroutineScope scope,
            HomePageActions actions, List sections, PrismColors colors, List rowRequesters, Map savedPositions,
            CoroutineScope focusScope, MutableState enabledState, MutableState jobState, MutableState flagState,
            MutableState pendingJobState, Action hideFlag, MutableState keyState) {
        this.homeState = homeState;
        this.sections = sections;
    }

    @Override
    public Object invoke(Object itemScope, Object composer, Object changed) {
        Song playing = tv.prism.MainActivity.getCurrentSong();
        Emit.node(playing == null ? Modifier.INSTANCE : Modifier.INSTANCE.then(new TextElement("正在播放：" + playing.getTitle())), null);
        return Unit.INSTANCE;
    }
}
