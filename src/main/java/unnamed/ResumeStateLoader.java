/*
 * Runs one of two suspendable jobs chosen by kind, with target typed to match. Kind 0 makes a
 * LibraryRepository from the MainActivity's application context and, when restore is set, rebuilds
 * a PlaybackState from the JSON resume file, returning both in a Pair whose state is null on any
 * failure. Kind 1 clears the MutableState held in target. invoke always gets a fresh copy bound to
 * the given continuation through create and runs invokeSuspend on that copy.
 */
package unnamed;

import android.content.Context;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.IndexedValue;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgressionIterator;
import kotlin.ranges.RangesKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

import tv.prism.MainActivity;

public final class ResumeStateLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Only kind 0 reads this; when false the file is never opened and the state half of the result
     * stays null.
     */
    public final boolean restore;
    /**
     * A MainActivity for kind 0 and a MutableState for kind 1; create and invokeSuspend cast to these, so a mismatched pair
     * throws ClassCastException.
     */
    public final Object target;
    public final int kind;

    public ResumeStateLoader(Object target, boolean restore, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.target = target;
        this.restore = restore;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                return ((ResumeStateLoader) create((Continuation) p2, (CoroutineScope) p1)).invokeSuspend(Unit.INSTANCE);
            default:
                ((ResumeStateLoader) create((Continuation) p2, (CoroutineScope) p1)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Continuation create(Continuation continuation, Object p2) {
        switch (this.kind) {
            case 0:
                // Each run gets its own instance with the same target and restore.
                return new ResumeStateLoader((MainActivity) this.target, this.restore, continuation, 0);
            default:
                return new ResumeStateLoader(this.target, this.restore, continuation, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0: {
                ResultKt.throwOnFailure(obj);
                Context applicationContext = ((MainActivity) this.target).getApplicationContext();
                Objects.requireNonNull(applicationContext);
                LibraryRepository libraryRepository = new LibraryRepository(applicationContext);
                PlaybackState playbackState = null;
                if (this.restore) {
                    PlaybackResumeStore playbackResumeStore = ((MainActivity) this.target).resumeStore;
                    // With no resumeStore, an uninitialized-property error names resumeStore and the
                    // method goes no further.
                    if (playbackResumeStore == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("resumeStore");
                        throw null;
                    }
                    // The static lock keeps this read from overlapping other code that holds
                    // PlaybackResumeStore.LOCK.
                    synchronized (PlaybackResumeStore.LOCK) {
                        Object result;
                        try {
                            // A missing or unreadable file throws here and reaches the catch
                            // below, giving a null state instead of an error.
                            FileInputStream openRead = playbackResumeStore.file.openRead();
                            BufferedReader reader = new BufferedReader(new InputStreamReader(openRead, Charsets.UTF_8), 8192);
                            String text;
                            try {
                                text = TextStreamsKt.readText(reader);
                            } catch (Throwable th) {
                                // On a read failure the reader and error go to closeFinally before
                                // rethrowing; the close call below runs only after a successful
                                // read.
                                CloseableKt.closeFinally(reader, th);
                                throw th;
                            }
                            reader.close();
                            JSONObject jSONObject = new JSONObject(text);
                            // Stays null when there is no queue array or no usable entry.
                            result = null;
                            JSONArray optJSONArray = jSONObject.optJSONArray("queue");
                            if (optJSONArray != null) {
                                // usable queue entries paired with their position in the stored queue
                                ArrayList indexedPair = new ArrayList();
                                Iterator queueIterator = RangesKt.until(0, optJSONArray.length()).iterator();
                                while (queueIterator.hasNext()) {
                                    int queuePosition = ((IntProgressionIterator) queueIterator).nextInt();
                                    Pair entry = null;
                                    JSONObject item = optJSONArray.optJSONObject(queuePosition);
                                    // A slot is kept only if it is an object with a String
                                    // pluginId that is not blank and a non-empty data object.
                                    if (item != null) {
                                        Object pluginIdValue = item.opt("pluginId");
                                        String pluginId = pluginIdValue instanceof String ? (String) pluginIdValue : null;
                                        if (pluginId != null && !StringsKt.isBlank(pluginId)) {
                                            JSONObject data = item.optJSONObject("data");
                                            if (data != null && data.length() > 0) {
                                                // Keeping the stored position lets index and
                                                // shuffleOrder, which refer to stored positions, be
                                                // remapped after slots are dropped.
                                                entry = new Pair(Integer.valueOf(queuePosition),
                                                        new Song(pluginId, data, item.optString("sourceName"), ""));
                                            }
                                        }
                                    }
                                    if (entry != null) {
                                        indexedPair.add(entry);
                                    }
                                }
                                if (!indexedPair.isEmpty()) {
                                    // stored queue position -> index among the usable entries
                                    Iterable indexedEntries = CollectionsKt.withIndex(indexedPair);
                                    int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(indexedEntries, 10));
                                    LinkedHashMap indexedPair2 = new LinkedHashMap(capacity < 16 ? 16 : capacity);
                                    Iterator indexedIterator = indexedEntries.iterator();
                                    while (indexedIterator.hasNext()) {
                                        IndexedValue indexedValue = (IndexedValue) indexedIterator.next();
                                        indexedPair2.put(((Pair) indexedValue.getValue()).getFirst(), Integer.valueOf(indexedValue.getIndex()));
                                    }
                                    // T is the stored index passed through coerceIn with bounds 0 and
                                    // queue length minus 1, so it names a stored position, not a
                                    // usable one.
                                    int T = RangesKt.coerceIn(jSONObject.optInt("index", 0), 0, optJSONArray.length() - 1);
                                    Integer num = (Integer) indexedPair2.get(Integer.valueOf(T));
                                    int i2 = 0;
                                    // Example: stored positions 0, 2 and 5 survive as usable 0, 1
                                    // and 2; a stored index of 2 maps straight to 1.
                                    int intValue = num != null ? num.intValue() : -1;
                                    if (intValue < 0) {
                                        // the stored entry was dropped: continue at the next usable one
                                        Iterator it = indexedPair.iterator();
                                        // i2 counts usable entries at or before T and stops at the
                                        // first one after it; with positions 0, 2, 5 and T = 3 it
                                        // stops at 5 with i2 = 2. If none lies after T, i2 becomes
                                        // -1.
                                        while (true) {
                                            if (!it.hasNext()) {
                                                i2 = -1;
                                                break;
                                            } else if (((Number) ((Pair) it.next()).getFirst()).intValue() > T) {
                                                break;
                                            } else {
                                                i2++;
                                            }
                                        }
                                        Integer iValueOf2 = Integer.valueOf(i2);
                                        if (Integer.valueOf(i2).intValue() < 0) {
                                            iValueOf2 = null;
                                        }
                                        // A -1 falls back to the last usable entry: with positions
                                        // 0 and 2 and T = 4, intValue becomes 1.
                                        intValue = iValueOf2 != null ? iValueOf2.intValue() : indexedPair.size() - 1;
                                    }
                                    JSONArray optJSONArray2 = jSONObject.optJSONArray("radioRecent");
                                    if (optJSONArray2 == null) {
                                        optJSONArray2 = new JSONArray();
                                    }
                                    JSONArray optJSONArray3 = jSONObject.optJSONArray("shuffleOrder");
                                    if (optJSONArray3 == null) {
                                        optJSONArray3 = new JSONArray();
                                    }
                                    ArrayList shuffleIndices = new ArrayList();
                                    // At most 300 shuffle slots are read; each stored position
                                    // becomes a usable index, and slots that are not numbers
                                    // (optInt gives -1) or that point at dropped entries are left
                                    // out.
                                    Iterator shuffleIterator = RangesKt.until(0, Math.min(optJSONArray3.length(), 300)).iterator();
                                    while (shuffleIterator.hasNext()) {
                                        Integer mapped = (Integer) indexedPair2.get(
                                                optJSONArray3.optInt(((IntProgressionIterator) shuffleIterator).nextInt(), -1));
                                        if (mapped != null) {
                                            shuffleIndices.add(mapped);
                                        }
                                    }
                                    List listR0 = CollectionsKt.toList(shuffleIndices);
                                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(indexedPair, 10));
                                    Iterator it2 = indexedPair.iterator();
                                    while (it2.hasNext()) {
                                        arrayList.add((Song) ((Pair) it2.next()).getSecond());
                                    }
                                    // When the current entry was dropped, its saved position no
                                    // longer fits, so playback starts at 0; negative values are
                                    // raised to 0.
                                    long position = num != null ? Math.max(0L, jSONObject.optLong("position", 0L)) : 0L;
                                    boolean radio = jSONObject.optBoolean("radio");
                                    ArrayList radioRecent = new ArrayList();
                                    // Only the first 80 radioRecent values are read, and
                                    // non-strings are skipped.
                                    Iterator radioIterator = RangesKt.until(0, Math.min(optJSONArray2.length(), 80)).iterator();
                                    while (radioIterator.hasNext()) {
                                        Object recentValue = optJSONArray2.opt(((IntProgressionIterator) radioIterator).nextInt());
                                        String recent = recentValue instanceof String ? (String) recentValue : null;
                                        if (recent != null) {
                                            radioRecent.add(recent);
                                        }
                                    }
                                    // The shuffle order is used only if it has one index per
                                    // usable track; otherwise an empty list takes its place.
                                    List shuffleOrder = listR0.size() != indexedPair.size() ? EmptyList.INSTANCE : listR0;
                                    // finished, like position, counts only when the stored current
                                    // entry survived.
                                    result = new PlaybackState(arrayList, intValue, position, radio, radioRecent, shuffleOrder, num != null && jSONObject.optBoolean("finished"));
                                }
                            }
                        } catch (Throwable th) {
                            // Any Throwable from reading or parsing, malformed JSON included, is
                            // wrapped in a Result failure, which the next line turns into a null state.
                            result = ResultKt.createFailure(th);
                        }
                        playbackState = (PlaybackState) (result instanceof Result.Failure ? null : result);
                    }
                }
                return new Pair(libraryRepository, playbackState);
            }
            default: {
                MutableState state = (MutableState) this.target;
                ResultKt.throwOnFailure(obj);
                // The value is written only when not already null, so an empty state is left
                // alone.
                if (state.getValue() != null) {
                    state.setValue(null);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
