/*
 * The plugins' source hashes (PluginManager.hashCache): a SHA-256 of each script, worked out once
 * per script text and kept.
 */
package unnamed

import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap

class SourceHashCache {
    class SourceHash(@JvmField val value: String)

    private val hashes = ConcurrentHashMap<String, SourceHash>()

    fun getOrComputeHash(plugin: PluginInfo): SourceHash = hashes.getOrPut(plugin.source) {
        SourceHash(MessageDigest.getInstance("SHA-256").digest(plugin.source.toByteArray()).joinToString("") { "%02x".format(it) })
    }
}
