/*
 * Runs a search across plugins and publishes the outcome as events on eventBus. search filters and
 * orders the plugins, then either answers from the LRU result cache or launches a SearchJob in
 * scope, handing it a shared state holder and the new searchId. The static helpers turn a plugin's
 * JSON response into a PageResult and merge pages into a SearchState, keeping the first copy of
 * each song or item by key. The constructor loads a per-plugin latency map stored in prefs under
 * "latency".
 */
package unnamed;


import kotlinx.coroutines.Job;

import kotlin.Result.Failure;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import android.content.SharedPreferences;
import android.util.LruCache;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SearchController {
    public final CoroutineScope scope;
    public final PluginServiceClient resultSource;
    public final SharedPreferences prefs;
    public final ValueCallback eventBus;
    /**
     * Maps SearchCacheKey (plugin id, plugin cache key, trimmed query, search type) to PageResult.
     * LruCache counts entries by default, so at most 64 pages are kept.
     */
    public final LruCache resultCache;
    public Job searchJob;
    /**
     * Bumped on every search call, including the rejected-input path, and the new value goes to
     * the launched job as requestId.
     */
    public int searchId;
    public final Map latencies;

    public SearchController(CoroutineScope settingsStore, PluginServiceClient pluginServiceClient, SharedPreferences sharedPreferences, ValueCallback valueCallback) {
        String fallback = "{}";
        this.scope = settingsStore;
        this.resultSource = pluginServiceClient;
        this.prefs = sharedPreferences;
        this.eventBus = valueCallback;
        this.resultCache = new LruCache<>(64);
        Object loaded;
        try {
            String stored;
            // A missing or null value parses as "{}". For a stored {"p1":120} the map becomes
            // {p1=120}, and optLong yields 0 for a value that is not a number.
            JSONObject latencyJson = new JSONObject((stored = sharedPreferences.getString("latency", "{}")) != null ? stored : fallback);
            Iterator<String> keys = latencyJson.keys();
            LinkedHashMap latencyMap = new LinkedHashMap();
            Iterator it = keys;
            while (it.hasNext()) {
                Object key = it.next();
                latencyMap.put(key, latencyJson.optLong((String) key));
            }
            loaded = new LinkedHashMap(latencyMap);
        } catch (Throwable th) {
            // Any Throwable, including a JSONException from malformed text, is captured as a
            // Failure instead of escaping the constructor.
            loaded = new Failure(th);
        }
        // Unreadable stored latencies fall back to an empty map.
        this.latencies = (Map) (loaded instanceof Failure ? new LinkedHashMap() : loaded);
    }

    /**
     * With no previous page, next is returned as is. Otherwise previous entries come first, so
     * when both pages hold the same key the earlier copy is kept, and the count is always taken
     * from next.
     */
    public static final PageResult mergePages(SearchController controller, PageResult previous, PageResult next) {
        if (previous == null) {
            return next;
        }
        ArrayList songs = CollectionUtils.plus(previous.songs, next.songs);
        HashSet seenSongs = new HashSet();
        ArrayList uniqueSongs = new ArrayList();
        for (Object song : songs) {
            if (seenSongs.add(((Song) song).getKey())) {
                uniqueSongs.add(song);
            }
        }
        ArrayList items = CollectionUtils.plus(previous.items, next.items);
        HashSet seenItems = new HashSet();
        ArrayList uniqueItems = new ArrayList();
        for (Object item : items) {
            if (seenItems.add(itemKey((SearchItem) item))) {
                uniqueItems.add(item);
            }
        }
        return new PageResult(uniqueSongs, uniqueItems, next.count);
    }

    /**
     * Builds one page from a plugin's raw JSON array and skips entries that are not JSON objects.
     * Music results become songs via plugin.toSearchItem. Every other type becomes SearchItem
     * wrappers tagged with the plugin's id and display name. Either list is deduplicated by key
     * before the page is returned with count.
     */
    public static final PageResult parsePage(SearchController controller, PluginInfo plugin, String searchType, JSONArray array, Integer count) {
        // At most the first 100 entries of the response are read.
        int limit = Math.min(array.length(), 100);
        IntRange2 range = ListUtils.until(0, limit);
        ArrayList objects = new ArrayList();
        IntRangeIterator iterator = (IntRangeIterator) range.iterator();
        while (iterator.hasRemaining) {
            JSONObject object = array.optJSONObject(iterator.nextInt());
            if (object != null) {
                objects.add(object);
            }
        }
        if (ObjectUtils.areEqual(searchType, "music")) {
            ArrayList songs = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(objects, 10));
            for (Object object : objects) {
                songs.add(plugin.toSearchItem((JSONObject) object));
            }
            HashSet seenSongs = new HashSet();
            ArrayList uniqueSongs = new ArrayList();
            for (Object song : songs) {
                if (seenSongs.add(((Song) song).getKey())) {
                    uniqueSongs.add(song);
                }
            }
            return new PageResult(uniqueSongs, java.util.Collections.emptyList(), count);
        }
        ArrayList filtered = new ArrayList();
        for (Object entry : objects) {
            JSONObject object = (JSONObject) entry;
            // Albums must be available and carry a non-empty album name. Artists, sheets and
            // playlists only need to be available, and any other type is kept unfiltered.
            switch (searchType) {
                case "album":
                    if (ItemJson.isUnavailable(object) || StringUtils.isNullOrEmpty(ItemJson.albumName(object))) {
                        continue;
                    }
                    break;
                case "artist":
                case "sheet":
                case "playlist":
                    if (ItemJson.isUnavailable(object)) {
                        continue;
                    }
                    break;
                default:
                    break;
            }
            filtered.add(entry);
        }
        ArrayList items = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(filtered, 10));
        for (Object entry : filtered) {
            items.add(new SearchItem(plugin.id, plugin.getDisplayName(), (JSONObject) entry));
        }
        HashSet seenItems = new HashSet();
        ArrayList uniqueItems = new ArrayList();
        for (Object item : items) {
            if (seenItems.add(itemKey((SearchItem) item))) {
                uniqueItems.add(item);
            }
        }
        return new PageResult(java.util.Collections.emptyList(), uniqueItems, count);
    }

    /**
     * A non-null page count adds or replaces this plugin's entry in counts, while a null count
     * removes the plugin. For example, counts {a=2} and a page from b with count 5 give {a=2,
     * b=5}.
     */
    public static SearchState mergeIntoState(SearchState state, String pluginId, PageResult page) {
        Integer count = page.count;
        Map counts;
        if (count != null) {
            Map current = state.nextPageByPlugin;
            if (current.isEmpty()) {
                counts = Collections.singletonMap(pluginId, count);
            } else {
                AbstractMap copy = new LinkedHashMap(current);
                copy.put(pluginId, count);
                counts = copy;
            }
        } else {
            counts = kotlin.collections.MapsKt.minus(state.nextPageByPlugin, pluginId);
        }
        // Existing songs and items come before the page's, so a repeat from a later page never
        // replaces the copy already held.
        ArrayList songs = CollectionUtils.plus(state.songs, page.songs);
        HashSet seenSongs = new HashSet();
        ArrayList uniqueSongs = new ArrayList();
        for (Object song : songs) {
            if (seenSongs.add(((Song) song).getKey())) {
                uniqueSongs.add(song);
            }
        }
        ArrayList items = CollectionUtils.plus(state.items, page.items);
        HashSet seenItems = new HashSet();
        ArrayList uniqueItems = new ArrayList();
        for (Object item : items) {
            if (seenItems.add(itemKey((SearchItem) item))) {
                uniqueItems.add(item);
            }
        }
        return new SearchState(uniqueSongs, uniqueItems, counts);
    }

    public final boolean isSearching() {
        Job job = this.searchJob;
        // False before any job has been launched and once the last launched job is no longer
        // active.
        return job != null && job.isActive();
    }

    /** Stops the search under way (a new search type with no keyword, MainActivityContent kind 16). */
    public final void reset() {
        cancelSearch();
    }

    public final void cancelSearch() {
        Job job = this.searchJob;
        if (job != null) {
            job.cancel(null);
        }
    }

    /**
     * Identity falls back from id to title to name and is prefixed with the source id, so the same
     * id from two plugins stays distinct. For sourceId p1 and {"title":"X"} with no id, the key is
     * p1:X.
     */
    public static String itemKey(SearchItem searchItem) {
        JSONObject json = searchItem.json;
        String key = json.optString("id");
        if (StringUtils.isNullOrEmpty(key)) {
            key = json.optString("title");
            if (StringUtils.isNullOrEmpty(key)) {
                key = json.optString("name");
            }
        }
        return searchItem.sourceId + ":" + key;
    }

    /**
     * With append, only plugins that already have a count in currentState are asked for more. On a
     * fresh search, replaceOnSuccess lets cached pages answer; without it, matching cache entries
     * are evicted. onCancel runs before the previous job is cancelled.
     */
    public final void search(String query, String searchType, ArrayList plugins, boolean append, boolean replaceOnSuccess, SearchState currentState, Action onCancel) {
        ArrayList eligible = new ArrayList();
        for (Object obj : plugins) {
            PluginInfo pluginInfo = (PluginInfo) obj;
            if ((!append || currentState.nextPageByPlugin.containsKey(pluginInfo.id)) && pluginInfo.supportsSearchType(searchType)) {
                eligible.add(obj);
            }
        }
        List sortedPlugins = CollectionUtils.sorted(new CompositeComparator(3, this), eligible);
        // Surrounding whitespace is dropped before both the emptiness check and the cache keys, so
        // " abc" and "abc" share entries.
        String trimmed = StringUtils.trim(query).toString();
        // With no eligible plugin or a blank query, any running job is cancelled and searchId is
        // bumped. Then searching-off, results, cleared and a prompt to pick plugins and enter text
        // are posted. When appending, the current results are kept with counts emptied.
        if (sortedPlugins.isEmpty() || trimmed.length() == 0) {
            cancelSearch();
            searchId++;
            eventBus.invoke(new SearchActiveEvent(false));
            eventBus.invoke(new ShowResultsEvent(append ? SearchState.copyOf(currentState, java.util.Collections.emptyMap()) : new SearchState()));
            eventBus.invoke(SearchDismissedEvent.INSTANCE);
            eventBus.invoke(new ShowMessageEvent("请选择插件并输入搜索内容"));
            return;
        }
        onCancel.invoke();
        cancelSearch();
        int requestId = ++searchId;
        // The state lives in a holder that is also passed to SearchJob, so the state built from
        // cache hits here reaches the job through it.
        ContinuationOwner stateRef = new ContinuationOwner(0);
        stateRef.value = append ? currentState : new SearchState();
        LinkedHashSet cachedIds = new LinkedHashSet();
        if (!append) {
            LruCache lruCache = resultCache;
            if (replaceOnSuccess) {
                // Pages already cached for this query are merged in right away.
                for (PluginInfo pluginInfo : (List<PluginInfo>) sortedPlugins) {
                    SearchCacheKey cacheKey = new SearchCacheKey(pluginInfo.id, PluginUtils.INSTANCE.buildCacheKey(pluginInfo), trimmed, searchType);
                    String pluginId = pluginInfo.id;
                    PageResult cached = (PageResult) lruCache.get(cacheKey);
                    if (cached == null) {
                        continue;
                    }
                    stateRef.value = mergeIntoState((SearchState) stateRef.value, pluginId, cached);
                    cachedIds.add(pluginId);
                }
                // When every plugin hit the cache, no job is launched. The message counts songs
                // for music and items otherwise.
                if (cachedIds.size() == sortedPlugins.size()) {
                    boolean music = searchType.equals("music");
                    SearchState state = (SearchState) stateRef.value;
                    int resultCount = (music ? state.songs : state.items).size();
                    eventBus.invoke(new ShowResultsEvent((SearchState) stateRef.value));
                    eventBus.invoke(new ShowMessageEvent(FontFamilyProvider.concat("找到 ", resultCount, " 条结果")));
                    eventBus.invoke(new QueryChangedEvent(trimmed));
                    eventBus.invoke(new SearchActiveEvent(false));
                    return;
                }
            } else {
                // Drop stale cache entries of these plugins for this query.
                HashSet pluginIds = new HashSet();
                Iterator it = sortedPlugins.iterator();
                while (it.hasNext()) {
                    pluginIds.add(((PluginInfo) it.next()).id);
                }
                // snapshot returns a copy, so removing entries from the cache below does not
                // disturb this iteration.
                Iterable cachedKeys = (Iterable) lruCache.snapshot().keySet();
                ArrayList staleKeys = new ArrayList();
                for (Object obj : cachedKeys) {
                    SearchCacheKey cacheKey = (SearchCacheKey) obj;
                    if (ObjectUtils.areEqual(cacheKey.query, trimmed) && ObjectUtils.areEqual(cacheKey.searchType, searchType) && pluginIds.contains(cacheKey.pluginId)) {
                        staleKeys.add(obj);
                    }
                }
                for (Object staleKey : staleKeys) {
                    lruCache.remove((SearchCacheKey) staleKey);
                }
            }
        }
        eventBus.invoke(new SearchActiveEvent(true));
        // cachedIds names the plugins already merged from cache. It goes to the job along with the
        // shared state, the trimmed query and requestId.
        searchJob = CoroutineUtils.launch(scope, null, null, new SearchJob(this, stateRef, cachedIds, append, trimmed, requestId, searchType, sortedPlugins, currentState, null), 3);
    }
}
