/*
 * Saves the playback queue, current item, position, radio state and shuffle order to a JSON file
 * in the app's files directory. signature condenses the same inputs into a string. save records
 * that string in lastSignature only after the state is on disk, or after the file is gone for an
 * empty queue, so a caller can compare signatures to skip saves of unchanged state. All saves
 * serialize on the class-wide LOCK, and AtomicFile keeps a failed write from replacing the
 * previous file.
 */
package unnamed;

import kotlinx.coroutines.Job;

import android.util.AtomicFile;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.IndexedValue;
import kotlin.collections.MapsKt;
import kotlin.text.Charsets;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

import tv.prism.MainActivity;

public final class PlaybackResumeStore {
    public static final Object LOCK = new Object();
    public static final CoroutineScope SCOPE;
    public final AtomicFile file;
    /**
     * Written only inside save under LOCK; it stays null until the first successful save.
     */
    public String lastSignature;

    static {
        Job job = SupervisorKt.SupervisorJob(null);
        CoroutineDispatcher primary = Dispatchers.getIO();
        SCOPE = CoroutineScopeKt.CoroutineScope(job.plus(primary.limitedParallelism(1, null)));
    }

    public PlaybackResumeStore(MainActivity activity) {
        File file = new File(activity.getFilesDir(), "playback-resume.json");
        this.file = new AtomicFile(file);
    }

    public static String signature(List queue, int currentIndex, long timelinePositionMs, boolean radioMode, List radioHistory, List shuffleOrder, boolean radioExhausted) {
        List array = queue;
        if (array.isEmpty()) {
            // An empty queue always gives this value, whatever the other arguments are.
            return "empty";
        }
        Object item = CollectionsKt.getOrNull(array, currentIndex);
        int count = queue.size();
        // An index out of range gives no item, so the key becomes empty.
        String key = (item != null) ? ((Song) item).getKey() : null;
        if (key == null) {
            key = "";
        }
        int i = 0;
        long queueFingerprint = 1125899906842597L;
        for (; i < count; ++i) {
            Object qItem = array.get(i);
            String itemKey = ((Song) qItem).getKey();
            int hash = itemKey.hashCode();
            String source = ((Song) qItem).sourceName;
            int sourceHash = source.hashCode();
            // Rolling hash of each song's key and source in queue order, so order matters; long
            // overflow wraps silently.
            queueFingerprint = 31 * queueFingerprint + hash;
            queueFingerprint = 31 * queueFingerprint + sourceHash;
        }
        List radios = radioHistory;
        // Only the last 80 radio entries contribute
        int startIndex = Math.max(radios.size() - 80, 0);
        int end = radios.size();
        long radioFingerprint = 1;
        for (; startIndex < end; ++startIndex) {
            String entry = (String) radios.get(startIndex);
            int hash = entry.hashCode();
            radioFingerprint = (radioFingerprint * 31 + hash);
        }
        // Negative positions count as 0, here and in the saved file alike.
        long safePosition = (timelinePositionMs >= 0 ? timelinePositionMs : 0);
        int items = queue.size();
        int history = radioHistory.size();
        int shuffleHash = shuffleOrder.hashCode();
        // Example: 3 songs at index 1 give a string starting "3|1|", followed by the current key,
        // the fingerprints and the flags, all joined by "|".
        return items + "|" + currentIndex + "|" + key + "|" + queueFingerprint + "|" + safePosition + "|" + radioMode + "|"
                + radioExhausted + "|" + history + "|" + radioFingerprint + "|" + shuffleHash;
    }

