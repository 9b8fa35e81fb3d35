/*
 * Holds a numeric kind and does several separate jobs, chosen either by static method or by that
 * kind: filtering song candidates by their enabled plugins, building a mixed play queue from liked
 * and remote tracks, measuring display bounds, picking metadata decoders by MIME type, and lazily
 * creating shared loader and manager objects. The static instances differ only in their int, which
 * getSafeDisplayBounds switches on. collectPlayableTracks feeds filterSearchResults, trackKey and
 * normalizeKey supply the identity used for queue deduplication, and interleaveInto is the merge
 * step of mergeInterleaved. The app's image loader lives in ImageLoaders.
 */
package unnamed;

import kotlin.collections.EmptySet;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.Log;
import android.view.Display;
import android.view.DisplayCutout;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Pattern;

import tv.prism.PrismApplication;

public final class MediaHelper implements DisplayProvider, ContentHolder, IntrinsicSizeSource, LayoutDirectional, Scalable, DecoderFactory {
    /** The node setter of a layout's measure policy (the home tabs' column and boxes). */
    public static final Object ROW_LAYOUT = UiNode.SET;
    /** The same setter as the library's section rows (ContentSectionRenderer) name it. */
    public static final Object SET_STATE = UiNode.SET;
    /**
     * The first argument follows the start/center/end part of each name and the second the
     * top/center/bottom part, each taking -1, 0 or 1.
     */
    public static final Alignment ALIGN_TOP_START = new Alignment(-1.0F, -1.0F);
    public static final Alignment ALIGN_TOP_CENTER = new Alignment(0.0F, -1.0F);
    public static final Alignment ALIGN_TOP_END = new Alignment(1.0F, -1.0F);
    public static final Alignment ALIGN_CENTER_START = new Alignment(-1.0F, 0.0F);
    public static final Alignment ALIGN_CENTER = new Alignment(0.0F, 0.0F);
    /** Centred across (the rename card's rows align their children by it). */
    public static final Alignment CLIP_CENTER_X = ALIGN_CENTER;
    public static final Alignment ALIGN_CENTER_END = new Alignment(1.0F, 0.0F);
    public static final Alignment ALIGN_BOTTOM_START = new Alignment(-1.0F, 1.0F);
    public static final Alignment ALIGN_BOTTOM_CENTER = new Alignment(0.0F, 1.0F);
    public static final Alignment ALIGN_BOTTOM_END = new Alignment(1.0F, 1.0F);
    public static final VerticalBias SCALE_FIT_START = new VerticalBias(-1.0F);
    public static final VerticalBias SCALE_FIT_CENTER = new VerticalBias(0.0F);
    public static final VerticalBias SCALE_FIT_END = new VerticalBias(1.0F);
    /** The rows of the MV controls (title, hint) centre their children across. */
    public static final VerticalBias titleRowAlignment = SCALE_FIT_CENTER;
    public static final VerticalBias hintRowAlignment = SCALE_FIT_CENTER;
    /** The queue panel's radio row: its icon and text centred (ComposeLambda2). */
    public static final VerticalBias ROW_ALIGNMENT = SCALE_FIT_CENTER;
    public static final IconSpecKey SCALE_CROP_START = new IconSpecKey(-1.0F);
    public static final IconSpecKey SCALE_CROP_CENTER = new IconSpecKey(0.0F);
    public static final IconSpecKey SCALE_CROP_END = new IconSpecKey(1.0F);
    /** The alignments of the page header (PlaybackScreenLambda) under its names: a column's start, a row's centre and top, a box's centre. */
    public static final Alignment A = ALIGN_TOP_START;
    public static final VerticalBias y = SCALE_FIT_CENTER;
    public static final VerticalBias x = SCALE_FIT_START;
    public static final Alignment s = ALIGN_CENTER;
    /**
     * Instances differ only in type; getSafeDisplayBounds has dedicated branches for 3, 4 and 5,
     * and every other value takes its default branch.
     */
    public static final MediaHelper TYPE_VIDEO = new MediaHelper(1);
    public static final MediaHelper TYPE_AUDIO = new MediaHelper(2);
    public static final MediaHelper TYPE_TEXT = new MediaHelper(3);
    public static final MediaHelper TYPE_IMAGE = new MediaHelper(4);
    public static final MediaHelper TYPE_WINDOW = new MediaHelper(5);
    public static final MediaHelper TYPE_DEVICE = new MediaHelper(6);
    public static final Logger2 DEFAULT_TIMEOUT = new Logger2(17);
    /**
     * Besides being an instance, LOCK is the monitor getImageLoader synchronizes on.
     */
    public static final MediaHelper LOCK = new MediaHelper(8);
    public static final MediaHelper TYPE_NETWORK = new MediaHelper(9);
    public static final BufferSize BUFFER_SIZE_SMALL = new BufferSize(14);
    public static final BufferSize BUFFER_SIZE_MEDIUM = new BufferSize(14);
    public static final BufferSize BUFFER_SIZE_LARGE = new BufferSize(15);
    public static final BufferSize BUFFER_SIZE_HUGE = new BufferSize(16);
    public static final BufferSize BUFFER_SIZE_MAX = new BufferSize(17);
    // The node setters as ComposableLambda3's row layout names them (modifier, key hash, locals,
    // measure policy; see NodeSetters).
    public static final BufferSize BUFFER_MEDIUM = NodeSetters.SET_MODIFIER;
    public static final BufferSize BUFFER_IC_OFFSET = NodeSetters.SET_KEY_HASH;
    public static final BufferSize BUFFER_IC_SCALE = NodeSetters.SET_LOCALS;
    public static final BufferSize BUFFER_IC_ACTION = NodeSetters.SET_MEASURE_POLICY;
    public static final RetryPolicy DEFAULT_RETRY_POLICY = new RetryPolicy(21);
    public static final Alignment PRIORITY_LOW = new HorizontalAlignment(0);
    public static final Alignment PRIORITY_NORMAL = new HorizontalAlignment(1);
    public static final Alignment PRIORITY_HIGH = new HorizontalAlignment(2);
    public static final MediaHelper STATE_IDLE = new MediaHelper(11);
    public static final MediaHelper STATE_LOADING = new MediaHelper(12);
    public static final MediaHelper STATE_READY = new MediaHelper(13);
    public static final MediaHelper STATE_PLAYING = new MediaHelper(14);
    public static final MediaHelper STATE_PAUSED = new MediaHelper(16);
    public static final MediaHelper STATE_STOPPED = new MediaHelper(17);
    public static final MediaHelper STATE_ERROR = new MediaHelper(18);
    public static final LayoutDirection DEFAULT_LAYOUT_DIRECTION = LayoutDirection.Ltr;
    public static final DisplayDensity DEFAULT_SCALE = new DisplayDensity(1.0F, 1.0F);
    public static final MediaHelper MODE_SINGLE = new MediaHelper(19);
    public static final MediaHelper MODE_REPEAT = new MediaHelper(20);
    /**
     * NaN in all four places; NaN never equals itself, so it cannot be detected with ==.
     */
    public static final Insets EMPTY_INSETS = new Insets(Float.NaN, Float.NaN, Float.NaN, Float.NaN);
    public static final MediaHelper KIND_ARTIST = new MediaHelper(22);
    public static final MediaHelper KIND_ALBUM = new MediaHelper(23);
    public static final MediaHelper KIND_TRACK = new MediaHelper(24);
    public static final MediaHelper KIND_PLAYLIST = new MediaHelper(25);
    public static final MediaHelper KIND_GENRE = new MediaHelper(26);
    public static final MediaHelper KIND_STATION = new MediaHelper(27);
    public static final MediaHelper KIND_VIDEO = new MediaHelper(28);
    public static final MediaHelper KIND_PODCAST = new MediaHelper(29);
    /**
     * Fixed at construction and read only by the switch in getSafeDisplayBounds.
     */
    public final int type;

