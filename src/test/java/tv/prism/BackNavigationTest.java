package tv.prism;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The tabs switch by keys; BACK steps back from a sub-screen to home, and on home asks before it exits. */
@RunWith(RobolectricTestRunner.class)
public class BackNavigationTest {
    private static final String EXIT_HINT = "\u518d\u6309\u4e00\u6b21\u8fd4\u56de\u952e\u9000\u51fa";

    /** Starts the app just after the device started: the first BACK on home still asks. */
    private static AppHarness start() {
        return AppHarness.start();
    }

    /** The tab bar's keys (KeyNavigationHandler): each step shows the tab beside the one shown; BACK on it goes home. */
    @Test
    public void tabsSwitchByKeysAndBackReturnsHome() {
        AppHarness app = start();
        for (int i = 0; i < 3; i++) app.key("RIGHT");
        assertEquals("discover", app.activity.getScreenRoute());
        assertTrue(app.screen(), app.screen().contains("发现·"));

        app.key("LEFT");
        assertEquals("library", app.activity.getScreenRoute());

        app.key("BACK");
        assertEquals("home", app.activity.getScreenRoute());
        assertFalse(app.screen().contains(EXIT_HINT));

        // The focus is back on the home tab: one step right is search.
        app.key("RIGHT");
        assertEquals("search", app.activity.getScreenRoute());
    }

    /** After a step on the tab bar back to home, BACK there asks before exit, as at the start. */
    @Test
    public void backOnHomeAfterATabStepAsksThenExits() {
        AppHarness app = start();
        app.key("RIGHT");
        app.key("LEFT");
        for (int i = 0; i < 40 && !focused(app, "[首页·]"); i++) app.waitMs(50);
        assertTrue(app.screen(), focused(app, "[首页·]"));
        app.key("BACK");
        assertTrue(app.screen(), app.screen().contains(EXIT_HINT));
        app.key("BACK");
        assertTrue(app.screen(), app.screen().endsWith("\n  (activity finished)\n"));
    }

    @Test
    public void backFromASubScreenGoesHomeAndASecondBackWithinTwoSecondsExits() {
        AppHarness app = start();
        app.activity.screenRouteState.setValue("discover");

        app.key("BACK");
        assertEquals("home", app.activity.getScreenRoute());
        assertFalse(app.screen().contains(EXIT_HINT));
        assertFalse(app.activity.isFinishing());

        app.key("BACK");
        assertTrue(app.screen().contains(EXIT_HINT));
        assertFalse(app.activity.isFinishing());

        app.key("BACK");
        assertTrue(app.activity.isFinishing());
        // the screen says so (the start's screen)
        assertTrue(app.screen(), app.screen().endsWith("\n  (activity finished)\n"));
    }

    /** Once the hint has faded, the next BACK shows it again. */
    @Test
    public void aSecondBackAfterTwoSecondsOnlyAsksAgain() {
        AppHarness app = start();
        app.key("BACK");
        assertTrue(app.screen().contains(EXIT_HINT));

        app.waitMs(6000);
        assertFalse(app.screen().contains(EXIT_HINT));
        app.key("BACK");
        assertTrue(app.screen().contains(EXIT_HINT));
        assertFalse(app.activity.isFinishing());

        app.key("BACK");
        assertTrue(app.activity.isFinishing());
    }

    private static boolean focused(AppHarness app, String label) {
        for (String line : app.screen().split("\n")) if (line.startsWith("> ") && line.contains(label)) return true;
        return false;
    }

    private static void focus(AppHarness app, String label) {
        for (String key : new String[] {"DOWN", "UP"}) for (int i = 0; i < 20 && !focused(app, label); i++) app.key(key);
        assertTrue(app.screen(), focused(app, label));
    }

    private static void waitFor(AppHarness app, String text) {
        for (int i = 0; i < 100 && !app.screen().contains(text); i++) app.waitMs(50);
        assertTrue(app.screen(), app.screen().contains(text));
    }

