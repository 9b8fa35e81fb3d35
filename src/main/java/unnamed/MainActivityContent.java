/*
 * Implements several of the activity's two-argument callbacks in one class: kind picks the branch
 * of invoke, and each branch casts p0 and pOne to the types that callback receives. Kinds 2, 0 and
 * 1 form a composable chain. Kind 2 measures the screen, remembers a config and a possibly raised
 * density, and provides them around a kind 0 lambda. Kind 0 hosts a kind 1 lambda, which renders
 * either the main content or the themed fallback. The other kinds handle user actions against the
 * activity, the player queue and search state, returning Unit when they act and null when they
 * refuse after showing a message.
 */
package unnamed;

import kotlin.collections.EmptySet;

import kotlin.Result.Failure;


import kotlin.collections.EmptyList;
import kotlin.Unit;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import tv.prism.MainActivity;

// One class for several activity callbacks; kind selects which one runs.
public final class MainActivityContent implements SuspendFunction {
    /**
     * Selects the branch in invoke; any value not listed, including anything above 17, falls
     * through to the default branch, which plays a list just like kinds 5 and 13.
     */
    public final int kind;
    /**
     * The activity every branch reads from and acts on; the lambdas created in kinds 0 and 2 are
     * given the same instance.
     */
    public final MainActivity activity;