    public MediaHelper(int type) {
        this.type = type;
    }

    /**
     * Picks at most 12 tracks, one per source and artist, whose source plugin is enabled and
     * declares the artistWorks capability. Tracks come from collectPlayableTracks, so they are
     * already limited to enabled or persisted local sources and deduplicated by unique key.
     */
    public static List filterSearchResults(LibraryData candidates, List plugins) {
        // Dereferencing throws NullPointerException at once if either argument is null.
        candidates.getClass();
        plugins.getClass();
        // Enabled plugins that provide artist works
        ArrayList artistPlugins = new ArrayList<>();
        Iterator iterator = plugins.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            PluginInfo plugin = (PluginInfo) item;
            if (plugin.enabled && plugin.getCapabilities().metadata.optBoolean("artistWorks")) {
                artistPlugins.add(item);
            }
        }
        // Capacity is derived from the filtered count and raised to at least 16; it affects only
        // allocation, not the result.
        int capacity = MapUtilsKt.mapCapacity(CollectionUtils.collectionSizeOrDefault(artistPlugins, 10));
        LinkedHashMap pluginsById = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (Object item : artistPlugins) {
            // A later plugin with the same id replaces an earlier one; a missing key later means
            // the track's source is not an enabled artistWorks plugin.
            pluginsById.put(((PluginInfo) item).id, item);
        }
        ArrayList tracks = collectPlayableTracks(candidates, plugins);
        ArrayList artistTracks = new ArrayList<>();
        for (Object item : tracks) {
            Song song = (Song) item;
            PluginInfo plugin = (PluginInfo) pluginsById.get(song.pluginId);
            // Dropped when the source is not in pluginsById, or the artist is blank or equals the
            // literal artist string checked here.
            if (plugin == null || song.getArtist().equals("未知歌手") || StringUtils.isBlank(song.getArtist())) {
                continue;
            }
            String artistId = song.data.optString("artistId");
            artistId.getClass();
            // Without an artistId, the track stays only if its plugin can search and supports
            // artist, so the artist can still be reached by name.
            if (StringUtils.isBlank(artistId)
                    && (!plugin.getCapabilities().metadata.optBoolean("search") || !plugin.supportsSearchType("artist"))) {
                continue;
            }
            artistTracks.add(item);
        }
        // One entry per source and artist
        HashSet seen = new HashSet<>();
        ArrayList distinctArtists = new ArrayList<>();
        for (Object item : artistTracks) {
            Song song = (Song) item;
            String source = song.pluginId;
            String artistKey = song.data.optString("artistId");
            // Falls back to the artist name; e.g. source a with artistId 7 keys as a:7, while
            // source b with no id and artist X keys as b:X.
            if (StringUtils.isBlank(artistKey)) {
                artistKey = song.getArtist();
            }
            if (seen.add(source + ":" + artistKey)) {
                distinctArtists.add(item);
            }
        }
        // Keeps the first 12 in the order collectPlayableTracks returned them.
        return CollectionUtils.take(distinctArtists, 12);
    }

    /**
     * Returns a screen rectangle in pixels for the activity, with the strategy picked by type;
     * every branch builds a new Rect, and any throwable, checked ones included, leaves through
     * sneakyThrow unchanged.
     */
    @Override
    public Rect getSafeDisplayBounds(Activity activity) {
        try {
            DisplayCutout displayCutout = null;
            switch (this.type) {
                // Uses the full physical size with left and top at 0; only when getRealSize
                // reports a zero dimension does it fall back to getRectSize.
                case 3: {
                    Display display = activity.getWindowManager().getDefaultDisplay();
                    display.getClass();
                    Point realSize = new Point();
                    display.getRealSize(realSize);
                    Rect rect = new Rect();
                    // E.g. a 1080x2400 panel gives (0, 0, 1080, 2400).
                    if (realSize.x != 0 && realSize.y != 0) {
                        rect.right = realSize.x;
                        rect.bottom = realSize.y;
                        return rect;
                    }
                    display.getRectSize(rect);
                    return rect;
                }
                // Starts from the app area and adds the navigation bar back on whichever edge then
                // reaches the physical size.
                case 4: {
                    Rect rect = new Rect();
                    Display display = activity.getWindowManager().getDefaultDisplay();
                    display.getRectSize(rect);
                    // In multi-window mode the app area is returned unadjusted.
                    if (!activity.isInMultiWindowMode()) {
                        Point realSize = new Point();
                        display.getRealSize(realSize);
                        Resources resources = activity.getResources();
                        // Looked up by name in the android package; an identifier of 0 means not
                        // found and leaves the bar height at 0.
                        int identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
                        int navigationBarHeight = 0;
                        if (identifier > 0) {
                            navigationBarHeight = resources.getDimensionPixelSize(identifier);
                        }
                        int extendedBottom = rect.bottom + navigationBarHeight;
                        // Worked case: app height 2280, bar 120, real height 2400 gives 2400, so
                        // bottom is extended; otherwise the same sum is tried on the width for a
                        // side bar. If neither sum matches, the rectangle stays as it is.
                        if (extendedBottom == realSize.y) {
                            rect.bottom = extendedBottom;
                        } else {
                            int extendedRight = rect.right + navigationBarHeight;
                            if (extendedRight == realSize.x) {
                                rect.right = extendedRight;
                            }
                        }
                    }
                    return rect;
                }
                // Reads bounds through reflection, then applies the navigation bar correction with
                // an extra left-edge case, then a display-cutout correction.
                case 5: {
                    Rect rect = new Rect();
                    Configuration configuration = activity.getResources().getConfiguration();
                    try {
                        // Bounds from the hidden window configuration
                        Field windowConfigurationField = Configuration.class.getDeclaredField("windowConfiguration");
                        windowConfigurationField.setAccessible(true);
                        Object windowConfiguration = windowConfigurationField.get(configuration);
                        // In multi-window mode the window's bounds are used; otherwise its app
                        // bounds.
                        if (activity.isInMultiWindowMode()) {
                            Object bounds = windowConfiguration.getClass()
                                    .getDeclaredMethod("getBounds", (Class<?>[]) null)
                                    .invoke(windowConfiguration, (Object[]) null);
                            bounds.getClass();
                            rect.set((Rect) bounds);
                        } else {
                            Object bounds = windowConfiguration.getClass()
                                    .getDeclaredMethod("getAppBounds", (Class<?>[]) null)
                                    .invoke(windowConfiguration, (Object[]) null);
                            bounds.getClass();
                            rect.set((Rect) bounds);
                        }
                    } catch (Exception e) {
                        // Only reflection failures are tolerated: they are logged and getRectSize
                        // fills the rectangle instead. Anything else is rethrown and leaves
                        // through the outer catch.
                        if (!(e instanceof NoSuchFieldException) && !(e instanceof NoSuchMethodException)
                                && !(e instanceof IllegalAccessException)
                                && !(e instanceof InvocationTargetException)) {
                            throw e;
                        }
                        Log.w(DisplayProvider.TAG, e);
                        activity.getWindowManager().getDefaultDisplay().getRectSize(rect);
                    }
                    Display display = activity.getWindowManager().getDefaultDisplay();
                    Point realSize = new Point();
                    display.getRealSize(realSize);
                    if (!activity.isInMultiWindowMode()) {
                        Resources resources = activity.getResources();
                        int identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
                        int navigationBarHeight;
                        if (identifier > 0) {
                            navigationBarHeight = resources.getDimensionPixelSize(identifier);
                        } else {
                            navigationBarHeight = 0;
                        }
                        int extendedBottom = rect.bottom + navigationBarHeight;
                        if (extendedBottom == realSize.y) {
                            rect.bottom = extendedBottom;
                        } else {
                            int extendedRight = rect.right + navigationBarHeight;
                            if (extendedRight == realSize.x) {
                                rect.right = extendedRight;
                            } else if (rect.left == navigationBarHeight) {
                                rect.left = 0;
                            }
                        }
                    }
                    // The cutout step runs only while the rectangle is still smaller than the
                    // physical size and the activity is not in multi-window mode.
                    if ((rect.width() < realSize.x || rect.height() < realSize.y)
                            && !activity.isInMultiWindowMode()) {
                        try {
                            // Read the cutout from the hidden DisplayInfo
                            Constructor<?> constructor = Class.forName("android.view.DisplayInfo")
                                    .getConstructor((Class<?>[]) null);
                            constructor.setAccessible(true);
                            Object displayInfo = constructor.newInstance((Object[]) null);
                            Method getDisplayInfo = display.getClass()
                                    .getDeclaredMethod("getDisplayInfo", displayInfo.getClass());
                            getDisplayInfo.setAccessible(true);
                            getDisplayInfo.invoke(display, displayInfo);
                            Field displayCutoutField = displayInfo.getClass().getDeclaredField("displayCutout");
                            displayCutoutField.setAccessible(true);
                            Object cutoutValue = displayCutoutField.get(displayInfo);
                            // Anything other than a DisplayCutout, null included, leaves
                            // displayCutout null and skips the adjustment.
                            if (cutoutValue instanceof DisplayCutout) {
                                displayCutout = (DisplayCutout) cutoutValue;
                            }
                        } catch (Exception e) {
                            // Same tolerance as above, also covering a missing class and failed
                            // construction; the rectangle is then returned without cutout
                            // correction.
                            if (!(e instanceof ClassNotFoundException) && !(e instanceof NoSuchMethodException)
                                    && !(e instanceof NoSuchFieldException)
                                    && !(e instanceof IllegalAccessException)
                                    && !(e instanceof InvocationTargetException)
                                    && !(e instanceof InstantiationException)) {
                                throw e;
                            }
                            Log.w(DisplayProvider.TAG, e);
                        }
                        if (displayCutout != null) {
                            // Each edge is extended only when its gap equals that side's safe
                            // inset exactly; e.g. top 80 with a top safe inset of 80 becomes 0,
                            // while top 96 stays.
                            if (rect.left == displayCutout.getSafeInsetLeft()) {
                                rect.left = 0;
                            }
                            if (realSize.x - rect.right == displayCutout.getSafeInsetRight()) {
                                rect.right += displayCutout.getSafeInsetRight();
                            }
                            if (rect.top == displayCutout.getSafeInsetTop()) {
                                rect.top = 0;
                            }
                            if (realSize.y - rect.bottom == displayCutout.getSafeInsetBottom()) {
                                rect.bottom += displayCutout.getSafeInsetBottom();
                            }
                        }
                    }
                    return rect;
                }
                // Copies the window bounds read through reflection into a new Rect; on a tolerated
                // reflection failure it delegates to the type 5 strategy.
                default: {
                    Configuration configuration = activity.getResources().getConfiguration();
                    Rect rect;
                    try {
                        Field windowConfigurationField = Configuration.class.getDeclaredField("windowConfiguration");
                        windowConfigurationField.setAccessible(true);
                        Object windowConfiguration = windowConfigurationField.get(configuration);
                        Object bounds = windowConfiguration.getClass()
                                .getDeclaredMethod("getBounds", (Class<?>[]) null)
                                .invoke(windowConfiguration, (Object[]) null);
                        bounds.getClass();
                        rect = new Rect((Rect) bounds);
                    } catch (Exception e) {
                        if (!(e instanceof NoSuchFieldException) && !(e instanceof NoSuchMethodException)
                                && !(e instanceof IllegalAccessException)
                                && !(e instanceof InvocationTargetException)) {
                            throw e;
                        }
                        Log.w(DisplayProvider.TAG, e);
                        // TYPE_WINDOW has type 5, so this delegation cannot come back into the
                        // default branch.
                        rect = TYPE_WINDOW.getSafeDisplayBounds(activity);
                    }
                    return rect;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws; writing throw here lets the method end without a return
            // value.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the shared loader, creating it at most once through double-checked locking on LOCK.
     */
    public static final ImageLoader getImageLoader(Context context) {
        return ImageLoaders.getImageLoader(context);
    }

    /**
     * Joins primary, secondary and every group's tracks into one list, keeps those from enabled
     * plugins plus local tracks marked persisted, and drops later duplicates by unique key,
     * keeping first-seen order.
     */
    public static ArrayList collectPlayableTracks(LibraryData candidates, List plugins) {
        candidates.getClass();
        plugins.getClass();
        ArrayList enabledPlugins = new ArrayList<>();
        Iterator iterator = plugins.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            if (((PluginInfo) item).enabled) {
                enabledPlugins.add(item);
            }
        }
        ArrayList pluginIds = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(enabledPlugins, 10));
        for (Object item : enabledPlugins) {
            pluginIds.add(((PluginInfo) item).id);
        }
        // A set, so the per-track membership test does not scan the plugin list.
        Set enabledIds = CollectionUtils.toSet(pluginIds);
        ArrayList topLevelTracks = CollectionUtils.plus(candidates.favorites, candidates.recent);
        Iterable groups = candidates.playlists;
        ArrayList groupedTracks = new ArrayList<>();
        for (Playlist group : (Iterable<Playlist>) groups) {
            groupedTracks.addAll(group.songs);
        }
        ArrayList allTracks = CollectionUtils.plus(topLevelTracks, groupedTracks);
        // Tracks of enabled plugins, plus persisted local tracks
        ArrayList playable = new ArrayList<>();
        for (Object item : allTracks) {
            Song song = (Song) item;
            // A track survives if its source is an enabled plugin id, or its source is local and
            // extras.persisted is true.
            if (!enabledIds.contains(song.pluginId)
                    && (!Objects2.areEqual(song.pluginId, "local") || !song.data.optBoolean("persisted"))) {
                continue;
            }
            playable.add(item);
        }
        HashSet seenKeys = new HashSet<>();
        ArrayList distinctTracks = new ArrayList<>();
        for (Object item : playable) {
            // add returns false for a key already seen, so only the first track with each key is
            // kept.
            if (seenKeys.add(((Song) item).getKey())) {
                distinctTracks.add(item);
            }
        }
        return distinctTracks;
    }

    /**
     * Builds a queue of up to 30 tracks, or 60 when flag 0x20 is set, from liked and remote songs,
     * alternating two liked with one remote. Flag 0x10 replaces recent with an empty set. Keys
     * come from trackKey, so songs with the same normalized title and artist count as one.
     */
    public static ItemList mergeInterleaved(ArrayList liked, List remote, List local, Set recent, int flags) {
        // The same order is handed to both shuffles.
        kotlin.random.Random order = kotlin.random.Random.Default;
        if ((flags & 0x10) != 0) {
            recent = EmptySet.INSTANCE;
        }
        int limitSize;
        if ((flags & 0x20) != 0) {
            limitSize = 60;
        } else {
            limitSize = 30;
        }
        remote.getClass();
        local.getClass();
        // Keys of every liked track, recent ones included, so a remote track matching any liked
        // one is excluded.
        ArrayList likedKeyList = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(liked, 10));
        for (Object item : liked) {
            likedKeyList.add(trackKey((Song) item));
        }
        Set likedKeys = CollectionUtils.toSet(likedKeyList);
        // Position of each track key within the local list
        IndexedItems indexedLocal = new IndexedItems(0, new IteratorSupplier(8, local));
        int capacity = MapUtilsKt.mapCapacity(CollectionUtils.collectionSizeOrDefault(indexedLocal, 10));
        LinkedHashMap positions = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        Iterator iterator = indexedLocal.iterator();
        while (true) {
            IndexedItemIterator indexedIterator = (IndexedItemIterator) iterator;
            if (!indexedIterator.source.hasNext()) {
                break;
            }
            IndexedItem entry = (IndexedItem) indexedIterator.next();
            positions.put(entry.value, entry.index);
        }
        HashSet seenLiked = new HashSet<>();
        ArrayList distinctLiked = new ArrayList<>();
        for (Object item : liked) {
            if (seenLiked.add(trackKey((Song) item))) {
                distinctLiked.add(item);
            }
        }
        ArrayList freshLiked = new ArrayList<>();
        for (Object item : distinctLiked) {
            // Liked tracks whose key is in recent are dropped; with flag 0x10 none are.
            if (!recent.contains(trackKey((Song) item))) {
                freshLiked.add(item);
            }
        }
        List shuffledLiked = kotlin.collections.CollectionsKt.shuffled(freshLiked, order);
        HashSet seenRemote = new HashSet<>();
        ArrayList distinctRemote = new ArrayList<>();
        Iterator remoteIterator = remote.iterator();
        while (remoteIterator.hasNext()) {
            Object item = remoteIterator.next();
            if (seenRemote.add(trackKey((Song) item))) {
                distinctRemote.add(item);
            }
        }
        ArrayList freshRemote = new ArrayList<>();
        for (Object item : distinctRemote) {
            Song song = (Song) item;
            // Remote tracks already liked or recently played are skipped, so the liked copy wins
            // when both lists hold the same song.
            if (!likedKeys.contains(trackKey(song)) && !recent.contains(trackKey(song))) {
                freshRemote.add(item);
            }
        }
        List shuffledRemote = kotlin.collections.CollectionsKt.shuffled(freshRemote, order);
        ItemList result = CollectionFactory.newListBuilder();
        // Tracks without a local position come first, in shuffled order
        ArrayList unpositionedLiked = new ArrayList<>();
        ArrayList shuffledLikedList = (ArrayList) shuffledLiked;
        for (Object item : shuffledLikedList) {
            if (!positions.containsKey(trackKey((Song) item))) {
                unpositionedLiked.add(item);
            }
        }
        ArrayList unpositionedRemote = new ArrayList<>();
        ArrayList shuffledRemoteList = (ArrayList) shuffledRemote;
        for (Object item : shuffledRemoteList) {
            if (!positions.containsKey(trackKey((Song) item))) {
                unpositionedRemote.add(item);
            }
        }
        // Unpositioned tracks fill the result first, so positioned ones appear only if room is
        // left under limitSize.
        interleaveInto(result, limitSize, unpositionedLiked, unpositionedRemote);
        // Then tracks with a local position, sorted by it
        ArrayList positionedLiked = new ArrayList<>();
        for (Object item : shuffledLikedList) {
            if (positions.containsKey(trackKey((Song) item))) {
                positionedLiked.add(item);
            }
        }
        // MapOrderComparator over positions sets this order, replacing the shuffle order for
        // positioned tracks.
        List sortedLiked = CollectionUtils.sortedWith(new MapOrderComparator(positions, 0), positionedLiked);
        ArrayList positionedRemote = new ArrayList<>();
        for (Object item : shuffledRemoteList) {
            if (positions.containsKey(trackKey((Song) item))) {
                positionedRemote.add(item);
            }
        }
        // Both calls share result and limitSize, so this one adds only what still fits after the
        // first.
        interleaveInto(result, limitSize, sortedLiked,
                CollectionUtils.sortedWith(new MapOrderComparator(positions, 1), positionedRemote));
        return CollectionFactory.build(result);
    }

    // Adds two items of the first list per item of the second until the limit is reached
    public static final void interleaveInto(ItemList result, int limit, List firstList, List secondList) {
        // Worked case: limit 7, first [a,b,c,d,e], second [x,y] gives a b x c d y e. Once one list
        // runs out the other continues alone, and nothing is added if result already holds limit
        // items.
        int firstIndex = 0;
        int secondIndex = 0;
        while (result.size() < limit && (firstIndex < firstList.size() || secondIndex < secondList.size())) {
            for (int step = 0; step < 2; step++) {
                if (firstIndex < firstList.size() && result.size() < limit) {
                    result.add(firstList.get(firstIndex));
                    firstIndex++;
                }
            }
            if (secondIndex < secondList.size() && result.size() < limit) {
                result.add(secondList.get(secondIndex));
                secondIndex++;
            }
        }
    }

    /**
     * Returns track:title:artist with both parts normalized; e.g. title "Hello, World" and artist
     * "The Band" give track:helloworld:theband. A blank title or artist, or one equal to its
     * literal string, falls back to the song's unique key.
     */
    public static String trackKey(Song song) {
        song.getClass();
        if (!StringUtils.isBlank(song.getTitle()) && !song.getTitle().equals("未知歌曲")
                && !StringUtils.isBlank(song.getArtist()) && !song.getArtist().equals("未知歌手")) {
            return "track:" + normalizeKey(song.getTitle()) + ":" + normalizeKey(song.getArtist());
        } else {
            return song.getKey();
        }
    }

    /**
     * Lowercases with Locale.ROOT so the result does not depend on the device locale, then removes
     * every run of whitespace or Unicode punctuation.
     */
    public static final String normalizeKey(String text) {
        Locale locale = Locale.ROOT;
        String lower = text.toLowerCase(locale);
        Pattern pat = Pattern.compile("[\\s\\p{P}]+");
        pat.getClass();
        String normalized = pat.matcher(lower).replaceAll("");
        normalized.getClass();
        return normalized;
    }

    /**
     * Among enabled plugins whose capabilities pass the predicate, returns the one with
     * preferredId, else the first match in list order, else null.
     */
    public static PluginInfo findFirstMatching(List plugins, String preferredId, ValueCallback predicate) {
        plugins.getClass();
        preferredId.getClass();
        ArrayList matching = new ArrayList<>();
        Iterator iterator = plugins.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            PluginInfo plugin = (PluginInfo) item;
            if (plugin.enabled && (Boolean) predicate.invoke(plugin.getCapabilities())) {
                matching.add(item);
            }
        }
        PluginInfo preferred = null;
        for (Object item : matching) {
            if (((PluginInfo) item).id.equals(preferredId)) {
                preferred = (PluginInfo) item;
                break;
            }
        }
        if (preferred == null) {
            return (PluginInfo) CollectionUtils.firstOrNull(matching);
        }
        return preferred;
    }

    @Override
    public Density getScaleFactor() {
        // Always the shared DEFAULT_SCALE constant, whose two factors are both 1.
        return DEFAULT_SCALE;
    }

    /**
     * Maps five metadata MIME types to decoders; any other type, or null, is reported through
     * Logger2 and yields null.
     */
    public Decoder createDecoder(Format format) {
        String container = format.mimeType;
        Decoder decoder;
        if (container != null) {
            switch (container) {
                case "application/x-scte35":
                    decoder = (Decoder) new Scte35Decoder();
                    return decoder;
                case "application/x-icy":
                    decoder = (Decoder) new IcyDecoder();
                    return decoder;
                case "application/x-emsg":
                    // emsg and AIT share EventDecoder, told apart only by the constructor argument
                    // 1 or 0.
                    decoder = (Decoder) new EventDecoder(1);
                    return decoder;
                case "application/vnd.dvb.ait":
                    decoder = (Decoder) new EventDecoder(0);
                    return decoder;
                case "application/id3":
                    decoder = (Decoder) new Id3Decoder(null);
                    return decoder;
                default:
            }
        }

        Logger2.report(StringUtils.concat("Attempted to create decoder for unsupported MIME type: ", container));
        decoder = null;
        return decoder;
    }

    @Override
    public LayoutDirection getLayoutDirection() {
        return DEFAULT_LAYOUT_DIRECTION;
    }

    public boolean isMetadataMime(Format format) {
        String mime = format.mimeType;
        // Lists the same five types createDecoder handles, so true here means createDecoder
        // returns a decoder; the literal comes first, so a null type gives false.
        return "application/id3".equals(mime)
                || "application/x-emsg".equals(mime)
                || "application/x-scte35".equals(mime)
                || "application/x-icy".equals(mime)
                || "application/vnd.dvb.ait".equals(mime);
    }

    @Override
    public void cancel() {
    }

    @Override
    public float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    @Override
    public void release() {
    }

    @Override
    public long getUnspecifiedSize() {
        return 9205357640488583168L;
    }

    /**
     * Creates the shared manager at most once with double-checked locking on this instance, and
     * returns the same object on every later call.
     */
    public PluginManager getDownloadManager(Context context) {
        return PluginManagers.get(context);
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked under erasure, so the original throwable is thrown as it is,
        // which getSafeDisplayBounds relies on in its outer catch.
        throw (T) thrown;
    }

    /** The playback failure that a session error bundle carries. */
    public static PlayerFailure parse(android.os.Bundle bundle) {
        return PlayerFailure.fromBundle(bundle);
    }
}
