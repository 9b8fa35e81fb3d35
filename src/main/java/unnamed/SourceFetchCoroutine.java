/*
 * Runs one of fourteen small suspendable tasks, chosen by the label fixed at construction, each
 * reading its inputs from receiver and argument. invoke asks create for a fresh instance bound to
 * the completion, which for labels 0, 2 and 3 also takes the coroutine scope as receiver, and then
 * runs invokeSuspend on it once. invokeSuspend switches on label. Its bodies fetch and cache
 * lyrics, swap a launched job into an atomic slot, run a cancellable blocking mapper, clear or
 * write files through AtomicFile, and reset UI or playback state.
 */
package unnamed;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.Job;

import kotlin.coroutines.CoroutineContext;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import kotlin.text.Charsets;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import android.util.AtomicFile;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONObject;

import tv.prism.MainActivity;

public final class SourceFetchCoroutine extends SuspendLambda implements SuspendFunction {
    /**
     * Selects which body create and invokeSuspend run; the constructors store it unchanged, and
     * any value above 12 falls through to the playback-save body in the default branches.
     */
    public final int label;
    /**
     * Second input of the selected body, whose type depends on label, for example a Song for label
     * 4 or a PlaybackState for the default body.
     */
    public final Object argument;
    /**
     * First input; it is not final because labels 0, 2 and 3 start with it null and create fills
     * it with the coroutine scope afterwards.
     */
    public Object receiver;

    /**
     * Used when both inputs are known up front; create calls it for labels 1 and 4 to 13 to copy
     * the current receiver and argument into the new instance.
     */
    public SourceFetchCoroutine(Object receiver, Object argument, Continuation completion, int label) {
        super(2, completion);

        this.label = label;
        this.receiver = receiver;
        this.argument = argument;
    }

