/*
 * Shows one settings panel, picked by the page string. It hands that panel the activity's
 * preference values, the screen state and the three modifier arguments from the caller. The
 * constructor stores every value once, and apply reads them on each call along with its six
 * arguments: three modifiers, a composer and an int of flag bits. Each branch builds its callbacks
 * with the same steps against the composer, so a callback is rebuilt only when one of its inputs
 * reports a change. Each branch opens with a b0 call using its own key and ends with p(false).
 */
package unnamed;

import kotlin.Unit;
import kotlin.collections.MapsKt;

import android.app.ActivityManager;

import java.util.List;
import java.util.Map;
import java.util.Set;

import tv.prism.MainActivity;

/**
 * Only the constructor writes these fields and apply never changes them, so every call on one
 * instance sees the same page, activity and data.
 */
public final class PageContent implements SixArgFunction {
    public final String page;
    public final MainActivity activity;
    public final LibraryState screenState;
    public final Callback3 callback;
    public final AppUpdateState appUpdateState;
    public final Long lastUpdateCheck;
    public final boolean hasUpdate;
    public final PlayerUiState playerUiState;
    /**
     * Both about-page values are used only when the page key matches the about entry, and both are
     * passed to AboutPanel unchanged.
     */
    public final u11 aboutAction;
    public final ValueCallback aboutCallback;
    /**
     * Used only by the recommend branch, where it is passed straight to RecommendPanel;
     * sourceGroups is likewise used only by the sources branch.
     */
    public final List homeShelves;
    public final u11 recommendAction;
    public final SourceGroupData sourceGroups;

