/*
 * Keeps, per track key, the source that track is pinned to, both in memory and in the
 * pinned_sources SharedPreferences file, where each pin is a JSON string stored under its key.
 * ensureLoaded fills the in-memory maps once from storage and normalizes composite keys along the
 * way. pinSource, unpinSource, isPinnedTo and findReplacement each call ensureLoaded under the
 * lock before using the maps. Writes change the maps inside the lock and then apply the matching
 * storage edits outside it. findReplacement reaches a pin through an exact entry or through a
 * matcher, and caches matcher hits in aliasTargets, which the other methods then consult.
 */
package unnamed;

import kotlin.Result.Failure;
import kotlin.Triple;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tv.prism.MainActivity;

/** Remembers which source each track is pinned to, persisted in the {@code pinned_sources} shared preferences. Composite keys without an {@code id} keep a matcher so other tracks can still resolve to their pinned entry. */
public final class PinnedSourceStore {

    private static final String KEY_PREFS = "pinned_sources";
    /**
     * Cap on entries. pinSource evicts the earliest-inserted entries beyond it, and ensureLoaded
     * keeps only this many records after sorting.
     */
    private static final int MAX_ENTRIES = 500;
    public boolean initialized;
    public final Context context;
    public final Object lock;
    /**
     * Keyed by the pinned track's key; each PinnedEntry's trackKey holds the key of the source it
     * is pinned to. accessOrder is false, so iteration follows insertion order, and a remove
     * followed by a put moves a key to the end.
     */
    public LinkedHashMap<String, PinnedEntry> entries;
    /**
     * Maps a normalized entry key to the original preference keys it was loaded from, when those
     * differ, so the stored keys can be deleted when the entry goes.
     */
    public LinkedHashMap<String, Set<String>> aliases;
    /**
     * Matchers for composite keys that carried no id, filed under the original preference key;
     * findReplacement tries them in insertion order.
     */
    public LinkedHashMap<String, SourceMatcher> matchers;
    /**
     * Runtime cache from a track key to the entry key its matcher resolved to in findReplacement;
     * it is never written to storage.
     */
    public LinkedHashMap<String, String> aliasTargets;

    public PinnedSourceStore(MainActivity context) {
        this.context = context;
        lock = new Object();
        entries = new LinkedHashMap<>(64, 0.75f, false);
        aliases = new LinkedHashMap<>();
        matchers = new LinkedHashMap<>();
        aliasTargets = new LinkedHashMap<>();
    }

    public PinnedSourceStore(Context context) {
        this.context = context;
        lock = Locks.shared;
        entries = new LinkedHashMap<>(64, 0.75f, false);
        aliases = new LinkedHashMap<>();
        matchers = new LinkedHashMap<>();
        aliasTargets = new LinkedHashMap<>();
    }

    public static void pinSource(PinnedSourceStore store, String trackKey, Song track) {
        // The getClass calls throw NullPointerException for null arguments.
        trackKey.getClass();
        track.getClass();
        long now = System.currentTimeMillis();
        // A blank key, a track whose plugin id is "local", or a track whose own key equals
        // trackKey would mean pinning a track to itself, so any existing pin is removed instead.
        if (StringUtils.isBlank(trackKey) || Objects2.areEqual(track.pluginId, "local") || track.getKey().equals(trackKey)) {
            store.unpinSource(trackKey);
            return;
        }
        // Built before taking the lock. Its trackKey field is the source track's key, which
        // isPinnedTo later compares against.
        PinnedEntry entry = new PinnedEntry(track.pluginId, track.sourceName, track.data.toString(), track.getKey(), now);
        String entryJson;
        try {
            // Stored form is {pluginId, sourceName, data, pinnedAt}, and ensureLoaded reads back
            // exactly these fields. data is re-parsed so it nests as an object rather than a
            // string, and a JSONException from that parse is rethrown unchecked.
            entryJson = new JSONObject()
                    .put("pluginId", track.pluginId)
                    .put("sourceName", track.sourceName)
                    .put("data", new JSONObject(track.data.toString()))
                    .put("pinnedAt", now)
                    .toString();
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
        var evictedKeys = new ArrayList<String>();
        synchronized (store.lock) {
            store.ensureLoaded();
            // Removing first makes the later put append trackKey at the end, so a re-pin counts as
            // the newest entry for eviction.
            store.entries.remove(trackKey);
            Set<String> staleAliases = store.aliases.remove(trackKey);
            if (staleAliases != null) {
                evictedKeys.addAll(staleAliases);
            }
            // If findReplacement had resolved trackKey through a matcher, that matched entry and
            // its matcher are dropped, because the new exact pin takes over.
            String existingTarget = store.aliasTargets.remove(trackKey);
            if (existingTarget != null) {
                store.entries.remove(existingTarget);
                store.matchers.remove(existingTarget);
                evictedKeys.add(existingTarget);
            }
            store.entries.put(trackKey, entry);
            // Trim the oldest entries beyond the cap, along with their aliases and matchers.
            while (store.entries.size() > MAX_ENTRIES) {
                // The first entry in insertion order is the oldest. Example: with 500 entries,
                // adding a 501st removes one entry, the earliest inserted, together with its
                // matcher and its alias keys.
                Map.Entry<String, PinnedEntry> oldest = CollectionUtils.firstOrNull(store.entries.entrySet());
                if (oldest == null) break;
                String evictKey = oldest.getKey();
                if (evictKey == null) break;
                store.entries.remove(evictKey);
                store.matchers.remove(evictKey);
                Set<String> evictAliases = store.aliases.remove(evictKey);
                if (evictAliases != null) {
                    evictedKeys.addAll(evictAliases);
                }
                evictedKeys.add(evictKey);
            }
        }
        // Storage is edited only after the lock is released, and apply commits asynchronously.
        // Duplicate evicted keys are collapsed before they are removed.
        SharedPreferences.Editor editor = store.context.getSharedPreferences(KEY_PREFS, Context.MODE_PRIVATE).edit();
        List<String> evictedKeysList = CollectionUtils.distinct(evictedKeys);
        Iterator<String> iterator = evictedKeysList.iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            editor.remove(key);
        }
        editor.putString(trackKey, entryJson);
        editor.apply();
    }

