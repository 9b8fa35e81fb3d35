/*
 * The index of the image disk cache: one CacheEntry per file in its directory (the entry's json
 * holds the file's name), least recently used first. It is read from the directory on first use
 * (and again after ready is cleared); put stores a file and drops the least recently used ones
 * beyond maxSize; evict removes an entry's file, or marks it released while a reader holds it
 * (ReferenceRelease removes it when the last one closes). Clearing the app's cache
 * flushes it and evicts every entry.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;

public final class ImageCache {
    public final File directory;
    public final long maxSize;
    public final LinkedHashMap<String, CacheEntry> entries = new LinkedHashMap<>(16, 0.75f, true);
    public boolean ready;

    public ImageCache(File directory, long maxSize) {
        this.directory = directory;
        this.maxSize = maxSize;
    }

    private void init() {
        if (ready) {
            return;
        }
        entries.clear();
        File[] files = directory.listFiles();
        if (files != null) {
            Arrays.sort(files, Comparator.comparingLong(File::lastModified));
            for (File file : files) {
                if (file.isFile() && !file.getName().endsWith(".tmp")) {
                    entries.put(file.getName(), new CacheEntry(file.lastModified(), file.length(), -1L, file.getName()));
                }
            }
        }
        ready = true;
    }

    /** The file stored under name, or null. */
    public final synchronized File get(String name) {
        init();
        CacheEntry entry = entries.get(name);
        if (entry == null || entry.released) {
            return null;
        }
        File file = new File(directory, name);
        if (!file.isFile()) {
            entries.remove(name);
            return null;
        }
        return file;
    }

    public final synchronized void put(String name, byte[] bytes) throws IOException {
        init();
        directory.mkdirs();
        File tmp = new File(directory, name + ".tmp");
        try (FileOutputStream out = new FileOutputStream(tmp)) {
            out.write(bytes);
        }
        File file = new File(directory, name);
        if (!tmp.renameTo(file)) {
            tmp.delete();
            throw new IOException("cannot store " + name);
        }
        entries.put(name, new CacheEntry(file.lastModified(), file.length(), -1L, name));
        long total = 0;
        for (CacheEntry entry : entries.values()) {
            total += entry.size;
        }
        for (CacheEntry entry : new ArrayList<>(entries.values())) {
            if (total <= maxSize) {
                break;
            }
            total -= entry.size;
            evict(entry);
        }
    }

    /** Every stored file is already complete on disk, so there is nothing pending to write. */
    public final synchronized void flush() {
    }

    public final synchronized void evict(CacheEntry entry) {
        if (entry.refCount > 0) {
            entry.released = true;
            return;
        }
        removeEntry(entry);
    }

    public final synchronized void removeEntry(CacheEntry entry) {
        new File(directory, entry.json).delete();
        entries.values().remove(entry);
    }
}
