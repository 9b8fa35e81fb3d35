/*
 * Plugin sources travel between PluginServiceClient and PluginService as files named by the
 * SHA-256 of their text, in one folder of the app's cache: the client writes a source once
 * (PluginScriptCacher) and sends only its hash, and the service reads it back by that hash. The
 * maps here remember the hash of each known source, when an owner last used it and how many
 * calls use it now; lock guards them and mutex serialises the file writes. prune drops files
 * that no call uses and that were not used for a week. encode(bytes) is Base64 without line
 * breaks, used in worker keys.
 */
package unnamed;

import android.content.Context;
import android.util.Base64;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

public final class Base64Utils {
    public static final Object lock = new Object();
    public static final HashMap<String, String> hashBySource = new HashMap<>();
    public static final HashMap<String, Long> lastAccess = new HashMap<>();
    public static final HashMap<String, Integer> useCounts = new HashMap<>();
    public static final Mutex mutex = MutexKt.Mutex(false);
    /** How long a source file no call uses is kept after its last use. */
    public static final long KEEP_MS = 7L * 24 * 3600 * 1000;

    private Base64Utils() {
    }

    public static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    public static File sourceDir(Context context) {
        return new File(context.getCacheDir(), "plugin-sources");
    }

    /** The plugin source stored under hash, as text. */
    public static String encode(Context context, String hash) throws IOException {
        if (!hash.matches("[0-9a-f]{64}")) {
            throw new IllegalArgumentException("插件源码标识无效");
        }
        File file = new File(sourceDir(context), hash + ".js");
        if (!file.isFile()) {
            throw new FileNotFoundException("插件源码不存在");
        }
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    public static String digest(byte[] bytes) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(bytes);
            StringBuilder out = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                out.append(Character.forDigit((b >> 4) & 15, 16)).append(Character.forDigit(b & 15, 16));
            }
            return out.toString();
        } catch (NoSuchAlgorithmException impossible) {
            throw new AssertionError(impossible);
        }
    }

    /** Ends one call's use of the source stored under hash. */
    public static void release(String hash) {
        synchronized (lock) {
            Integer count = useCounts.get(hash);
            if (count == null || count <= 1) {
                useCounts.remove(hash);
            } else {
                useCounts.put(hash, count - 1);
            }
        }
    }

    public static void prune(File dir, long now) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName();
            if (!name.endsWith(".js")) {
                continue;
            }
            String hash = name.substring(0, name.length() - 3);
            synchronized (lock) {
                if (useCounts.containsKey(hash) || now - file.lastModified() < KEEP_MS) {
                    continue;
                }
                file.delete();
                hashBySource.values().remove(hash);
            }
        }
    }
}