    public PageContent(String str, MainActivity mainActivity, LibraryState mainScreenState, Callback3 callback3, AppUpdateState appUpdateState, Long l, boolean z, PlayerUiState playerUiState, u11 action, ValueCallback valueCallback, List list, u11 action2, SourceGroupData sourceGroupData) {
        this.page = str;
        this.activity = mainActivity;
        this.screenState = mainScreenState;
        this.callback = callback3;
        this.appUpdateState = appUpdateState;
        this.lastUpdateCheck = l;
        this.hasUpdate = z;
        this.playerUiState = playerUiState;
        this.aboutAction = action;
        this.aboutCallback = valueCallback;
        this.homeShelves = list;
        this.recommendAction = action2;
        this.sourceGroups = sourceGroupData;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6) {
        String str;
        Modifier modifier = (Modifier) obj2;
        Modifier modifier2 = (Modifier) obj3;
        Modifier modifier3 = (Modifier) obj4;
        Composer composer = (Composer) obj5;
        // Each argument has three bits of i, starting at bit 1: modifier uses bits 4-6, modifier2
        // uses bits 7-9 and modifier3 uses bits 10-12. The steps below fill only the slots whose
        // bits are still zero.
        int i = ((Integer) obj6).intValue();
        // Record which padding arguments changed since the last composition.
        if ((i & 48) == 0) {
            i |= composer.f(modifier) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i |= composer.f(modifier2) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i |= composer.f(modifier3) ? 2048 : 1024;
        }
        // 9361 is bit 0 plus bits 4, 7, 10 and 13, and 9360 is the same without bit 0. Worked
        // example: if all three checks return false, i gains 16|128|1024 = 1168. If bit 8192 was
        // already set and bit 0 is clear, i & 9361 equals 9360 and the second argument is false.
        if (composer.S(i & 1, (i & 9361) != 9360)) {
            LibraryState mainScreenState = this.screenState;
            Map map = mainScreenState.pageEntries;
            str = this.page;
            MainActivity mainActivity = this.activity;
            Callback3 callback3 = this.callback;
            // The switch tests String.hashCode first, and each case then calls equals, so a
            // different string with the same hash does not reach that page's panel.
            switch (str.hashCode()) {
                case 666491:
                    // A string whose hash matches but whose text differs takes the same b0 key and
                    // empty p(false) pair as the default branch, so nothing is drawn.
                    if (!str.equals("关于")) {
                        composer.b0(984735122);
                        composer.p(false);
                        break;
                    } else {
                        composer.b0(-1075584080);
                        Callback3 aboutEntry = (Callback3) MapsKt.getValue(map, "关于");
                        // The checks are joined with | rather than ||, so all three run on every
                        // pass even when an earlier one already returned true.
                        boolean changed = composer.f(this.playerUiState) | composer.f(mainScreenState) | composer.h(mainActivity);
                        Object remembered = composer.P();
                        // A new AboutPageAction is built only if a check returned true or P gave
                        // the EmptyMarker.marker marker. Otherwise the object that P returned is
                        // used as it is.
                        if (changed || remembered == EmptyMarker.marker) {
                            remembered = new AboutPageAction(this.playerUiState, mainScreenState, mainActivity);
                            composer.l0(remembered);
                        }
                        u11 aboutPageAction = (u11) remembered;
                        UpdateManager appUpdates = mainActivity.getAppUpdates();
                        boolean changed2 = composer.h(appUpdates);
                        Object remembered2 = composer.P();
                        if (changed2 || remembered2 == EmptyMarker.marker) {
                            // This binds setRemind on the activity's UpdateManager and depends
                            // only on that manager, so it is rebuilt only when getAppUpdates
                            // reports a change.
                            remembered2 = new PlayAction(1, appUpdates, UpdateManager.class, "setRemind", "setRemind(Z)V", 0, 0, 18);
                            composer.l0(remembered2);
                        }
                        ValueCallback setRemind = (ValueCallback) ((FunctionReference) remembered2);
                        boolean changed3 = composer.f(this.aboutCallback) | composer.f(mainScreenState);
                        Object remembered3 = composer.P();
                        if (changed3 || remembered3 == EmptyMarker.marker) {
                            // This is rebuilt when either aboutCallback or the screen state
                            // reports a change, and it is passed to AboutPanel as its final
                            // Action.
                            remembered3 = new Holder2(this.aboutCallback, 4, mainScreenState);
                            composer.l0(remembered3);
                        }
                        // The flag expression moves modifier3's bits 10-12 to bits 13-15 (fifth
                        // parameter) and modifier's bits 4-6 to bits 16-18 (sixth parameter).
                        // These slots match where the two modifiers sit in AboutPanel's parameter
                        // list.
                        SettingsPanelsKt.DiagnosticsPage(this.appUpdateState, this.lastUpdateCheck, this.hasUpdate, aboutEntry, modifier3, modifier, mainScreenState.panelState, aboutPageAction, setRemind, this.aboutAction, (u11) remembered3, composer, ((i << 3) & 57344) | ((i << 12) & 458752));
                        composer.p(false);
                        break;
                    }
                case 742252:
                    if (!str.equals("外观")) {
                        composer.b0(984735122);
                        composer.p(false);
                        break;
                    } else {
                        composer.b0(-1075628014);
                        // Each state holder is read at its current value on this pass, so the
                        // panel always receives a fresh snapshot of the appearance preferences.
                        String uiLanguage = mainActivity.getThemeId();
                        boolean booleanValue = ((Boolean) mainActivity.reduceMotion.getValue()).booleanValue();
                        boolean booleanValue2 = ((Boolean) mainActivity.oledPixelShift.getValue()).booleanValue();
                        boolean booleanValue3 = ((Boolean) mainActivity.playerIdleEnabled.getValue()).booleanValue();
                        int fontScale = mainActivity.playerIdleMinutes.g();
                        String str2 = (String) mainActivity.playerIdleAction.getValue();
                        Callback3 appearanceEntry = (Callback3) MapsKt.getValue(map, "外观");
                        // The entry comes from pageEntries, but its callback comes from
                        // basePageEntries under the same key, so the two lookups can return
                        // different records.
                        Callback3 callback32 = ((Callback3) MapsKt.getValue(mainScreenState.basePageEntries, "外观")).target;
                        StateHolder stateHolder = mainScreenState.panelState;
                        boolean changed = composer.h(mainActivity);
                        Object remembered = composer.P();
                        if (changed || remembered == EmptyMarker.marker) {
                            // This uses the same updatePreference binding as the recommend and
                            // playback branches, with a different final constructor argument (3
                            // here, 5 and 4 there).
                            remembered = new BoundMethodReference(2, mainActivity, MainActivity.class, "updatePreference", "updatePreference$app(Ljava/lang/String;Ljava/lang/String;)V", 0, 0, 3);
                            composer.l0(remembered);
                        }
                        // The first flag int moves modifier2's bits 7-9 to bits 28-30 (tenth
                        // parameter). The second int shifts modifier's bits 4-6 down to bits 1-3,
                        // the first slot of the second group, which starts at modifier's position.
                        SettingsPanelsKt.AppearanceSettings(uiLanguage, booleanValue, booleanValue2, booleanValue3, fontScale, str2, appearanceEntry, callback32, callback3, modifier2, modifier, stateHolder, (Callback2) ((FunctionReference) remembered), composer, (i << 21) & 1879048192, (i >> 3) & 14);
                        composer.p(false);
                        break;
                    }
                case 824488:
                    if (!str.equals("推荐")) {
                        composer.b0(984735122);
                        composer.p(false);
                        break;
                    } else {
                        composer.b0(-1075561969);
                        String str3 = (String) mainActivity.recommendationSourceId.getValue();
                        String str4 = (String) mainActivity.chartSourceId.getValue();
                        // The hidden shelf set is read here and passed next to the full
                        // homeShelves list, so the panel gets both the complete list and the
                        // hidden ones.
                        Set hiddenShelves = mainActivity.getHiddenHomeShelves();
                        Callback3 recommendEntry = (Callback3) MapsKt.getValue(map, "推荐");
                        StateHolder stateHolder2 = mainScreenState.panelState;
                        boolean changed = composer.h(mainActivity);
                        Object remembered = composer.P();
                        if (changed || remembered == EmptyMarker.marker) {
                            remembered = new BoundMethodReference(2, mainActivity, MainActivity.class, "updatePreference", "updatePreference$app(Ljava/lang/String;Ljava/lang/String;)V", 0, 0, 5);
                            composer.l0(remembered);
                        }
                        Callback2 updatePreference = (Callback2) ((FunctionReference) remembered);
                        boolean changed2 = composer.h(mainActivity);
                        Object remembered2 = composer.P();
                        if (changed2 || remembered2 == EmptyMarker.marker) {
                            // This binds toggleHomeShelf on the activity and is rebuilt only when
                            // the activity reports a change.
                            remembered2 = new PlayAction(1, mainActivity, MainActivity.class, "toggleHomeShelf", "toggleHomeShelf$app(Ljava/lang/String;)V", 0, 0, 19);
                            composer.l0(remembered2);
                        }
                        // The flag expression moves modifier3's bits 10-12 to bits 16-18 (sixth
                        // parameter) and modifier's bits 4-6 to bits 19-21 (seventh parameter).
                        SettingsPanelsKt.ContentSourceSettings(this.homeShelves, str3, str4, hiddenShelves, recommendEntry, modifier3, modifier, stateHolder2, updatePreference, (ValueCallback) ((FunctionReference) remembered2), this.recommendAction, composer, ((i << 6) & 458752) | ((i << 15) & 3670016));
                        composer.p(false);
                        break;
                    }
                case 824881:
                    if (!str.equals("播放")) {
                        composer.b0(984735122);
                        composer.p(false);
                        break;
                    } else {
                        composer.b0(-1075608554);
                        String str5 = (String) mainActivity.preferredQuality.getValue();
                        boolean autoPlayNext = mainActivity.isAutoSourceFallback();
                        boolean resumePlayback = ((Boolean) mainActivity.subLyrics.getValue()).booleanValue();
                        EntryRecord lastEntry = mainActivity.getPlayMode();
                        int bufferSize = mainActivity.pluginWorkerLimit.g();
                        // "activity" is the value of Context.ACTIVITY_SERVICE, so the cast to
                        // ActivityManager below matches the service that call returns.
                        Object systemService = mainActivity.getSystemService("activity");
                        int availableProcessors = Runtime.getRuntime().availableProcessors();
                        int memoryClass = ((ActivityManager) systemService).getMemoryClass();
                        // Worker count scales with CPU cores and the app's memory class.
                        int i2 = availableProcessors >= 8 && memoryClass >= 384 ? 4 : (availableProcessors < 6 || memoryClass < 256) ? (availableProcessors < 2 || memoryClass < 128) ? 1 : 2 : 3;
                        boolean booleanValue4 = ((Boolean) mainActivity.miniLyrics.getValue()).booleanValue();
                        String str6 = (String) mainActivity.lyricFontLevel.getValue();
                        boolean booleanValue5 = ((Boolean) mainActivity.hideHeading.getValue()).booleanValue();
                        boolean booleanValue6 = mainActivity.enabledLyricProviders.getValue().contains("lrclib");
                        boolean booleanValue7 = mainActivity.enabledLyricProviders.getValue().contains("kugou");
                        boolean booleanValue8 = mainActivity.enabledLyricProviders.getValue().contains("netease");
                        Callback3 playbackEntry = (Callback3) MapsKt.getValue(map, "播放");
                        StateHolder stateHolder3 = mainScreenState.panelState;
                        boolean changed = composer.h(mainActivity);
                        Object remembered = composer.P();
                        if (changed || remembered == EmptyMarker.marker) {
                            remembered = new BoundMethodReference(2, mainActivity, MainActivity.class, "updatePreference", "updatePreference$app(Ljava/lang/String;Ljava/lang/String;)V", 0, 0, 4);
                            composer.l0(remembered);
                        }
                        Callback2 updatePreference = (Callback2) ((FunctionReference) remembered);
                        boolean changed2 = composer.h(mainActivity);
                        Object remembered2 = composer.P();
                        if (changed2 || remembered2 == EmptyMarker.marker) {
                            // The ClearHistoryAction here is built with 10, and the sources branch
                            // builds another with 11. Each is stored separately and depends only
                            // on the activity.
                            remembered2 = new ClearHistoryAction(mainActivity, 10);
                            composer.l0(remembered2);
                        }
                        // The first flag int is zero. In the second int, modifier3's bits 10-12
                        // stay where they are (the fourth slot after the first ten parameters),
                        // and modifier's bits 4-6 move to bits 13-15 (the next slot).
                        SettingsPanelsKt.PlaybackSettings(str5, autoPlayNext, lastEntry, bufferSize, i2, booleanValue4, str6, resumePlayback, booleanValue5, booleanValue6, booleanValue7, booleanValue8, playbackEntry, modifier3, modifier, stateHolder3, updatePreference, (ValueCallback) remembered2, composer, 0, ((i << 9) & 57344) | ((i << 0) & 7168));
                        composer.p(false);
                        break;
                    }
                case 1234173:
                    if (!str.equals("音源")) {
                        composer.b0(984735122);
                        composer.p(false);
                        break;
                    } else {
                        composer.b0(-1075545135);
                        // Unlike the other branches, this one takes its entry and callback from
                        // dedicated fields on the screen state instead of looking them up in the
                        // pageEntries map.
                        SubscriptionController subscriptionController = mainActivity.getSubscriptionController();
                        PluginManager pluginManager = mainActivity.getPluginManager();
                        StateHolder stateHolder4 = mainActivity.subscriptionsState;
                        StateHolder stateHolder5 = mainActivity.pluginsState;
                        kotlinx.coroutines.CoroutineScope uiController = BitmapLoader.lifecycleScopeOf(mainActivity);
                        Callback3 sourcesEntry = mainScreenState.sourcesEntry;
                        Callback3 callback33 = mainScreenState.sourcesCallback;
                        StateHolder stateHolder6 = mainScreenState.panelState;
                        boolean changed = composer.h(mainActivity);
                        Object remembered = composer.P();
                        if (changed || remembered == EmptyMarker.marker) {
                            // All three callbacks in this branch follow the same rebuild steps and
                            // depend only on the activity.
                            remembered = new PlayAction(1, mainActivity, MainActivity.class, "showPluginImport", "showPluginImport$app(Ltv/prism/sources/SyncResult;)V", 0, 0, 20);
                            composer.l0(remembered);
                        }
                        ValueCallback showPluginImport = (ValueCallback) ((FunctionReference) remembered);
                        boolean changed2 = composer.h(mainActivity);
                        Object remembered2 = composer.P();
                        if (changed2 || remembered2 == EmptyMarker.marker) {
                            remembered2 = new ClearHistoryAction(mainActivity, 11);
                            composer.l0(remembered2);
                        }
                        ValueCallback historyAction = (ValueCallback) remembered2;
                        boolean changed3 = composer.h(mainActivity);
                        Object remembered3 = composer.P();
                        if (changed3 || remembered3 == EmptyMarker.marker) {
                            remembered3 = new PlayAction(1, mainActivity, MainActivity.class, "searchUsingSubscription", "searchUsingSubscription$app(Ljava/lang/String;)V", 0, 0, 17);
                            composer.l0(remembered3);
                        }
                        ValueCallback searchUsingSubscription = (ValueCallback) ((FunctionReference) remembered3);
                        String uiLanguage = mainActivity.getUiLanguage();
                        // The first flag int moves modifier3's bits 10-12 to bits 28-30 (tenth
                        // parameter). The second int moves modifier's bits 4-6 to bits 1-3 and ORs
                        // in the fixed value 1572864, which sets bits 19-20 in the slot of the
                        // br2.i0 result.
                        SettingsPanelsKt.PluginList(subscriptionController, pluginManager, this.sourceGroups, stateHolder4, stateHolder5, uiController, callback3, sourcesEntry, callback33, modifier3, modifier, stateHolder6, showPluginImport, historyAction, searchUsingSubscription, uiLanguage, br2.i0(-1139337893, new SourcesPanelExtras(mainScreenState, mainActivity), composer), composer, (i << 18) & 1879048192, ((i >> 3) & 14) | 1572864);
                        composer.p(false);
                        break;
                    }
                // Any page string that matches no case uses the same key as the branches whose
                // equals check fails.
                default:
                    composer.b0(984735122);
                    composer.p(false);
                    break;
            }
        } else {
            // This runs when S returns false. No panel is built and no callbacks are created on
            // this pass.
            composer.V();
        }
        return Unit.INSTANCE;
    }
}