    /**
     * Loads on the first call only; every later call returns at once, so storage changes made
     * elsewhere after that are not seen. The method does not synchronize itself, and every caller
     * in this class already holds lock.
     */
    public void ensureLoaded() {
        if (initialized) return;
        initialized = true;
        entries.clear();
        aliases.clear();
        matchers.clear();
        aliasTargets.clear();

        var parsed = new ArrayList<Triple>();
        var matchersByKey = new LinkedHashMap<String, SourceMatcher>();
        Map<String, ?> all = context.getSharedPreferences(KEY_PREFS, Context.MODE_PRIVATE).getAll();
        all.getClass();
        for (Map.Entry<String, ?> entry : all.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            String raw = value instanceof String ? (String) value : null;
            if (raw == null) continue;
            PinnedEntry pinned = null;
            Object result;
            try {
                JSONObject o = new JSONObject(raw);
                String pluginId = StringUtils.trim(o.optString("pluginId")).toString();
                JSONObject data = o.optJSONObject("data");
                // Records with no data object, or with a blank or "local" plugin id, yield no
                // entry.
                if (data != null && !StringUtils.isBlank(pluginId) && !pluginId.equals("local")) {
                    String dataStr = data.toString();
                    // The stored source key is rebuilt from pluginId and the id taken from data
                    // rather than read from the record.
                    String id = JsonFiles.optIdOrDefault(data, dataStr);
                    String trackKey = pluginId + ":" + id;
                    result = new PinnedEntry(pluginId, o.optString("sourceName").toString(),
                            dataStr, JsonFiles.appendLegacySuffix(trackKey, ""),
                            o.optLong("pinnedAt", 0));
                } else {
                    result = null;
                }
            } catch (Throwable e) {
                // Any parse failure is wrapped and then treated as no entry, so a bad record drops
                // only itself and does not stop the load.
                result = new Failure(e);
            }
            if (!(result instanceof Failure)) {
                pinned = (PinnedEntry) result;
            }
            if (pinned == null) continue;

            String normalizedKey = key;
            Object parsedComposite;
            InputMethodState composite = null;
            // Composite keys look like prefix:composite:[[name, value], ...]. The marker must
            // start after index 0, so a key that begins with it is kept as a plain key.
            int compositeIdx = StringUtils.indexOf(entry.getKey(), ":composite:", 0, false, 6);
            if (compositeIdx > 0) {
                String prefix = entry.getKey().substring(0, compositeIdx);
                String matchersJson = entry.getKey().substring(compositeIdx + ":composite:".length());
                try {
                    JSONArray arr = new JSONArray(matchersJson);
                    IntRange2 range = ListUtils.range(0, arr.length());
                    var items = new ArrayList<InputMethodState>();
                    Iterator<Integer> it2 = range.iterator();
                    while (it2.hasNext()) {
                        int i = it2.next();
                        JSONArray pair = arr.optJSONArray(i);
                        // Pairs with fewer than two elements, or whose name is not a string or is
                        // blank, are skipped. A JSON null value becomes Java null.
                        if (pair == null || pair.length() < 2) continue;
                        Object first = pair.opt(0);
                        String str = first instanceof String ? (String) first : null;
                        if (str == null || StringUtils.isBlank(str)) continue;
                        Object valObj = pair.opt(1);
                        if (Objects2.areEqual(valObj, JSONObject.NULL)) valObj = null;
                        items.add(new InputMethodState(str, valObj));
                    }
                    // When no usable pairs remain, or the JSON fails to parse, the key is handled
                    // like a plain key.
                    parsedComposite = items.isEmpty() ? null : new InputMethodState(prefix, items);
                } catch (Throwable th) {
                    parsedComposite = new Failure(th);
                }
                if (parsedComposite instanceof Failure) parsedComposite = null;
                composite = (InputMethodState) parsedComposite;
            }
            if (composite != null) {
                String plugId = (String) composite.name;
                var matcherList = (List) composite.value;
                Object idMatcher = null;
                Iterator<InputMethodState> it = matcherList.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Object item = it.next();
                    if (Objects2.areEqual(((InputMethodState) item).name, "id")) {
                        idMatcher = item;
                        break;
                    }
                }
                InputMethodState idMatcherState = (InputMethodState) idMatcher;
                Object idValue = idMatcherState != null ? idMatcherState.value : null;
                String idStr = idValue != null ? idValue.toString() : null;
                String exactId = (idStr == null || StringUtils.isBlank(idStr)) ? null : idStr;
                // A non-blank id pair collapses the key to prefix:id, so exact lookups by that
                // track key find it. Without one, the matcher list is kept under the original key.
                // Example: x:composite:[["id","42"]] loads as x:42, while
                // x:composite:[["title","A"]] keeps its key and gets a matcher.
                if (exactId != null) {
                    normalizedKey = plugId + ":" + exactId;
                } else {
                    matchersByKey.put(normalizedKey, new SourceMatcher(plugId, matcherList));
                }
            }
            // Skips a record whose pinned source key equals the key it is filed under, since that
            // is a track pinned to itself.
            if (!Objects2.areEqual(pinned.trackKey, normalizedKey)) {
                parsed.add(new Triple(normalizedKey, pinned, entry.getKey()));
            }
        }

