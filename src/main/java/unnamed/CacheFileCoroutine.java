/*
 * Reads and writes cached playback sources as small JSON files and keeps an in-memory index so
 * unchanged files are not parsed again. Both labels find the file through
 * MediaRequestCache.cacheFile from the request, song and key name. Both also share the cache's
 * pending map of CacheEntry records, keyed by file name. The reader returns the stored source
 * object or null and deletes files that are expired, unreadable or malformed. The writer stores a
 * versioned wrapper with an expiry, indexes it, and on every sixteenth write prunes a directory
 * holding over 128 JSON files.
 */
package unnamed;

import kotlin.collections.EmptyList;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Result.Failure;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import android.util.AtomicFile;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

// Label 0 reads a cached playback source, label 1 writes one.
public final class CacheFileCoroutine extends SuspendLambda implements Function2 {
    public final MediaRequestCache cache;
    public final PluginInfo request;
    public final Song query;
    public final String keyName;
    /**
     * For a read, the current time compared against the stored expiry; for a write, the value
     * stored as expiresAt.
     */
    public final long timestamp;
    public final int label;

    /**
     * Holds the coroutine scope for the read label, set by create, and the source object to store
     * for the write label.
     */
    public Object json;

    /**
     * Write constructor; create calls it again to copy the JSON into the new instance.
     */
    public CacheFileCoroutine(JSONObject json, long timestamp, MediaRequestCache cache, PluginInfo request, Song query, String keyName, Continuation completion) {

        super(2, completion);
        this.label = 1;
        this.json = json;
        this.timestamp = timestamp;
        this.cache = cache;
        this.request = request;
        this.query = query;
        this.keyName = keyName;
    }