    /**
     * Body of label 4, where receiver is the source name and argument the Song. Returns
     * SourceFound on a cache hit or a usable search result, SourceEmpty when the source yields no
     * result or no lines, and SourceFailure when the search throws anything other than
     * cancellation.
     */
    private final Object fetchLyrics(Object value) {
        KotlinRuntime.throwOnFailure(value);
        SubtitleLabelType cache = LyricsSearch.cache;
        String source = (String) this.receiver;
        Song song = (Song) this.argument;
        SubtitleLabelType cacheLock = LyricsSearch.cache;
        SourceScore cached;
        // The cache object doubles as its own lock; the key joins the source name and the song key
        // with a bar, as in "kugou|" followed by the song key.
        synchronized (cacheLock) {
            cached = (SourceScore) cache.get(source + "|" + song.getKey());
        }
        // A hit returns at once, so a source is searched at most once per song while its entry
        // stays in the cache.
        if (cached != null) {
            return new SourceFound(cached);
        }
        try {
            SourceScore value2;
            String source2 = (String) this.receiver;
            // Each hash test is confirmed by equals, so only the exact names lrclib, kugou and
            // netease trigger a search; any other name leaves value2 null and ends as SourceEmpty.
            int hashCode = source2.hashCode();
            if (hashCode != -1094681144) {
                if (hashCode != 102404835) {
                    if (hashCode == 1842935563 && source2.equals("netease")) {
                        value2 = LyricsSearch.searchNetease((Song) this.argument);
                    } else {
                        value2 = null;
                    }
                } else if (source2.equals("kugou")) {
                    value2 = LyricsSearch.searchKugou((Song) this.argument);
                } else {
                    value2 = null;
                }
            } else if (source2.equals("lrclib")) {
                value2 = LyricsSearch.searchLrclib((Song) this.argument);
            } else {
                value2 = null;
            }
            List lines;
            if (value2 != null) {
                lines = value2.getLines();
            } else {
                lines = null;
            }
            if (lines == null) {
                lines = EmptyList.INSTANCE;
            }
            // Empty results return before putCache, so they are never cached and the next call for
            // the same song searches again.
            if (value2 == null || lines.isEmpty()) {
                return SourceEmpty.INSTANCE;
            }
            // Looks for the first line whose words collection is non-empty; if no line has one,
            // the block is left early and the score stays unchanged.
            found: {
                if (!lines.isEmpty()) {
                    Iterator iterator = lines.iterator();
                    Collection d;
                    do {
                        if (!iterator.hasNext()) {
                            break found;
                        }
                        d = ((LyricLine) iterator.next()).words;
                    } while (d == null || d.isEmpty());
                    // A result with per-word data gains 100 points, for example a score of 40
                    // becomes 140, so it scores above a line-only result with the same base value.
                    value2 = SourceScore.copy(value2, value2.score + 100, null, 119);
                }
            }
            SubtitleLabelType cache2 = LyricsSearch.cache;
            // Only non-empty results reach the cache, which is why a later hit can be wrapped in
            // SourceFound without checking it again.
            LyricsSearch.putCache((String) this.receiver, (Song) this.argument, value2);
            return new SourceFound(value2);
        } catch (CancellationException e) {
            throw e;
        } catch (Exception e) {
            return SourceFailure.INSTANCE;
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        int label = this.label;
        Unit unit = Unit.INSTANCE;
        switch (label) {
            case 0:
                return ((SourceFetchCoroutine) create((Continuation) completion, (CoroutineScope) scope)).invokeSuspend(unit);
            case 1:
                ((SourceFetchCoroutine) create((Continuation) completion, (CoroutineScope) scope)).invokeSuspend(unit);
                return unit;
            case 2:
                return ((SourceFetchCoroutine) create((Continuation) completion, (CoroutineScope) scope)).invokeSuspend(unit);
            case 3:
                ((SourceFetchCoroutine) create((Continuation) completion, (CoroutineScope) scope)).invokeSuspend(unit);
                return unit;
            case 4:
                return ((SourceFetchCoroutine) create((Continuation) completion, (CoroutineScope) scope)).invokeSuspend(unit);
            case 5:
                ((SourceFetchCoroutine) create((Continuation) completion, (CoroutineScope) scope)).invokeSuspend(unit);
                return unit;
            case 6:
                ((SourceFetchCoroutine) create((Continuation) completion, (CoroutineScope) scope)).invokeSuspend(unit);
                return unit;
            case 7:
                ((SourceFetchCoroutine) create((Continuation) completion, (CoroutineScope) scope)).invokeSuspend(unit);
                return unit;
            case 8:
                ((SourceFetchCoroutine) create((Continuation) completion, (CoroutineScope) scope)).invokeSuspend(unit);
                return unit;
            case 9:
                ((SourceFetchCoroutine) create((Continuation) completion, (CoroutineScope) scope)).invokeSuspend(unit);
                return unit;
            case 10:
                ((SourceFetchCoroutine) create((Continuation) completion, (CoroutineScope) scope)).invokeSuspend(unit);
                return unit;
            case 11:
                ((SourceFetchCoroutine) create((Continuation) completion, (CoroutineScope) scope)).invokeSuspend(unit);
                return unit;
            case 12:
                ((SourceFetchCoroutine) create((Continuation) completion, (CoroutineScope) scope)).invokeSuspend(unit);
                return unit;
            default:
                return ((SourceFetchCoroutine) create((Continuation) completion, (CoroutineScope) scope)).invokeSuspend(unit);
        }
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        int label = this.label;
        Object argument = this.argument;
        switch (label) {
            case 0: {
                SourceFetchCoroutine copy = new SourceFetchCoroutine((JobHolder) argument, completion, 0);
                copy.receiver = value;
                return copy;
            }
            case 1:
                return new SourceFetchCoroutine((String) this.receiver, (MutableState) argument, completion, 1);
            case 2: {
                SourceFetchCoroutine copy = new SourceFetchCoroutine((Mapper) argument, completion, 2);
                copy.receiver = value;
                return copy;
            }
            case 3: {
                SourceFetchCoroutine copy = new SourceFetchCoroutine((CoroutineScope) argument, completion, 3);
                copy.receiver = value;
                return copy;
            }
            case 4:
                return new SourceFetchCoroutine((String) this.receiver, (Song) argument, completion, 4);
            case 5:
                return new SourceFetchCoroutine((MainActivity) this.receiver, (Config) argument, completion, 5);
            case 6:
                return new SourceFetchCoroutine((MediaRequestCache) this.receiver, (String) argument, completion, 6);
            case 7:
                return new SourceFetchCoroutine((LibraryData) this.receiver, (LibraryRepository) argument, completion, 7);
            case 8:
                return new SourceFetchCoroutine((MainActivity) this.receiver, (PluginInfo) argument, completion, 8);
            case 9:
                return new SourceFetchCoroutine((MainActivity) this.receiver, (LibraryState) argument, completion, 9);
            case 10:
                return new SourceFetchCoroutine((MainActivity) this.receiver, (PlayerUiState) argument, completion, 10);
            case 11:
                return new SourceFetchCoroutine((MainActivity) this.receiver, (MvPlaybackController) argument, completion, 11);
            case 12:
                return new SourceFetchCoroutine((JSONObject) this.receiver, (LibraryState) argument, completion, 12);
            default:
                return new SourceFetchCoroutine((PlaybackResumeStore) this.receiver, (PlaybackState) argument, completion, 13);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            boolean success;
            int label = this.label;
            int count = 0;
            Unit unit = null;
            switch (label) {
                case 0: {
                    KotlinRuntime.throwOnFailure(result);
                    CoroutineScope scope = (CoroutineScope) this.receiver;
                    JobHolder holder = (JobHolder) this.argument;
                    // Takes the held job out of the slot before launching, so the new body
                    // receives the previous job and the slot stays empty until the new job is
                    // stored.
                    Job previous = (Job) holder.job.getAndSet(null);
                    AtomicReference ref = holder.job;
                    Job launched = CoroutineLauncher.launch(scope, null, null, new CoroutineBody(previous, holder, null, 16), 3);
                    // Stores the new job only if the slot is still empty, and then returns true.
                    // If another caller stored a job in the meantime, it returns false. If the
                    // compare failed but the slot reads empty again, it retries.
                    while (true) {
                        if (ref.compareAndSet(null, launched)) {
                            count = 1;
                        } else if (ref.get() == null) {
                            continue;
                        }
                        success = count != 0;
                        return success;
                    }
                }
                case 1: {
                    KotlinRuntime.throwOnFailure(result);
                    MutableState state = (MutableState) this.argument;
                    // The update is skipped when the text already matches, so an unchanged string
                    // does not replace the state.
                    String current = ((EditBuffer) state.getValue()).text.toString();
                    String text = (String) this.receiver;
                    if (!Objects2.areEqual(current, text)) {
                        int length;
                        // Both ends of the range are the text length, which gives a collapsed
                        // range at the end of the text; for "abc" the packed range is 3 to 3.
                        long packTextRange = TextRange.packTextRange(length = text.length(), length);
                        state.setValue(new EditBuffer(text, TextRange.getMin(packTextRange), TextRange.getMax(packTextRange)));
                    }
                    return Unit.INSTANCE;
                }
                case 2: {
                    KotlinRuntime.throwOnFailure(result);
                    // Label 2 runs mapper.map on the calling thread, while a completion handler
                    // registered on the scope's job watches for cancellation.
                    CoroutineContext context = ((CoroutineScope) this.receiver).getCoroutineContext();
                    Mapper mapper = (Mapper) this.argument;
                    return kotlinx.coroutines.InterruptibleKt.runInterruptible(context, mapper, this);
                }
                case 3: {
                    KotlinRuntime.throwOnFailure(result);
                    CoroutineScope scope = (CoroutineScope) this.receiver;
                    LifecycleCoroutineScopeImpl store = (LifecycleCoroutineScopeImpl) this.argument;
                    Lifecycle owner = store.getLifecycle$lifecycle_common();
                    // The store is added as an observer only when the owner's state compares at or
                    // above INITIALIZED; otherwise the scope's job is cancelled and nothing is
                    // registered.
                    if (owner.getCurrentState().compareTo(Lifecycle.State.INITIALIZED) >= 0) {
                        owner.addObserver(store);
                        return Unit.INSTANCE;
                    }
                    CoroutineJobs.cancel(scope.getCoroutineContext(), null);
                    return Unit.INSTANCE;
                }
                case 4:
                    return fetchLyrics(result);
                case 5:
                    KotlinRuntime.throwOnFailure(result);
                    WindowScale.apply(((MainActivity) this.receiver).getWindow(), ((Config) this.argument).fixedScale);
                    return Unit.INSTANCE;
                case 6: {
                    KotlinRuntime.throwOnFailure(result);
                    MediaRequestCache cache = (MediaRequestCache) this.receiver;
                    // The cache directory is held in the listener field; listFiles returns null
                    // when the directory is missing or cannot be listed.
                    File[] files = ((File) cache.listener).listFiles();
                    // A null listing for an existing directory means it could not be read, so the
                    // body warns and returns null. A missing directory counts as empty: nothing is
                    // deleted and Unit is returned.
                    if (files == null && ((File) cache.listener).exists()) {
                        Logger2.warn("无法读取播放地址缓存");
                        return null;
                    }
                    if (files == null) {
                        files = new File[0];
                    }
                    String prefix = (String) this.argument;
                    List arrayList = new ArrayList();
                    int length = files.length;
                    for (int i = 0; i < length; i++) {
                        File file = files[i];
                        String name = file.getName();
                        name.getClass();
                        // Collects every file whose name matches prefix according to
                        // matchesPrefix; only these are deleted below.
                        if (StringChecks.matchesPrefix(name, prefix, false)) {
                            arrayList.add(file);
                        }
                    }
                    int size = arrayList.size();
                    while (count < size) {
                        Object item = arrayList.get(count);
                        count++;
                        File file = (File) item;
                        // AtomicFile.delete removes the file and its backup. If the file still
                        // exists afterwards, the loop stops, logs a warning and returns null, and
                        // later matches are left in place.
                        AtomicFile atomicFile = new AtomicFile(file);
                        atomicFile.delete();
                        if (file.exists()) {
                            Logger2.warn("无法清除播放地址缓存");
                            return unit;
                        }
                    }
                    // Unit comes back only when every matching file was removed, so Unit and null
                    // tell success from failure.
                    return Unit.INSTANCE;
                }
                case 7: {
                    KotlinRuntime.throwOnFailure(result);
                    // Label 7 serialises playlists, favorites, recent songs, subjects and listen
                    // records into one JSON object and writes it to the repository's music file.
                    JSONArray playlistsJson = new JSONArray();
                    LibraryData candidates = (LibraryData) this.receiver;
                    Iterable playlists = candidates.playlists;
                    LibraryRepository repository = (LibraryRepository) this.argument;
                    AtomicFile musicFile = repository.musicFile;
                    for (Playlist browse : (Iterable<Playlist>) playlists) {
                        playlistsJson.put(new JSONObject().put("id", browse.id).put("name", browse.name).put("songs", repository.songsToJson(browse.songs)).put("platform", browse.platform));
                    }
                    JSONArray favoriteJson = new JSONArray();
                    for (FavoriteItem subject : (List<FavoriteItem>) candidates.subjects) {
                        JSONObject object = new JSONObject().put("pluginId", subject.pluginId).put("kind", subject.type).put("data", subject.data).put("sourceName", subject.sourceName);
                        // legacyKey is written only when it is not blank, so the key can be absent
                        // from a subject object.
                        String legacyKey = subject.legacyKey;
                        if (!StringUtils.isBlank(legacyKey)) {
                            object.put("legacyKey", legacyKey);
                        }
                        favoriteJson.put(object);
                    }
                    JSONObject object = new JSONObject().put("favorites", repository.songsToJson(candidates.favorites)).put("recent", repository.songsToJson(candidates.recent)).put("playlists", playlistsJson).put("subjects", favoriteJson);
                    Iterable listens = candidates.listens;
                    ArrayList listenJson = new ArrayList(CollectionUtils.collectionSizeOrDefault(listens, 10));
                    for (Object item : listens) {
                        ListenRecord record = (ListenRecord) item;
                        JSONObject object1 = LibraryRepository.songToJson(record.song);
                        Map map = record.dailyCounts;
                        // Day keys are numbers in memory, but JSON object keys must be strings, so
                        // each key becomes its decimal text; 19500 becomes "19500".
                        Map extractMap = new LinkedHashMap(MapUtilsKt.mapCapacity(map.size()));
                        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                            extractMap.put(String.valueOf(((Number) entry.getKey()).longValue()), entry.getValue());
                        }
                        listenJson.add(object1.put("days", new JSONObject(extractMap)).put("lastPlayed", record.lastPlayed));
                    }
                    object.put("listens", new JSONArray(listenJson));
                    // The whole object is built before startWrite, so an error while building it
                    // never leaves a partly written file.
                    FileOutputStream outStream = musicFile.startWrite();
                    try {
                        String json = object.toString();
                        json.getClass();
                        byte[] bytes = json.getBytes(Charsets.UTF_8);
                        bytes.getClass();
                        outStream.write(bytes);
                        musicFile.finishWrite(outStream);
                        return Unit.INSTANCE;
                    } catch (Exception e) {
                        musicFile.failWrite(outStream);
                        throw e;
                    }
                }
                case 8: {
                    KotlinRuntime.throwOnFailure(result);
                    MainActivity activity = (MainActivity) this.receiver;
                    // Label 8 starts a discovery load only while the activity's isLoading value is
                    // true and the current route is discover.
                    if ((Boolean) activity.isLoading.getValue() && Objects2.areEqual(activity.getScreenRoute(), "discover")) {
                        DiscoveryRepository discovery = activity.getPlaybackStateHolder();
                        PluginInfo plugin = (PluginInfo) this.argument;
                        if (plugin != null) {
                            if (!discovery.getLoading()) {
                                Job pending = discovery.pendingJob;
                                // A new job is launched only when discovery is not loading and no
                                // pending job is active, so repeated triggers do not start
                                // overlapping loads.
                                if (pending == null || !pending.isActive()) {
                                    discovery.pendingJob = CoroutineLauncher.launch(discovery.scope, null, null, new CoroutineBody(discovery, plugin, null, 17), 3);
                                }
                            }
                        } else {
                            discovery.getClass();
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 9:
                    KotlinRuntime.throwOnFailure(result);
                    // Leaving the home route clears any pending tab request.
                    if (!Objects2.areEqual(((MainActivity) this.receiver).getScreenRoute(), "home")) {
                        ((LibraryState) this.argument).pendingTab.setValue(null);
                    }
                    return Unit.INSTANCE;
                case 10:
                    KotlinRuntime.throwOnFailure(result);
                    if (((MainActivity) this.receiver).isPlayerOpen()) {
                        ((PlayerUiState) this.argument).setAnchorHandle(null);
                    }
                    return Unit.INSTANCE;
                case 11:
                    KotlinRuntime.throwOnFailure(result);
                    // With nothing playing, the MV controller is reset: its running job is
                    // cancelled first, then the job reference, loading flag, query, error and
                    // retry flag are cleared.
                    if (((MainActivity) this.receiver).getNowPlaying() == null) {
                        MvPlaybackController controller = (MvPlaybackController) this.argument;
                        Job job = controller.currentJob;
                        if (job != null) {
                            job.cancel(null);
                        }
                        controller.currentJob = null;
                        controller.setLoading(false);
                        controller.currentQuery.setValue("");
                        controller.setError(null);
                        controller.retryPending.setValue(Boolean.FALSE);
                    }
                    return Unit.INSTANCE;
                case 12:
                    KotlinRuntime.throwOnFailure(result);
                    // A null JSON receiver resets the page index to -1; a non-null one leaves it
                    // unchanged.
                    if (((JSONObject) this.receiver) == null) {
                        ((LibraryState) this.argument).setPageIndex(-1);
                    }
                    return Unit.INSTANCE;
                default: {
                    KotlinRuntime.throwOnFailure(result);
                    PlaybackState state = (PlaybackState) this.argument;
                    // The key is computed from the same fields that save writes, so it stands for
                    // the state to be stored.
                    String key = PlaybackResumeStore.signature(state.songs, state.index, state.position, state.radio, state.radioRecent, state.shuffleOrder, state.finished);
                    Object lockObj = PlaybackResumeStore.LOCK;
                    PlaybackResumeStore store = (PlaybackResumeStore) this.receiver;
                    PlaybackState state1 = (PlaybackState) this.argument;
                    synchronized (lockObj) {
                        // The save is skipped only when the key equals the last saved one and the
                        // file's presence matches the queue, meaning an empty queue with no file
                        // or a non-empty queue with a file. For example, an unchanged key whose
                        // file was deleted while songs remain still triggers a save.
                        if (key.equals(store.lastSignature) && state1.songs.isEmpty() == !store.file.getBaseFile().exists()) {
                            return Unit.INSTANCE;
                        }
                    }
                    PlaybackResumeStore store2 = (PlaybackResumeStore) this.receiver;
                    PlaybackState state2 = (PlaybackState) this.argument;
                    // The save runs outside the lock, which only guards the comparison.
                    store2.save(state2.songs, state2.index, state2.position, state2.radio, state2.radioRecent, state2.shuffleOrder, state2.finished);
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Used by create for labels 0, 2 and 3; it stores the single input as argument and leaves
     * receiver null for create to fill.
     */
    public SourceFetchCoroutine(Object receiver, Continuation completion, int label) {

        super(2, completion);
        this.label = label;
        this.argument = receiver;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