    public final void save(List queue, int currentIndex, long timelinePositionMs, boolean radioMode, List radioHistory, List rawShuffleOrder, boolean radioExhausted) {
        synchronized (LOCK) {
            try {
                String sig = signature(queue, currentIndex, timelinePositionMs, radioMode, radioHistory, rawShuffleOrder, radioExhausted);
                if (queue.isEmpty()) {
                    // If the base file still exists after the delete, lastSignature is left
                    // unchanged, so a later save of the same state is not treated as already done.
                    file.delete();
                    File base = file.getBaseFile();
                    boolean exists = base.exists();
                    if (!exists) {
                        lastSignature = sig;
                    }
                } else {
                    JSONArray itemsJson = new JSONArray();
                    int count = queue.size() - 1;
                    int indexLow = Math.max(currentIndex, 0);
                    // Clamps the current index into the queue: with 5 songs, 9 becomes 4 and -2
                    // becomes 0.
                    int i = Math.min(indexLow, Math.max(count, 0));
                    // The stored shuffle order is usable only if it is a permutation of the queue indices
                    boolean valid = false;
                    if (rawShuffleOrder.size() == queue.size() && CollectionsKt.distinct(rawShuffleOrder).size() == queue.size()) {
                        valid = true;
                        for (Object entry : rawShuffleOrder) {
                            int position = ((Number) entry).intValue();
                            if (position < 0 || position >= queue.size()) {
                                valid = false;
                                break;
                            }
                        }
                    }
                    List orderItems;
                    if (!valid) {
                        // The fallback order is simply 0 to size-1, the queue's own order.
                        orderItems = CollectionsKt.toList(CollectionsKt.getIndices(queue));
                    } else {
                        orderItems = rawShuffleOrder;
                    }
                    // Gives -1 if the current index is absent, which the clamp below turns into 0.
                    indexLow = orderItems.indexOf(i);
                    indexLow = Math.max(indexLow + -150, 0);
                    // The window starts 150 entries before the current one, but no later than
                    // size-300, so a full 300 entries are kept near the end. Example: with 1000
                    // songs and the current entry at order position 900, the start is min(750,
                    // 700) = 700.
                    int dropLimit = Math.max(queue.size() - 300, 0);

                    // At most 300 entries around the current one are persisted
                    Iterable savedIndexes = CollectionsKt.sorted(CollectionsKt.take(CollectionsKt.drop(orderItems, Math.min(indexLow, dropLimit)), 300));
                    Iterable indexed = CollectionsKt.withIndex(savedIndexes);
                    int capacity = Math.max(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(indexed, 10)), 16);
                    LinkedHashMap positions = new LinkedHashMap(capacity);
                    Iterator entries = indexed.iterator();
                    while (entries.hasNext()) {
                        IndexedValue entry = (IndexedValue) entries.next();
                        // Maps each saved queue index to its position in the saved list, which is
                        // the index space the file uses.
                        positions.put(entry.getValue(), entry.getIndex());
                    }
                    for (Object index : savedIndexes) {
                        Song song = (Song) queue.get(((Number) index).intValue());
                        // Only the fields needed to rebuild a song are written, in the order of
                        // savedIndexes.
                        itemsJson.put(new JSONObject().put("pluginId", song.pluginId).put("data", song.data).put("sourceName", song.sourceName));
                    }
                    Collection focusedIndexes;
                    if (valid) {
                        ArrayList remapped = new ArrayList();
                        focusedIndexes = remapped;
                        // Rewrites the shuffle order into saved-list positions; entries outside
                        // the window are dropped, and the rest keep their shuffle order.
                        for (Object index : orderItems) {
                            Integer mapped = (Integer) positions.get(((Number) index).intValue());
                            if (mapped != null) {
                                remapped.add(mapped);
                            }
                        }
                    } else {
                        focusedIndexes = EmptyList.INSTANCE;
                    }
                    Integer currentPosition = (Integer) positions.get(i);
                    long newOffset3 = (timelinePositionMs >= 0 ? timelinePositionMs : 0);
                    JSONArray radioStartJson = new JSONArray(CollectionsKt.takeLast(radioHistory, 80));
                    JSONArray weightedJson = new JSONArray(focusedIndexes);
                    // Index 0 is the fallback when the current index is not among the saved ones.
                    // radioRecent keeps the same last 80 entries that the signature hashes.
                    JSONObject jsonObject = new JSONObject().put("queue", itemsJson).put("index", currentPosition != null ? currentPosition.intValue() : 0).put("position", newOffset3).put("radio", radioMode).put("finished", radioExhausted).put("radioRecent", radioStartJson).put("shuffleOrder", weightedJson);
                    FileOutputStream stream = this.file.startWrite();
                    try {
                        String root = jsonObject.toString();
                        byte[] bytes = root.getBytes(Charsets.UTF_8);
                        stream.write(bytes);
                        // finishWrite commits the new file, and only after that is the signature
                        // recorded.
                        this.file.finishWrite(stream);
                        this.lastSignature = sig;
                    } catch (Exception e) {
                        // failWrite discards the partial write and keeps the previous file; the
                        // rethrow then reaches the outer catch.
                        this.file.failWrite(stream);
                        throw e;
                    }
                }
            } catch (Throwable e) {
                // Saving is best-effort; failures are ignored
            }
        }
    }

}
