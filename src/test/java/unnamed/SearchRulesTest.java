/*
 * Exercises SearchController without any plugin service. The client is null and the scope is
 * Dispatchers.Unconfined, so the search coroutine runs in the calling thread until it first
 * suspends, and events can be read straight after search() returns. Each test reaches only the
 * paths that need no plugin call: results already in resultCache, sources filtered out by search
 * type, and appending when no source has a next page. It also calls the static parsePage and
 * itemKey directly. Latencies are written to the "latency" preference before the controller is
 * built.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import org.robolectric.RuntimeEnvironment;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules: merged and de-duplicated results, sources ordered by latency, the source filter. */
@RunWith(RobolectricTestRunner.class)
public class SearchRulesTest {
    private final List<Object> events = new ArrayList<>();

    private SearchController controller(String latencies) {
        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("search", Context.MODE_PRIVATE);
        // commit() writes synchronously, so the latencies are in place before the controller reads
        // them.
        prefs.edit().putString("latency", latencies).commit();
        return new SearchController(CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()), null, prefs,
                value -> { events.add(value); return null; });
    }

    private static PluginInfo plugin(String id, String types) throws Exception {
        JSONObject meta = new JSONObject().put("platform", id);
        // Without types the key is absent. The first test shows such a plugin is still searched
        // for "music".
        if (types != null) meta.put("supportedSearchType", new JSONArray(types));
        return new PluginInfo(id, "", "", meta, new JSONObject(), true, "");
    }

    private static Song song(String pluginId, String id) throws Exception {
        // The title equals the id, and keys take the form "pluginId:id", as the assertions show.
        return new Song(pluginId, new JSONObject().put("id", id).put("title", id), pluginId, "");
    }

    private static List<String> keys(SearchState state) {
        List<String> keys = new ArrayList<>();
        for (Song s : state.songs) keys.add(s.getKey());
        return keys;
    }

    @Test
    public void cachedPagesMergeWithoutRepeatsFastestSourceFirst() throws Exception {
        // Latency 100 for "fast" and 900 for "slow", so "fast" is expected to sort first.
        SearchController c = controller("{\"slow\":900,\"fast\":100}");
        PluginInfo slow = plugin("slow", null);
        PluginInfo fast = plugin("fast", null);
        // The cache key holds the plugin id, buildCacheKey of the plugin, the query and the type.
        // The slow page repeats song 1 and has next page 2. The fast page has songs 1 and 2 and no
        // next page.
        c.resultCache.put(new SearchCacheKey("slow", PluginUtils.INSTANCE.buildCacheKey(slow), "abc", "music"),
                new PageResult(Arrays.asList(song("slow", "1"), song("slow", "1")), new ArrayList<>(), 2));
        c.resultCache.put(new SearchCacheKey("fast", PluginUtils.INSTANCE.buildCacheKey(fast), "abc", "music"),
                new PageResult(Arrays.asList(song("fast", "1"), song("fast", "2")), new ArrayList<>(), null));

        // The query has surrounding spaces, yet the cache entries stored under "abc" are hit, so
        // the query is trimmed before lookup.
        c.search(" abc ", "music", new ArrayList<>(Arrays.asList(slow, fast)), false, true, new SearchState(), () -> null);

        SearchState state = ((ShowResultsEvent) events.get(0)).state;
        // The slow duplicate collapses to one "slow:1". "fast:1" and "slow:1" both stay because
        // the key includes the plugin id, which gives 3 results in latency order.
        assertEquals(Arrays.asList("fast:1", "fast:2", "slow:1"), keys(state));
        // only the source that has another page keeps a next page
        assertEquals(java.util.Collections.singletonMap("slow", 2), state.nextPageByPlugin);
        // Event order is results, then summary message, then the changed query.
        assertEquals("找到 3 条结果", ((ShowMessageEvent) events.get(1)).message);
        assertEquals("abc", ((QueryChangedEvent) events.get(2)).query);
        assertFalse(c.isSearching());
    }

    @Test
    public void sourcesWithoutTheTypeOrWithoutAnotherPageAreLeftOut() throws Exception {
        SearchController c = controller("{}");
        PluginInfo songsOnly = plugin("songs", "[\"music\"]");
        // The only plugin lists just "music", so an "album" search has no source. The expected
        // result is a dismiss event and a prompt message as the fourth event.
        c.search("abc", "album", new ArrayList<>(Arrays.asList(songsOnly)), false, true, new SearchState(), () -> null);
        assertTrue(events.contains(SearchDismissedEvent.INSTANCE));
        assertEquals("请选择插件并输入搜索内容", ((ShowMessageEvent) events.get(3)).message);

        // appending asks only sources with a next page: none here, so the results stay and paging ends
        events.clear();
        // The shown state has an empty next-page map, so no source qualifies for another page.
        SearchState shown = new SearchState(Arrays.asList(song("songs", "1")), new ArrayList<>(), java.util.Collections.emptyMap());
        c.search("abc", "music", new ArrayList<>(Arrays.asList(songsOnly)), true, true, shown, () -> null);
        assertEquals(Arrays.asList("songs:1"), keys(((ShowResultsEvent) events.get(1)).state));
    }

    @Test
    public void pageKeepsAvailableNamedAlbumsOnce() throws Exception {
        PluginInfo p = plugin("p", null);
        JSONArray data = new JSONArray()
                .put(new JSONObject().put("id", "a1").put("title", "A"))
                .put(new JSONObject().put("id", "a1").put("title", "A"))
                .put(new JSONObject().put("id", "a2"))
                .put("not an object");
        // Of the four entries, only the first "a1" is kept: the repeat of "a1" is dropped, "a2"
        // without a title is dropped, and the plain string is dropped. The count 2 that is passed
        // in comes back unchanged.
        PageResult page = SearchController.parsePage(null, p, "album", data, 2);
        assertEquals(1, page.items.size());
        assertEquals("p:a1", SearchController.itemKey(page.items.get(0)));
        assertEquals(Integer.valueOf(2), page.count);
    }
}
