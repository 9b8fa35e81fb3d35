/*
 * Packs eight unrelated suspend bodies into one class, selected by label: launching a preload and
 * a refresh, reading stored chart JSON from SharedPreferences, syncing toggle states, deleting a
 * media cache file, replacing or removing a plugin in a source group, reconciling plugin
 * signatures with the playback cache, search query and exclusions, and storing a callback. j
 * builds a fresh instance through q and runs its body s with xl4.a as the outcome. q carries the
 * label and the three args over; for labels 0 and 1 it stores the incoming value in result, while
 * the other labels copy the result they already hold. s switches on label again and casts result
 * and args to the types that label expects, so label and argument types must match at
 * construction.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import kotlin.sequences.Sequence;

import kotlin.Result.Failure;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import android.content.SharedPreferences;
import android.util.AtomicFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import tv.prism.MainActivity;

public final class ChartSyncCoroutine extends SuspendLambda implements Callback2 {
    /**
     * Selects which body j, q and s run; every label above 6 takes the default branch.
     */
    public final int label;
    /**
     * For labels 0 and 1 this holds the value given to q; for the others it holds the object
     * passed to the six-argument constructor, and q copies it forward.
     */
    public Object result;
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    /**
     * Used by q for labels 0 and 1, where result is filled in afterwards.
     */
    public ChartSyncCoroutine(Object arg0, Object arg1, Object arg2, Continuation continuation, int label) {
        super(2, continuation);
        this.label = label;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    /**
     * Used by q for labels 2 to 7, which carry an extra object in result.
     */
    public ChartSyncCoroutine(Object result, Object arg0, Object arg1, Object arg2, Continuation continuation, int label) {
        super(2, continuation);
        this.label = label;
        this.result = result;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    /**
     * Creates a fresh instance via q, then runs its s with xl4.a as the outcome; labels 0, 2 and 7
     * discard what s returns and give xl4.a, while the others return it, so label 1 can yield a
     * ResolvedEntry or null.
     */
    @Override
    public final Object invoke(Object scope, Object completion) {
        int i = this.label;
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        switch (i) {
            case 0:
                ((ChartSyncCoroutine) create(continuation, coroutineScope)).invokeSuspend(unit);
                return unit;
            case 1:
                return ((ChartSyncCoroutine) create(continuation, coroutineScope)).invokeSuspend(unit);
            case 2:
                ((ChartSyncCoroutine) create(continuation, coroutineScope)).invokeSuspend(unit);
                return unit;
            case 3:
                return ((ChartSyncCoroutine) create(continuation, coroutineScope)).invokeSuspend(unit);
            case 4:
                return ((ChartSyncCoroutine) create(continuation, coroutineScope)).invokeSuspend(unit);
            case 5:
                return ((ChartSyncCoroutine) create(continuation, coroutineScope)).invokeSuspend(unit);
            case 6:
                return ((ChartSyncCoroutine) create(continuation, coroutineScope)).invokeSuspend(unit);
            default:
                ((ChartSyncCoroutine) create(continuation, coroutineScope)).invokeSuspend(unit);
                return unit;
        }
    }

    /**
     * Copies label and args into a new instance, casting each arg to the type s will use, so a
     * mismatched argument fails here with ClassCastException rather than later in s.
     */
    @Override
    public final Continuation create(Continuation continuation, Object value) {
        int i = this.label;
        Object thirdArg = this.arg2;
        Object secondArg = this.arg1;
        Object firstArg = this.arg0;
        switch (i) {
            case 0:
                ChartSyncCoroutine preloadCoroutine = new ChartSyncCoroutine((Repository) firstArg, (Settings2) secondArg, (Player2) thirdArg, continuation, 0);
                // Stores the incoming value, which s casts to CoroutineScope.
                preloadCoroutine.result = value;
                return preloadCoroutine;
            case 1:
                ChartSyncCoroutine chartCoroutine = new ChartSyncCoroutine((SharedPreferences) firstArg, (String) secondArg, (PluginInfo) thirdArg, continuation, 1);
                chartCoroutine.result = value;
                return chartCoroutine;
            case 2:
                // Labels 2 to 7 ignore the value passed in and carry this instance's result
                // forward instead.
                return new ChartSyncCoroutine((ValueCallback) this.result, (MutableState) firstArg, (MutableState) secondArg, (MutableState) thirdArg, continuation, 2);
            case 3:
                ChartSyncCoroutine deleteCoroutine = new ChartSyncCoroutine(((MediaRequestCache) this.result), (PluginInfo) firstArg, (Song) secondArg, (String) thirdArg, continuation, 3);
                return deleteCoroutine;
            case 4:
                return new ChartSyncCoroutine((PluginManager) this.result, (SourceGroupData) firstArg, (PluginInfo) secondArg, (JSONObject) thirdArg, continuation, 4);
            case 5:
                ChartSyncCoroutine removeCoroutine = new ChartSyncCoroutine((PluginManager) this.result, (SourceGroupData) firstArg, (Map) secondArg, (String) thirdArg, continuation, 5);
                return removeCoroutine;
            case 6:
                return new ChartSyncCoroutine((Map) this.result, (MainActivity) firstArg, (List) secondArg, (MutableState) thirdArg, continuation, 6);
            default:
                ChartSyncCoroutine stateCoroutine = new ChartSyncCoroutine((Callback3) this.result, (MutableState) firstArg, (MutableState) secondArg, (MutableState) thirdArg, continuation, 7);
                return stateCoroutine;
        }
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        int i = this.label;
        String str = "";
        Unit unit = Unit.INSTANCE;
        Object secondArg = this.arg1;
        Object state = this.result;
        Object firstArg = this.arg0;
        Object thirdArg = this.arg2;
        switch (i) {
            case 0:
                // Rethrows if the outcome holds a failure before any work starts; every branch
                // does this first or right after reading its fields.
                KotlinRuntime.throwOnFailure(outcome);
                CoroutineScope scope = (CoroutineScope) state;
                Repository repository = (Repository) firstArg;
                Settings2 settings = (Settings2) secondArg;
                // Both launches use kotlinx.coroutines.CoroutineStart.UNDISPATCHED in the same scope, the preload first and then
                // the refresh with the Player2; s returns without waiting for either of them.
                CoroutineLauncher.launch(scope, null, kotlinx.coroutines.CoroutineStart.UNDISPATCHED, new PreloadCoroutine(repository, settings, null, 0), 1);
                CoroutineLauncher.launch(scope, null, kotlinx.coroutines.CoroutineStart.UNDISPATCHED, new RefreshCoroutine(repository, (Player2) thirdArg, null, 15), 1);
                return unit;
            case 1:
                CoroutineScope chartScope = (CoroutineScope) state;
                KotlinRuntime.throwOnFailure(outcome);
                SharedPreferences sharedPreferences = (SharedPreferences) firstArg;
                String owner = (String) secondArg;
                PluginInfo pluginInfo = (PluginInfo) thirdArg;
                Object parsed;
                try {
                    // A missing key yields the empty-string default, and a null stored value is
                    // also replaced by the empty string just below.
                    String string = sharedPreferences.getString("charts", str);
                    if (string != null) {
                        str = string;
                    }
                    // Empty text means nothing is stored and gives null; otherwise the text is
                    // parsed, and a parse failure is caught and wrapped in Failure.
                    if (str.length() != 0) {
                        JSONObject stored = new JSONObject(str);
                        parsed = stored;
                        // Stored charts of another owner are ignored.
                        if (!Objects2.areEqual(stored.optString("owner"), owner)) {
                            parsed = null;
                        }
                    } else {
                        parsed = null;
                    }
                } catch (Throwable th) {
                    parsed = new Failure(th);
                }
                // A Failure becomes null here, so a bad stored string, an empty one or
                // another owner's data all make s return null.
                JSONObject chart = (JSONObject) (parsed instanceof Failure ? null : parsed);
                if (chart == null) {
                    return null;
                }
                JSONArray optJSONArray = chart.optJSONArray("items");
                if (optJSONArray == null) {
                    optJSONArray = new JSONArray();
                }
                // Walks indices 0 to length minus one; optJSONObject gives null for entries that
                // are not objects, and those are dropped, e.g. items [{...}, 5, {...}] keep two
                // objects.
                IntRange2 itemIndices = ListUtils.until(0, optJSONArray.length());
                ArrayList arrayList = new ArrayList();
                IntRangeIterator itemIterator = (IntRangeIterator) itemIndices.iterator();
                while (itemIterator.hasNext()) {
                    JSONObject optJSONObject = optJSONArray.optJSONObject(itemIterator.nextInt());
                    if (optJSONObject != null) {
                        arrayList.add(optJSONObject);
                    }
                }
                JSONObject previews = chart.optJSONObject("previews");
                if (previews == null) {
                    previews = new JSONObject();
                }
                Iterator<String> keys = previews.keys();
                // Throws NullPointerException if keys() returned null, before the iterator is
                // wrapped as a sequence.
                keys.getClass();
                Sequence keySequence = kotlin.sequences.SequencesKt.asSequence(keys);
                // LinkedHashMap keeps the key order produced by RegexUtils.asSequence.
                Map linkedHashMap = new LinkedHashMap();
                Iterator keyIterator = keySequence.iterator();
                while (keyIterator.hasNext()) {
                    Object next = keyIterator.next();
                    JSONArray optJSONArray2 = previews.optJSONArray((String) next);
                    if (optJSONArray2 == null) {
                        optJSONArray2 = new JSONArray();
                    }
                    IntRange2 previewIndices = ListUtils.until(0, optJSONArray2.length());
                    ArrayList arrayList2 = new ArrayList();
                    IntRangeIterator previewIterator = (IntRangeIterator) previewIndices.iterator();
                    while (previewIterator.hasNext()) {
                        JSONObject optJSONObject3 = optJSONArray2.optJSONObject(previewIterator.nextInt());
                        // Each preview object becomes a Song via pluginInfo.toSearchItem;
                        // non-objects and null conversions are skipped, and a key whose value is
                        // not an array maps to an empty list.
                        Song song = optJSONObject3 != null ? pluginInfo.toSearchItem(optJSONObject3) : null;
                        if (song != null) {
                            arrayList2.add(song);
                        }
                    }
                    linkedHashMap.put(next, arrayList2);
                }
                // optLong gives 0 when "at" is missing.
                Long l = new Long(chart.optLong("at"));
                return new ResolvedEntry(l, arrayList, linkedHashMap);
            case 2:
                KotlinRuntime.throwOnFailure(outcome);
                MutableState checkedState = (MutableState) firstArg;
                // When the checked state is false, both other states are forced to false before
                // the callback is told; when it is true they are left as they are.
                if (!((Boolean) checkedState.getValue()).booleanValue()) {
                    MutableState firstState = (MutableState) secondArg;
                    Boolean bool = Boolean.FALSE;
                    firstState.setValue(bool);
                    ((MutableState) thirdArg).setValue(bool);
                }
                ((ValueCallback) state).invoke(((Boolean) checkedState.getValue()).booleanValue());
                return unit;
            case 3:
                KotlinRuntime.throwOnFailure(outcome);
                MediaRequestCache cache = (MediaRequestCache) state;
                // The file path is derived from the plugin, song and string; its name is dropped
                // from cache.pending even when the file does not exist.
                File file = MediaRequestCache.cacheFile(cache, (PluginInfo) firstArg, (Song) secondArg, (String) thirdArg);
                ((SubtitleLabelType) cache.pending).remove(file.getName());
                if (file.exists()) {
                    // Deletion goes through AtomicFile and happens only when the file exists.
                    new AtomicFile(file).delete();
                }
                return unit;
            case 4:
                KotlinRuntime.throwOnFailure(outcome);
                PluginManager pluginManager = (PluginManager) state;
                SourceGroupData groupData = (SourceGroupData) firstArg;
                Iterable<PluginInfo> plugins = groupData.plugins;
                PluginInfo updated = (PluginInfo) secondArg;
                JSONObject json = (JSONObject) thirdArg;
                // Rebuilds the plugin list in order, replacing every plugin whose id equals
                // updated.id with a copy carrying the new JSON; if no id matches, the list is
                // persisted unchanged.
                ArrayList updatedPlugins = new ArrayList(CollectionUtils.collectionSizeOrDefault(plugins, 10));
                for (PluginInfo plugin : plugins) {
                    if (plugin.id.equals(updated.id)) {
                        plugin = PluginInfo.copy$default(plugin, null, null, json, null, false, null, 119);
                    }
                    updatedPlugins.add(plugin);
                }
                // Persists, via PluginManager.persistState, a SourceGroupData.copy that holds the
                // rebuilt list.
                PluginManager.persistState(pluginManager, SourceGroupData.copy(groupData, updatedPlugins, null, null, null, 30));
                return unit;
            case 5:
                KotlinRuntime.throwOnFailure(outcome);
                PluginManager manager = (PluginManager) state;
                SourceGroupData sourceGroup = (SourceGroupData) firstArg;
                Iterable<PluginInfo> sourcePlugins = sourceGroup.plugins;
                String removedId = (String) thirdArg;
                ArrayList remaining = new ArrayList();
                // Keeps every plugin whose id differs from removedId, in order; an unknown id
                // removes nothing but the group is still persisted.
                for (Object candidate : sourcePlugins) {
                    if (!((PluginInfo) candidate).id.equals(removedId)) {
                        remaining.add(candidate);
                    }
                }
                // The Map argument goes into the copy alongside the filtered list.
                PluginManager.persistState(manager, SourceGroupData.copy(sourceGroup, remaining, null, (Map) secondArg, null, 22));
                return unit;
            case 6:
                List<PluginInfo> list = (List) secondArg;
                Map previousSignatures = (Map) state;
                MainActivity activity = (MainActivity) firstArg;
                CacheMap playbackFlow = activity.playbackFlow;
                StateHolder searchQueryState = activity.searchQueryState;
                KotlinRuntime.throwOnFailure(outcome);
                // Reads the current group from the MutableState argument, not from list; list is used below
                // only for the search query and the exclusions.
                Iterable<PluginInfo> currentPlugins = ((SourceGroupData) ((MutableState) thirdArg).getValue()).plugins;
                // Capacity comes from mapCapacity on the plugin count, floored at 16.
                int capacity = MapUtilsKt.mapCapacity(CollectionUtils.collectionSizeOrDefault(currentPlugins, 10));
                if (capacity < 16) {
                    capacity = 16;
                }
                LinkedHashMap signatures = new LinkedHashMap(capacity);
                for (PluginInfo plugin : currentPlugins) {
                    String pluginId = plugin.id;
                    java.lang.StringBuilder sb = new java.lang.StringBuilder();
                    // The signature is source hash, variables and supportedQualities joined by
                    // ':', e.g. hash 42, variables v and qualities [hd] give 42:v:[hd]; a change
                    // to any part changes it, and a missing qualities array appends the text null.
                    sb.append(plugin.source.hashCode());
                    sb.append(':');
                    sb.append(plugin.variables);
                    JSONObject metadata = plugin.metadata;
                    sb.append(':');
                    sb.append(metadata.optJSONArray("supportedQualities"));
                    signatures.put(pluginId, sb.toString());
                }
                // Collect plugins whose signature changed or which were removed.
                ChangeSet changes = new ChangeSet();
                for (Object entryObject : signatures.entrySet()) {
                    String key = (String) ((Map.Entry) entryObject).getKey();
                    String signature = (String) ((Map.Entry) entryObject).getValue();
                    String previous = (String) previousSignatures.get(key);
                    // A plugin absent from previousSignatures has no previous value and is not
                    // added, so a newly added plugin never counts as changed.
                    if (previous != null && !previous.equals(signature)) {
                        changes.add(key);
                    }
                }
                Iterable<String> previousIds = (Iterable) previousSignatures.keySet();
                Collection<Object> removedIds = new ArrayList<>();
                for (Object previousId : previousIds) {
                    if (!signatures.containsKey((String) previousId)) {
                        removedIds.add(previousId);
                    }
                }
                Iterator removedIterator = removedIds.iterator();
                while (removedIterator.hasNext()) {
                    changes.add((String) removedIterator.next());
                }
                ChangeSet changedIds = changes.build();
                // previousSignatures is overwritten in place only after the comparison, so the
                // next run compares against this one; the map is the object carried in result.
                previousSignatures.clear();
                previousSignatures.putAll(signatures);
                // Cache keys are matched by StringUtils.substringBefore(key, ':') against the
                // changed ids; matches are collected first and removed afterwards, so the map is
                // not modified while its key view is iterated.
                if (!((Map) changedIds.backingMap).isEmpty()) {
                    Set keyView = playbackFlow.keySet();
                    Collection<Object> staleKeys = new ArrayList();
                    Iterator cachedKeys = keyView.iterator();
                    while (cachedKeys.hasNext()) {
                        Object cachedKey = cachedKeys.next();
                        if (((Map) changedIds.backingMap).containsKey(StringUtils.substringBefore((String) cachedKey, ':'))) {
                            staleKeys.add(cachedKey);
                        }
                    }
                    Iterator staleIterator = staleKeys.iterator();
                    while (staleIterator.hasNext()) {
                        playbackFlow.remove((String) staleIterator.next());
                    }
                }
                // A non-empty search query is cleared when list is empty or when no plugin in list
                // has exactly that id.
                if (((String) searchQueryState.getValue()).length() > 0) {
                    if (list.isEmpty()) {
                        searchQueryState.setValue("");
                    } else {
                        boolean found = false;
                        for (PluginInfo plugin : list) {
                            if (plugin.id.equals((String) searchQueryState.getValue())) {
                                found = true;
                                break;
                            }
                        }
                        if (!found) {
                            searchQueryState.setValue("");
                        }
                    }
                }
                Iterable<String> excludedIds = (Iterable) activity.getExcludedIds();
                Collection<Object> ids = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(list, 10));
                Iterator<PluginInfo> pluginIterator = list.iterator();
                while (pluginIterator.hasNext()) {
                    ids.add(pluginIterator.next().id);
                }
                // Excluded ids are narrowed to those still in list, e.g. excluded {a, b} with list
                // ids {b, c} leaves {b}; the result is a new mutable set handed to setExcludedIds.
                Iterable<String> idSet = (Iterable<String>) (Iterable) CollectionUtils.toSet(ids);
                excludedIds.getClass();
                Set retained = CollectionUtils.toMutableSet(excludedIds);
                retained.retainAll((idSet instanceof Collection ? (Collection) idSet : CollectionUtils.toList(idSet)));
                activity.setExcludedIds(retained);
                return unit;
            default:
                Callback3 callback = (Callback3) state;
                MutableState targetState = (MutableState) thirdArg;
                KotlinRuntime.throwOnFailure(outcome);
                MutableState enabledState = (MutableState) firstArg;
                List displayLabels = SizeLabels.LABELS;
                // If enabled is true, the second state becomes true and the callback is stored in
                // the target; if enabled is false and the second state was true, that state
                // becomes false and the callback is stored too; otherwise nothing changes.
                if (((Boolean) enabledState.getValue()).booleanValue()) {
                    ((MutableState) secondArg).setValue(Boolean.TRUE);
                    targetState.setValue(callback);
                } else if (((Boolean) ((MutableState) secondArg).getValue()).booleanValue()) {
                    ((MutableState) secondArg).setValue(Boolean.FALSE);
                    targetState.setValue(callback);
                }
                return unit;
        }
    }
}