    /** Up to the tab of the route shown. */
    private static void toTabBar(AppHarness app) {
        for (int i = 0; i < 30 && !app.screen().matches("(?s).*> \\[(首页|搜索|我的|发现|插件)·\\].*"); i++) app.key("UP");
    }

    /** Searches 晨光 by keys (the search tab, its keyword field, the search button): the first song found takes the focus. */
    private static AppHarness searched(AppHarness app) {
        app.key("RIGHT");
        for (int i = 0; i < 4; i++) app.key("DOWN");
        app.text("晨光");
        app.key("DOWN");
        app.key("OK");
        for (int i = 0; i < 100 && !focused(app, "晨光序曲 - 林晓"); i++) app.waitMs(50);
        assertTrue(app.screen(), focused(app, "晨光序曲 - 林晓"));
        return app;
    }

    /** BACK in the songs found goes home (the search tab takes the focus on the way), a second one asks to exit. */
    @Test
    public void backFromSearchResultsGoesHome() {
        AppHarness app = searched(start());
        app.key("DOWN");
        app.key("DOWN");
        assertTrue(app.screen(), focused(app, "山间小路 - 林晓"));
        app.key("BACK");
        assertEquals("home", app.activity.getScreenRoute());
        assertFalse(app.screen().contains(EXIT_HINT));
        app.key("BACK");
        assertTrue(app.screen(), app.screen().contains(EXIT_HINT));
    }

    /** BACK closes a song's action sheet (MENU) and the focus goes back to the row. */
    @Test
    public void backClosesASongsActionSheet() {
        AppHarness app = searched(start());
        app.key("MENU");
        assertTrue(app.screen(), app.screen().contains("专辑详情"));
        app.key("BACK");
        assertFalse(app.screen(), app.screen().contains("专辑详情"));
        assertEquals("search", app.activity.getScreenRoute());
        for (int i = 0; i < 40 && !focused(app, "晨光序曲 - 林晓"); i++) app.waitMs(50);
        assertTrue(app.screen(), focused(app, "晨光序曲 - 林晓"));
    }

    /** A page opened from a search result's sheet or the library's account card closes with BACK where it was opened; a tab switch doesn't leave it drawn. */
    @Test
    public void aPageOpenedOutsideDiscoverStepsBackWhereItWasOpened() throws Exception {
        // the account's playlists (a token stands for the login)
        AppHarness app = start();
        String plugin = app.activity.getPluginManager().getLiveState().getValue().plugins.get(0).id;
        JSONObject token = new JSONObject().put("token", "t1");
        HarnessSupport.INSTANCE.<kotlin.Unit>onMain(done -> app.activity.getPluginManager().updateVariables(plugin, token, done));
        searched(app);
        app.key("MENU");
        focus(app, "专辑详情");
        app.key("OK");
        waitFor(app, "[播放全部]");
        app.key("BACK");
        assertEquals("search", app.activity.getScreenRoute());
        assertFalse(app.screen(), app.screen().contains("播放全部"));
        for (int i = 0; i < 40 && !focused(app, "晨光序曲 - 林晓"); i++) app.waitMs(50);
        assertTrue(app.screen(), focused(app, "晨光序曲 - 林晓"));
        // the library tab is the one right of search
        toTabBar(app);
        app.key("RIGHT");
        waitFor(app, "[夜晚歌单 3 首");
        focus(app, "夜晚歌单 3 首");
        app.key("OK");
        waitFor(app, "夜晚歌单\n");
        app.key("BACK");
        assertEquals("library", app.activity.getScreenRoute());
        assertTrue(app.screen(), app.screen().contains("账号歌单") && !app.screen().contains("夜晚歌单\n"));
        // opened again, then a step on the tab bar (from discover, whose page it is, LEFT is the library)
        focus(app, "夜晚歌单 3 首");
        app.key("OK");
        waitFor(app, "夜晚歌单\n");
        toTabBar(app);
        app.key("LEFT");
        assertEquals("library", app.activity.getScreenRoute());
        assertTrue(app.screen(), app.screen().contains("账号歌单") && !app.screen().contains("夜晚歌单\n"));
    }
}