    public MainActivityContent(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p0, Object pOne) {
        // Every branch runs inside this try, so checked exceptions, such as one from building a
        // JSONObject in kind 4, reach the caller unchanged through sneakyThrow.
        try {
            // Stays null on branches that refuse an action, so a caller can tell a refusal from
            // the Unit returned on success.
            Object result = null;
            MainActivity activity = this.activity;
            Unit unit = Unit.INSTANCE;
            switch (this.kind) {
                case 0: {
                    Composer composer = (Composer) p0;
                    int changed = (Integer) pOne;
                    int curs = MainActivity.STATE_IDLE;
                    // The low bit of changed and its two-bit test decide whether this group has to
                    // run; when it does not, skipToGroupEnd keeps what was composed before.
                    if (composer.shouldSkip(changed & 1, (changed & 3) != 2)) {
                        // Hands a kind 1 lambda, keyed by a fixed integer, to hostContent as its
                        // content, so the branch below renders inside it.
                        ListUtils.hostContent(null, null, null,
                                ComposableLambda.rememberLambda(-1882272063, new MainActivityContent(activity, 1), composer),
                                composer, 3072);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
                case 1: {
                    Composer composer = (Composer) p0;
                    int changed = (Integer) pOne;
                    int curs = MainActivity.STATE_IDLE;
                    if (composer.shouldSkip(changed & 1, (changed & 3) != 2)) {
                        // Once the deferred start has run the main content is rendered; before
                        // it, the palette for the current theme name is provided around the
                        // starting content.
                        if ((Boolean) activity.isLoading.getValue()) {
                            // The two branches open groups with different keys, so the composer
                            // keeps their content apart when the start flag flips.
                            composer.startGroup(-682219765);
                            ListUtils.renderMainContent(activity, composer, 0);
                            composer.endGroup(false);
                        } else {
                            composer.startGroup(-682218389);
                            Composer2.provide(new ProvidedValue[]{AuraUi.paletteLocal.provides(AuraUi.themePalette(activity.getThemeId()))},
                                    PrismApp.startingContent, composer, 56);
                            composer.endGroup(false);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
                case 2: {
                    Composer composer = (Composer) p0;
                    int changed = (Integer) pOne;
                    int curs = MainActivity.STATE_IDLE;
                    if (composer.shouldSkip(changed & 1, (changed & 3) != 2)) {
                        // Configuration, density and window size come from composition locals; a
                        // change in any of them drives the remembered values below.
                        Configuration configuration = (Configuration) composer.consume(AndroidCompositionLocals_androidKt.LocalConfiguration);
                        Density density = (Density) composer.consume(DensityKey.localDensity);
                        long containerSize = ((LazyTextStyleHolder) composer.consume(DensityKey.localWindowInfo)).getStyleSize();
                        boolean configChanged = composer.changed(configuration);
                        boolean sizeChanged = composer.changedLong(containerSize) | configChanged;
                        Object remembered = composer.rememberedValue();
                        EmptyMarker empty = EmptyMarker.marker;
                        // The config is rebuilt when the window size or the configuration changed,
                        // or on first composition while the slot still holds the empty marker.
                        if (sizeChanged || remembered == empty) {
                            Config created = HapticFeedbackKey.createConfig(activity, configuration);
                            remembered = created;
                            // The fresh config is also stored on the activity (its device
                            // profile), so code outside composition sees the same object.
                            activity.deviceProfile = created;
                            composer.updateValue(remembered);
                        }
                        Config config = (Config) remembered;
                        boolean densityInputsChanged = composer.changed(config) | composer.changed(density);
                        boolean recompute = composer.changed(configuration) | densityInputsChanged;
                        // Second remembered slot, the effective density. Slots are read in a fixed
                        // order on every run, so adding or removing a rememberedValue read here
                        // would pair each check with the wrong stored value.
                        Object scaled = composer.rememberedValue();
                        if (recompute || scaled == empty) {
                            CompositionLocal configLocal = HapticFeedbackKey.localConfig;
                            // A service that is not a WindowManager is treated like a missing
                            // manager and falls back to the resource display metrics.
                            Object systemService = activity.getSystemService("window");
                            WindowManager manager;
                            if (systemService instanceof WindowManager) {
                                manager = (WindowManager) systemService;
                            } else {
                                manager = null;
                            }
                            long screenSize;
                            DisplayMetrics displayMetrics;
                            if (manager != null) {
                                Object measured;
                                try {
                                    long width;
                                    long height;
                                    // API 30 and above use the maximum window bounds; older
                                    // releases read the default display's real metrics, leaving
                                    // zeros if there is no display.
                                    if (Build.VERSION.SDK_INT >= 30) {
                                        Rect bounds = manager.getMaximumWindowMetrics().getBounds();
                                        bounds.getClass();
                                        int boundsWidth = bounds.width();
                                        int boundsHeight = bounds.height();
                                        // Width goes into the high 32 bits and height into the low
                                        // 32; a 1920x1080 screen packs as (1920L << 32) | 1080.
                                        width = (long) boundsWidth << 32;
                                        height = boundsHeight;
                                    } else {
                                        DisplayMetrics metrics = new DisplayMetrics();
                                        Display defaultDisplay = manager.getDefaultDisplay();
                                        if (defaultDisplay != null) {
                                            defaultDisplay.getRealMetrics(metrics);
                                        }
                                        int widthPixels = metrics.widthPixels;
                                        int heightPixels = metrics.heightPixels;
                                        width = (long) widthPixels << 32;
                                        height = heightPixels;
                                    }
                                    // Masking height with 0xffffffffL keeps a negative int from
                                    // sign-extending into the width bits.
                                    measured = new PackedSize(height & 0xffffffffL | width);
                                } catch (Throwable t) {
                                    measured = new Failure(t);
                                }
                                PackedSize size = (PackedSize) (measured instanceof Failure ? null : measured);
                                // Falls back to the resource display metrics when measuring failed
                                // or either packed dimension is zero or negative.
                                if (size == null || (int) ((screenSize = size.packed) >> 32) <= 0
                                        || (int) (screenSize & 0xffffffffL) <= 0) {
                                    displayMetrics = activity.getResources().getDisplayMetrics();
                                    screenSize = (long) displayMetrics.widthPixels << 32
                                            | displayMetrics.heightPixels & 0xffffffffL;
                                }
                            } else {
                                displayMetrics = activity.getResources().getDisplayMetrics();
                                screenSize = (long) displayMetrics.widthPixels << 32
                                        | displayMetrics.heightPixels & 0xffffffffL;
                            }
                            config.getClass();
                            density.getClass();
                            // With fixedScale set, the system density is used unchanged.
                            if (!config.fixedScale) {
                                int screenWidth = (int) (screenSize >> 32);
                                int screenHeight = (int) (screenSize & 0xffffffffL);
                                float longSide = Math.max(screenWidth, screenHeight);
                                float shortSide = Math.min(screenWidth, screenHeight);
                                if (!(longSide <= 0.0F) && !(shortSide <= 0.0F)) {
                                    // Scale against a 1024x576 reference screen, never below the system density.
                                    float ratio = Math.min(longSide / 1024.0F, shortSide / 576.0F);
                                    // Example: 3840x2160 gives min(3.75, 3.75) = 3.75, so a system
                                    // density of 2.0 is raised to 3.75, while 1280x720 gives 1.25
                                    // and keeps 2.0. Font scale is carried over unchanged.
                                    float scaledDensity = Math.max(density.getDensity(), ratio);
                                    float fontScale = density.getFontScale();
                                    scaled = new DisplayDensity(scaledDensity, fontScale);
                                } else {
                                    // A zero or negative side leaves the density as it was.
                                    scaled = density;
                                }
                            } else {
                                scaled = density;
                            }
                            composer.updateValue(scaled);
                        }
                        Density effective = (Density) scaled;
                        // override is non-null only when the effective density differs from the
                        // system one by more than 0.001, so readers of localScaledDensity can tell
                        // whether scaling took place.
                        Density override = Math.abs(effective.getDensity() - density.getDensity()) > 0.001F ? effective : null;
                        Boolean fixedScale = config.fixedScale;
                        // Third remembered slot: the effect body is rebuilt when the activity
                        // reference or the config changes, while the launched effect itself is
                        // keyed by fixedScale.
                        boolean effectInputsChanged = composer.changedRef(activity) | composer.changed(config);
                        Object effect = composer.rememberedValue();
                        if (effectInputsChanged || effect == empty) {
                            effect = new SourceFetchCoroutine(activity, config, null, 5);
                            composer.updateValue(effect);
                        }
                        ComposeUtils.launchedEffect((SuspendFunction) effect, composer, fixedScale);
                        // Provides the effective density in place of the system one, together with
                        // the override and the config, to the kind 0 lambda, so all content below
                        // sees the scaled values.
                        Composer2.provide(new ProvidedValue[]{DensityKey.localDensity.provides(effective),
                                        HapticFeedbackKey.localScaledDensity.provides(override),
                                        HapticFeedbackKey.localConfig.provides(config)},
                                ComposableLambda.rememberLambda(800533229, new MainActivityContent(activity, 0), composer),
                                composer, 56);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
                case 3: {
                    String key = (String) p0;
                    boolean enabled = (Boolean) pOne;
                    // The getClass calls throughout are null checks that throw
                    // NullPointerException before any state is touched.
                    key.getClass();
                    List sections = HomeSectionsKt.sections;
                    // Scans sections for an entry whose key matches; reaching the end without a
                    // match shows a toast and returns null.
                    if (sections == null || !sections.isEmpty()) {
                        Iterator iterator = sections.iterator();
                        do {
                            if (!iterator.hasNext()) {
                                Logger2.showToast("栏目不存在");
                                return result;
                            }
                        } while (!Objects2.areEqual(((InputMethodState) iterator.next()).key, key));
                        // The shelf is toggled only when enabled equals whether key is already
                        // among the hidden shelves; otherwise nothing changes.
                        if (enabled == activity.getHiddenHomeShelves().contains(key)) {
                            activity.toggleHomeShelf(key);
                        }
                        return unit;
                    }
                    Logger2.showToast("栏目不存在");
                    return result;
                }
                case 4: {
                    PluginInfo plugin = (PluginInfo) p0;
                    JSONObject source = (JSONObject) pOne;
                    plugin.getClass();
                    source.getClass();
                    // Rebuilding from the string gives the sheet a separate JSONObject, so changes
                    // made there do not reach source; a parse failure is rethrown by the outer
                    // catch.
                    JSONObject copy = new JSONObject(source.toString());
                    MainActivity.openTrackSheet(this.activity, plugin, copy, "sheet", null, 24);
                    return unit;
                }
                case 5: {
                    List songs = (List) p0;
                    boolean shuffle = (Boolean) pOne;
                    songs.getClass();
                    activity.playList(songs, shuffle);
                    return unit;
                }
                case 6: {
                    Song song = (Song) p0;
                    boolean enqueue = (Boolean) pOne;
                    song.getClass();
                    List queue = PlayerStore.queue();
                    int curs = MainActivity.STATE_IDLE;
                    // The current song is looked up by currentIndex before enqueueSong runs, so
                    // the comparison reflects the queue as it was.
                    Song current = (Song) CollectionUtils.findFirstOf(PlayerStore.currentIndex.getIntValue(), queue);
                    boolean same = Objects2.areEqual(current != null ? current.getKey() : result, song.getKey());
                    activity.enqueueSong(song, enqueue);
                    // Returns true when the given song is not the one at currentIndex, comparing
                    // keys; an empty slot compares as a null key.
                    return !same;
                }
                case 7: {
                    int index = (Integer) p0;
                    String key = (String) pOne;
                    key.getClass();
                    // The index alone is not relied on: playback starts only if the queue entry at
                    // index still has the expected key, which catches a queue that changed after
                    // the choice was made.
                    Song song = (Song) CollectionUtils.findFirstOf(index, PlayerStore.queue());
                    if (Objects2.areEqual(song != null ? song.getKey() : null, key)) {
                        MainActivity.startPlayback(this.activity, index, false, false, 0L, false, null, false, 252);
                        result = unit;
                    } else {
                        Logger2.showToast("播放列表已变化，请重新选择歌曲");
                    }
                    return result;
                }
                case 8: {
                    String name = (String) p0;
                    String query = (String) pOne;
                    name.getClass();
                    query.getClass();
                    // In party mode the query is searched for that phone window; otherwise it
                    // starts the TV's search unless a phone task is still running.
                    if (activity.isPartyMode()) {
                        activity.addFilteredTracks(name, query, false);
                    } else {
                        java.util.Collection tasks = activity.taskStatuses.values();
                        // Any running task blocks the search and returns null after a notice.
                        if (!tasks.isEmpty()) {
                            Iterator iterator = tasks.iterator();
                            while (iterator.hasNext()) {
                                if (((ContentTask) iterator.next()).running) {
                                    Logger2.showNotice("请等待当前导入或音源操作完成");
                                    return result;
                                }
                            }
                        }
                        // The query is set and busy cleared before the mode switches to search and
                        // the search starts with that query.
                        activity.searchHandler.setQuery(query);
                        activity.setBusy(false);
                        activity.screenRouteState.setValue("search");
                        activity.startSearch(query, false, true);
                    }
                    result = unit;
                    return result;
                }
                case 9: {
                    String name = (String) p0;
                    String sourceId = (String) pOne;
                    name.getClass();
                    sourceId.getClass();
                    // Both branches toggle sourceId in a set and rerun the current search, and an
                    // empty sourceId clears the set instead. The ready branch edits the named
                    // source state's selection, the other the activity's excluded ids.
                    boolean ready = activity.isPartyMode();
                    EmptySet none = EmptySet.INSTANCE;
                    if (ready) {
                        SearchWindowState state = activity.getSourceState(name);
                        StateHolder query = state.query;
                        StateHolder selected = state.selectedSources;
                        // Changes are refused while that source state is searching.
                        if ((Boolean) state.searching.getValue()) {
                            Logger2.showToast("正在搜索，请稍后再切换音源");
                            return result;
                        }
                        if (sourceId.length() != 0) {
                            Iterator iterator = activity.getPluginManager().getLiveState().getValue().plugins.iterator();
                            Object found;
                            PluginInfo plugin;
                            // Looks for a plugin with this id that is also enabled; a disabled
                            // plugin with the same id counts as not found.
                            do {
                                if (!iterator.hasNext()) {
                                    found = null;
                                    break;
                                }
                                found = iterator.next();
                                plugin = (PluginInfo) found;
                            } while (!plugin.id.equals(sourceId) || !plugin.enabled);
                            if ((PluginInfo) found == null) {
                                Logger2.showNotice("这个音源不存在或已停用");
                                return result;
                            }
                            // Toggle: an id already in the set is removed, otherwise it is added.
                            // Example: {a, b} with b gives {a}, and {a} with b gives {a, b}.
                            selected.setValue(((Set) selected.getValue()).contains(sourceId)
                                    ? kotlin.collections.SetsKt.minus((Set) selected.getValue(), sourceId)
                                    : kotlin.collections.SetsKt.plus((Set) selected.getValue(), sourceId));
                        } else {
                            selected.setValue(none);
                        }
                        // Old results and the result map are cleared so results from the previous
                        // selection are not shown.
                        EmptyList noResults = EmptyList.INSTANCE;
                        state.results.setValue(noResults);
                        EmptyMap noResultMap = EmptyMap.INSTANCE;
                        state.resultMap.setValue(noResultMap);
                        // The search reruns only when the query is not blank.
                        if (!StringChecks.isBlank((String) query.getValue())) {
                            activity.addFilteredTracks(name, (String) query.getValue(), false);
                        }
                    } else {
                        // Refused while a TV search is running.
                        if (activity.isTvSearching()) {
                            Logger2.showToast("电视正在搜索，稍后再改筛选");
                            return result;
                        }
                        if (sourceId.length() != 0) {
                            Iterator iterator = activity.getPluginManager().getLiveState().getValue().plugins.iterator();
                            Object found;
                            PluginInfo plugin;
                            do {
                                if (!iterator.hasNext()) {
                                    found = null;
                                    break;
                                }
                                found = iterator.next();
                                plugin = (PluginInfo) found;
                            } while (!plugin.id.equals(sourceId) || !plugin.enabled);
                            PluginInfo match = (PluginInfo) found;
                            if (match == null) {
                                Logger2.showNotice("这个音源不存在或已停用");
                                return result;
                            }
                            activity.setExcludedIds(activity.getExcludedIds().contains(sourceId)
                                    ? kotlin.collections.SetsKt.minus(activity.getExcludedIds(), sourceId)
                                    : kotlin.collections.SetsKt.plus(activity.getExcludedIds(), sourceId));
                            String pluginId = match.id;
                            // searchQueryState is set to the plugin id after the toggle.
                            activity.searchQueryState.setValue(pluginId);
                        } else {
                            activity.setExcludedIds(none);
                        }
                        // The handler is reset first and its query is read afterwards; the search
                        // runs again only when that query is not blank.
                        activity.searchHandler.reset();
                        String current = ((LibraryUiState) activity.searchHandler.state.getValue()).query;
                        String searchText = StringChecks.isBlank(current) ? null : current;
                        if (searchText != null) {
                            activity.startSearch(searchText, false, true);
                        }
                    }
                    result = unit;
                    return result;
                }
                case 10: {
                    Composer composer = (Composer) p0;
                    ((Integer) pOne).getClass();
                    // pOne is only null-checked; renderMainContent is called again with changed
                    // flags derived from 1.
                    ListUtils.renderMainContent(activity, composer, Composer.updateChangedFlags(1));
                    return unit;
                }
                case 11: {
                    Composer composer = (Composer) p0;
                    ((Integer) pOne).getClass();
                    // Same pattern for the duplicate source warning.
                    CollectionFactory.renderDuplicateSourceWarning(activity, composer, Composer.updateChangedFlags(1));
                    return unit;
                }
                case 12: {
                    Composer composer = (Composer) p0;
                    ((Integer) pOne).getClass();
                    CollectionFactory.renderDuplicateSourceWarning(activity, composer, Composer.updateChangedFlags(1));
                    return unit;
                }
                case 13: {
                    List songs = (List) p0;
                    boolean shuffle = (Boolean) pOne;
                    songs.getClass();
                    activity.playList(songs, shuffle);
                    return unit;
                }
                case 14: {
                    PluginInfo plugin = (PluginInfo) p0;
                    SearchItem item = (SearchItem) pOne;
                    plugin.getClass();
                    item.getClass();
                    JSONObject json = item.json;
                    // Passes the item's json object directly, with "artist" as the sheet kind and
                    // an empty string as the next argument.
                    MainActivity.openTrackSheet(this.activity, plugin, json, "artist", "", 16);
                    return unit;
                }
                case 15: {
                    String query = (String) p0;
                    boolean append = (Boolean) pOne;
                    query.getClass();
                    // Searches query; append asks the sources that have more for their next page.
                    activity.startSearch(query, append, true);
                    return unit;
                }
                case 16: {
                    String tag = (String) p0;
                    boolean replaceOnSuccess = (Boolean) pOne;
                    tag.getClass();
                    // Acts only when the tag changes; picking the current tag again does nothing.
                    if (!activity.getCurrentTag().equals(tag)) {
                        activity.setCurrentTag(tag);
                        String query = ((LibraryUiState) activity.searchHandler.state.getValue()).query;
                        // With a non-blank query the search restarts under the new tag; with a
                        // blank one the chart plugin and search handler are reset instead.
                        if (!StringChecks.isBlank(query)) {
                            activity.startSearch(query, false, replaceOnSuccess);
                        } else {
                            activity.getChartPlugin().reset();
                            activity.searchHandler.reset();
                        }
                    }
                    return unit;
                }
                case 17: {
                    String tvQuery = (String) p0;
                    Action onDone = (Action) pOne;
                    tvQuery.getClass();
                    onDone.getClass();
                    PageTracker dialog = activity.audioSession;
                    // The dialog gets a single keyword field prefilled with tvQuery, and both
                    // onDone and a kind 9 ClearHistoryAction are passed to it.
                    List fields = CollectionFactory.singletonListOf(new InputMethodState("keyword", "搜索关键词"));
                    Map values = Collections.singletonMap("keyword", tvQuery);
                    values.getClass();
                    dialog.requestInput(fields, values, "填写搜索关键词",
                            "填写后回到电视按搜索，不会自动切页或播放。",
                            onDone, new ClearHistoryAction(activity, 9));
                    return unit;
                }
                default: {
                    List songs = (List) p0;
                    boolean shuffle = (Boolean) pOne;
                    songs.getClass();
                    activity.playList(songs, shuffle);
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            // Rethrows the original throwable without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sets the same fields as the two-argument constructor; the middle argument is not stored.
     */
    public MainActivityContent(MainActivity activity, int unusedFlags, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