    public CacheFileCoroutine(MediaRequestCache cache, PluginInfo request, Song query, String keyName, long timestamp, Continuation completion) {

        super(2, completion);
        this.label = 0;
        this.cache = cache;
        this.request = request;
        this.query = query;
        this.keyName = keyName;
        this.timestamp = timestamp;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        switch (this.label) {
            case 0:
                return ((CacheFileCoroutine) this.create((Continuation) completion, (CoroutineScope) scope)).invokeSuspend(Unit.INSTANCE);
            default:
                ((CacheFileCoroutine) this.create((Continuation) completion, (CoroutineScope) scope)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        switch (this.label) {
            case 0: {
                CacheFileCoroutine copy = new CacheFileCoroutine(this.cache, this.request, this.query, this.keyName, this.timestamp, completion);
                copy.json = value;
                return copy;
            }
            default:
                return new CacheFileCoroutine((JSONObject) this.json, this.timestamp, this.cache, this.request, this.query, this.keyName, completion);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            String keyName = this.keyName;
            Song query = this.query;
            PluginInfo request = this.request;
            long timestamp = this.timestamp;
            MediaRequestCache cache = this.cache;
            switch (this.label) {
                case 0: {
                    CoroutineScope scope = (CoroutineScope) this.json;
                    KotlinRuntime.throwOnFailure(result);
                    // The pending map stores, by file name, the modification time, size, expiry
                    // and JSON text of each file already parsed.
                    SubtitleLabelType entries = (SubtitleLabelType) cache.pending;
                    File file = MediaRequestCache.cacheFile(cache, request, query, keyName);
                    if (!file.exists()) {
                        entries.remove(file.getName());
                    } else {
                        long lastModified = file.lastModified();
                        long length = file.length();
                        CacheEntry entry = (CacheEntry) entries.get(file.getName());
                        Throwable error;
                        // The indexed copy is used only when the file's modification time and size
                        // both still match; otherwise the file is read again.
                        if (entry != null && entry.modified == lastModified && entry.size == length) {
                            long expiresAt = entry.expiresAt;
                            // A negative expiresAt never expires; any other entry expires once
                            // timestamp reaches it, so an expiresAt of 5000 is still valid at 4999
                            // and is deleted at 5000.
                            if (expiresAt >= 0L && timestamp >= expiresAt) {
                                entries.remove(file.getName());
                                try {
                                    new AtomicFile(file).delete();
                                } catch (Throwable e) {
                                    error = e;
                                }
                            } else {
                                Object parsed;
                                try {
                                    parsed = new JSONObject(entry.json);
                                } catch (Throwable e) {
                                    parsed = new Failure(e);
                                }
                                // If the indexed text fails to parse, the method falls through to
                                // return null without deleting the file.
                                if (!(parsed instanceof Failure)) {
                                    return parsed;
                                }
                            }
                        } else {
                            // The stale index entry is dropped before the read, so a failed read
                            // leaves no outdated record behind.
                            entries.remove(file.getName());
                            Object parsed;
                            read: {
                                Throwable failure;
                                open: {
                                    BufferedReader reader;
                                    try {
                                        FileInputStream stream = new AtomicFile(file).openRead();
                                        stream.getClass();
                                        Charset charset = java.nio.charset.StandardCharsets.UTF_8;
                                        InputStreamReader streamReader = new InputStreamReader(stream, charset);
                                        reader = new BufferedReader(streamReader, 8192);
                                    } catch (Throwable e) {
                                        failure = e;
                                        break open;
                                    }
                                    String text;
                                    try {
                                        text = KotlinRuntime.readText(reader);
                                    } catch (Throwable e) {
                                        try {
                                            // closeFinally closes the reader while the read error
                                            // is kept; if closeFinally throws, that throwable is
                                            // recorded as the failure instead.
                                            kotlin.io.CloseableKt.closeFinally(reader, e);
                                            failure = e;
                                        } catch (Throwable closeError) {
                                            failure = closeError;
                                        }
                                        break open;
                                    }
                                    try {
                                        reader.close();
                                        parsed = new JSONObject(text);
                                        break read;
                                    } catch (Throwable e) {
                                        failure = e;
                                    }
                                }
                                parsed = new Failure(failure);
                            }
                            // Any failure to open, read or parse leaves object null, which leads
                            // to the file being deleted below.
                            JSONObject object = (JSONObject) (parsed instanceof Failure ? null : parsed);
                            // Only version 2 files with an expiresAt field are accepted; other
                            // files are deleted and null is returned.
                            if (object != null && object.optInt("v", 0) == 2 && object.has("expiresAt")) {
                                long expiresAt = object.optLong("expiresAt", 0L);
                                if (expiresAt < 0L || timestamp < expiresAt) {
                                    JSONObject source = object.optJSONObject("source");
                                    // A source without a non-blank url counts as missing, so the
                                    // file is deleted and null is returned instead of an unusable
                                    // source.
                                    if (source != null) {
                                        String url = source.optString("url");
                                        url.getClass();
                                        if (StringUtils.isBlank(url)) {
                                            source = null;
                                        }
                                    } else {
                                        source = null;
                                    }
                                    if (source == null) {
                                        try {
                                            new AtomicFile(file).delete();
                                        } catch (Throwable e) {
                                        }
                                    } else {
                                        // Records the modification time and size taken before
                                        // parsing, so later reads can use the index while the file
                                        // is unchanged.
                                        entries.put(file.getName(), new CacheEntry(lastModified, length, expiresAt, Objects.requireNonNull(source.toString())));
                                    }
                                    return source;
                                }
                                try {
                                    new AtomicFile(file).delete();
                                } catch (Throwable e) {
                                    error = e;
                                }
                            } else {
                                try {
                                    new AtomicFile(file).delete();
                                } catch (Throwable e) {
                                    error = e;
                                }
                            }
                        }
                    }
                    return null;
                }
                default: {
                    SubtitleLabelType entries = (SubtitleLabelType) cache.pending;
                    File directory = (File) cache.listener;
                    KotlinRuntime.throwOnFailure(result);
                    JSONObject json = (JSONObject) this.json;
                    // A blank url means nothing is written and Unit is returned.
                    String url = json.optString("url");
                    url.getClass();
                    boolean blank = StringUtils.isBlank(url);
                    Unit unit = Unit.INSTANCE;
                    if (!blank) {
                        String source = json.toString();
                        source.getClass();
                        // Wraps the source as version 2 with this timestamp as its expiry, which
                        // is the format the read label accepts.
                        String content = new JSONObject().put("v", 2).put("expiresAt", timestamp).put("source", new JSONObject(source)).toString();
                        content.getClass();
                        byte[] bytes = content.getBytes(java.nio.charset.StandardCharsets.UTF_8);
                        bytes.getClass();
                        // Payloads over 65536 bytes are skipped without a warning, and the body
                        // still returns Unit.
                        if (bytes.length <= 65536) {
                            // Failing to create the directory is the only write case that returns
                            // null instead of Unit.
                            if (!directory.isDirectory() && !directory.mkdirs()) {
                                Logger2.warn("无法创建播放地址缓存");
                                unit = null;
                            } else {
                                File cacheFile = MediaRequestCache.cacheFile(cache, request, query, keyName);
                                AtomicFile file = new AtomicFile(cacheFile);
                                FileOutputStream outputStream = file.startWrite();
                                try {
                                    outputStream.write(bytes);
                                    file.finishWrite(outputStream);
                                } catch (Exception e) {
                                    file.failWrite(outputStream);
                                    throw e;
                                }
                                // The entry uses the size and modification time taken after
                                // writing, so a following read matches it without parsing the
                                // file.
                                entries.put(cacheFile.getName(), new CacheEntry(cacheFile.lastModified(), cacheFile.length(), this.timestamp, source));
                                // size counts writes since the last check, so the directory scan
                                // runs only on every sixteenth write, and the count goes back to 0
                                // whether or not anything is pruned.
                                if (++cache.size >= 16) {
                                    File[] files = directory.listFiles();
                                    List list;
                                    if (files != null) {
                                        ArrayList jsonFiles = new ArrayList<>();
                                        list = jsonFiles;
                                        for (File candidate : files) {
                                            candidate.getClass();
                                            if (kotlin.io.FilesKt.getExtension(candidate).equals("json")) {
                                                jsonFiles.add(candidate);
                                            }
                                        }
                                    } else {
                                        list = null;
                                    }
                                    if (list == null) {
                                        list = kotlin.collections.CollectionsKt.emptyList();
                                    }
                                    // Pruning starts only above 128 JSON files. The new file is
                                    // excluded, the rest are sorted with LineTimeComparator, and
                                    // the first 127 in that order are deleted and removed from the
                                    // index. With 130 files, 129 are candidates and 127 of them
                                    // are deleted.
                                    if (list.size() > 128) {
                                        cache.size = 0;
                                        ArrayList others = new ArrayList<>();
                                        Iterator iterator = list.iterator();
                                        while (iterator.hasNext()) {
                                            Object next = iterator.next();
                                            if (!Objects2.areEqual(((File) next).getName(), cacheFile.getName())) {
                                                others.add(next);
                                            }
                                        }
                                        for (File old : (List<File>) CollectionUtils.take(CollectionUtils.sortedWith(new LineTimeComparator(14), others), 127)) {
                                            entries.remove(old.getName());
                                            new AtomicFile(old).delete();
                                        }
                                    } else {
                                        cache.size = 0;
                                    }
                                }
                            }
                        }
                    }
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