        // Order the parsed entries before applying the cap.
        if (parsed.size() > 1) {
            // Sorted with LineTimeComparator before the cap, so this order decides which records
            // survive when storage holds more than MAX_ENTRIES.
            parsed.sort(new LineTimeComparator(16));
        }
        Iterator<Triple> it = CollectionUtils.takeFirst(MAX_ENTRIES, parsed).iterator();
        while (it.hasNext()) {
            Triple tuple = it.next();
            String key = (String) tuple.getFirst();
            PinnedEntry pinnedEntry = (PinnedEntry) tuple.getSecond();
            String originalKey = (String) tuple.getThird();
            entries.put(key, pinnedEntry);
            // If two records normalize to the same key, the later tuple overwrites the entry, but
            // both original keys still join that key's alias set.
            if (!originalKey.equals(key)) {
                Set<String> set = aliases.get(key);
                if (set == null) {
                    set = new LinkedHashSet<>();
                    aliases.put(key, set);
                }
                set.add(originalKey);
            }
            SourceMatcher matcher = matchersByKey.get(key);
            if (matcher != null) {
                matchers.put(key, matcher);
            }
        }
    }

    /**
     * True only when the entry for trackKey, found directly or through a matcher hit that
     * findReplacement cached, names sourceKey as its source. With no pin, null is compared with a
     * non-null sourceKey, so the result is false.
     */
    public boolean isPinnedTo(String trackKey, String sourceKey) {
        trackKey.getClass();
        sourceKey.getClass();
        boolean equal;
        synchronized (lock) {
            ensureLoaded();
            PinnedEntry exact = entries.get(trackKey);
            if (exact == null) {
                // aliasTargets is filled only by findReplacement, so a pin that exists only as a
                // matcher shows up here only after findReplacement has resolved this track.
                String resolvedKey = aliasTargets.get(trackKey);
                exact = resolvedKey != null ? entries.get(resolvedKey) : null;
            }
            PinnedEntry resolved = exact;
            equal = Objects2.areEqual(resolved != null ? resolved.trackKey : null, sourceKey);
        }
        return equal;
    }

    /** If the given track has a pinned source, find an equivalent replacement. */
    public Song findReplacement(Song current, List<PluginInfo> plugins) {
        // Returns null for a "local" track, for a track with no pin, when no enabled plugin with
        // the pinned id has "media" set in its descriptor JSON, when the stored data no longer
        // parses, or when the rebuilt track has the current track's key.
        Song replacement;
        plugins.getClass();
        if (Objects2.areEqual(current.pluginId, "local")) {
            return null;
        }
        PinnedEntry pinned;
        synchronized (lock) {
            ensureLoaded();
            pinned = entries.get(current.getKey());
            if (pinned == null) {
                Map.Entry<String, SourceMatcher> match = null;
                // With no exact entry, the first matcher in insertion order whose key is still in
                // entries and that matches the track wins.
                Iterator<Map.Entry<String, SourceMatcher>> it = matchers.entrySet().iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Map.Entry<String, SourceMatcher> candidate = it.next();
                    String key = candidate.getKey();
                    if (entries.containsKey(key) && candidate.getValue().matches(current)) {
                        match = candidate;
                        break;
                    }
                }
                String exactKey = match != null ? match.getKey() : null;
                if (exactKey != null) {
                    // Caches the hit so isPinnedTo, pinSource and unpinSource can reach the
                    // matched entry through this track's key.
                    aliasTargets.put(current.getKey(), exactKey);
                    pinned = entries.get(exactKey);
                } else {
                    pinned = null;
                }
            }
        }
        if (pinned == null) {
            return null;
        }
        PluginInfo plugin = null;
        Iterator<PluginInfo> it2 = plugins.iterator();
        while (true) {
            if (!it2.hasNext()) {
                break;
            }
            PluginInfo pl = it2.next();
            // The plugin search runs outside the lock, over the caller's list.
            if (pl.id.equals(pinned.pluginId) && pl.enabled && pl.toDescriptor().metadata.optBoolean("media")) {
                plugin = pl;
                break;
            }
        }
        PluginInfo matchedPlugin = plugin;
        if (matchedPlugin == null) {
            return null;
        }
        Object result;
        try {
            result = new JSONObject(pinned.dataJson);
        } catch (Throwable th) {
            result = new Failure(th);
        }
        if (result instanceof Failure) {
            result = null;
        }
        JSONObject data = (JSONObject) result;
        if (data == null) {
            return null;
        }
        // A blank stored source name falls back to the plugin's display name.
        Song track = new Song(matchedPlugin.id, data, StringUtils.isBlank(pinned.sourceName) ? matchedPlugin.getDisplayName() : pinned.sourceName, "");
        // A rebuilt track with the current track's key means the current track already is the
        // pinned source, so no replacement is returned.
        if (!track.getKey().equals(current.getKey())) {
            replacement = track;
        } else {
            replacement = null;
        }
        return replacement;
    }

    /**
     * Removes from memory the pin for trackKey, any matched entry cached for it in aliasTargets,
     * and their matchers. A blank key does nothing.
     */
    public void unpinSource(String trackKey) {
        trackKey.getClass();
        if (StringUtils.isBlank(trackKey)) {
            return;
        }
        var evictedKeys = new ArrayList<String>();
        boolean removedPrimary;
        synchronized (lock) {
            ensureLoaded();
            removedPrimary = entries.remove(trackKey) != null;
            matchers.remove(trackKey);
            Set<String> staleAliases = aliases.remove(trackKey);
            if (staleAliases != null) {
                evictedKeys.addAll(staleAliases);
                // Having aliases counts as a removal even when no entry was stored under trackKey
                // itself.
                removedPrimary = true;
            }
            String existingTarget = aliasTargets.remove(trackKey);
            if (existingTarget != null) {
                if (entries.remove(existingTarget) != null) {
                    removedPrimary = true;
                }
                matchers.remove(existingTarget);
                evictedKeys.add(existingTarget);
            }
        }
        // The storage edit removes trackKey itself and the distinct alias and target keys.
        List<String> evictedKeysList = CollectionUtils.distinct(CollectionUtils.without(evictedKeys, trackKey));
        // The edit is skipped when nothing was removed in memory and none of those keys is present
        // in storage.
        if (removedPrimary || (!evictedKeysList.isEmpty() && evictedKeysList.stream().anyMatch(key -> context.getSharedPreferences(KEY_PREFS, Context.MODE_PRIVATE).contains(key)))) {
            SharedPreferences.Editor editor = context.getSharedPreferences(KEY_PREFS, Context.MODE_PRIVATE).edit();
            editor.remove(trackKey);
            Iterator<String> it = evictedKeysList.iterator();
            while (it.hasNext()) {
                String key = it.next();
                editor.remove(key);
            }
            editor.apply();
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
