/*
 * Stores a plugin's source text as a content-hashed .js file in a cache directory and returns the
 * hash key. A shared source-to-hash map lets known source skip encoding and hashing.
 * Base64Utils.mutex serialises the file write, the timestamp update and the bookkeeping across
 * callers, while Base64Utils.lock guards the shared maps.
 */
package unnamed

import android.util.AtomicFile
import java.io.File

class PluginScriptCacher(private val sourceText: String, private val cacheDirectory: File, private val ownerId: String) {

    suspend fun cache(): String {
        val knownHash: String? = synchronized(Base64Utils.lock) { Base64Utils.hashBySource[sourceText] }
        var scriptDigest: ByteArray? = null
        // Unseen source is encoded once here and rejected above 1 MiB; the bytes are then reused
        // for the write below.
        if (knownHash == null) {
            scriptDigest = sourceText.toByteArray(Charsets.UTF_8)
            if (scriptDigest.size > 1048576) {
                throw IllegalArgumentException("插件文件过大")
            }
        }
        val hashKey: String = knownHash ?: Base64Utils.digest(checkNotNull(scriptDigest))
        val mutex = Base64Utils.mutex
        mutex.lock()
        var cachedOk = false
        var now = 0L
        try {
            val dir = this.cacheDirectory
            if (!dir.isDirectory && !dir.mkdirs()) {
                throw IllegalStateException("无法保存插件源码")
            }
            val targetFile = File(dir, "$hashKey.js")
            if (!targetFile.isFile) {
                val content = scriptDigest ?: this.sourceText.toByteArray(Charsets.UTF_8)
                if (content.size > 0x100000) {
                    throw IllegalArgumentException("插件文件过大")
                }
                // AtomicFile writes through a temporary file, so a failed write leaves no partial
                // script at the target path.
                val opener = AtomicFile(targetFile)
                val stream = opener.startWrite()
                try {
                    stream.write(content)
                    opener.finishWrite(stream)
                    cachedOk = true
                } catch (ex: Exception) {
                    opener.failWrite(stream)
                    throw ex
                }
            }
            now = System.currentTimeMillis()
            val recencyThreshold = 3_600_000L
            // The modification time is refreshed at most once an hour; for example, a file touched
            // 30 minutes ago keeps its old time.
            if (now - targetFile.lastModified() > recencyThreshold) targetFile.setLastModified(now)
            synchronized(Base64Utils.lock) {
                Base64Utils.hashBySource[this.sourceText] = hashKey
                Base64Utils.lastAccess["${this.ownerId}/$hashKey"] = now
                val counts = Base64Utils.useCounts
                val previousCount = counts[hashKey] ?: 0
                // Each call adds one use, even when the file already existed.
                counts[hashKey] = previousCount + 1
            }
        } catch (e: Throwable) {
            // On failure the mutex is released before rethrowing; on success it stays held through
            // pruning.
            mutex.unlock(null)
            throw e
        }
        // Only a newly written script triggers cleanup of the cache directory.
        if (cachedOk) {
            try {
                Base64Utils.prune(this.cacheDirectory, now)
            } catch (_: Throwable) {
            }
        }
        mutex.unlock(null)
        return hashKey
    }
}
