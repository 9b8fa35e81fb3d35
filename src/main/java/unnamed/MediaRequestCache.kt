/*
 * Holds several independent roles in one class, chosen by the constructor that built it, with the
 * untyped fields read differently by each role. In the sample role, add and trimTo keep
 * timestamped buffer copies in a bounded priority queue. Equal timestamps are grouped, the
 * earliest entry goes to the listener when the queue overflows, and spent copies and holders are
 * recycled through two pools. In the cache role, the fetch methods and clearSource take one Mutex,
 * name files through cacheFile, and use a per-source generation counter so that a write started
 * before a clear is dropped. selectRoutes walks proxy configurations to build connection routes
 * and holds recently failed routes back until nothing else remains.
 */
package unnamed

import android.os.Looper
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.SocketException
import java.net.UnknownHostException
import java.util.ArrayDeque
import java.util.PriorityQueue
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONObject

@Suppress("UNCHECKED_CAST")
class MediaRequestCache {
    /**
     * Each role reads this field differently: the sample sink in add and trimTo, the cache
     * directory in the file methods, the route address in selectRoutes, a handler in post, and the
     * item array in remove.
     */
    @JvmField var listener: Any? = null
    @JvmField var dispatcher: Any? = null
    @JvmField var pool: Any? = null
    @JvmField var queue: Any? = null
    @JvmField var pending: Any? = null
    /**
     * In the sample queue this is the capacity, where -1 means unbounded and 0 sends everything
     * straight through; in selectRoutes it is the next proxy index, and in remove it is the live
     * item count.
     */
    @JvmField var size: Int = 0

    /**
     * Sets up three parallel arrays of 32 slots each, which remove shifts together.
     */
    constructor() {
        listener = arrayOfNulls<i91>(32)
        dispatcher = FloatArray(32)
        pool = ByteArray(32)
        queue = ef2()
        pending = ef2()
    }

    /**
     * size starts at -1, so the queue stays unbounded until setMaxSize is called.
     */
    constructor(listener: BufferOutputConsumer) {
        this.listener = listener
        dispatcher = ArrayDeque<ByteChunk>()
        pool = ArrayDeque<BuffersWithTimestamp>()
        queue = PriorityQueue<BuffersWithTimestamp>()
        size = -1
    }

    constructor(i: Int)

    /**
     * The cache role: play addresses kept as files in directory, one mutex for all of them, and
     * per-source generation counters and key hashes.
     */
    constructor(directory: File) {
        listener = directory
        dispatcher = Mutex()
        pool = LinkedHashMap<String, Long>()
        queue = ConcurrentHashMap<String, String>()
        pending = SubtitleLabelType(16, 0.75f, false, 0)
    }

    /**
     * Queued samples hold copies, so the caller's buffer is not kept; a TIME_UNSET timestamp or a
     * size of 0 bypasses the queue entirely.
     */
    fun add(timeUs: Long, buffer: ByteChunk) {
        val samplePool = pool as ArrayDeque<BuffersWithTimestamp>
        val sampleQueue = queue as PriorityQueue<BuffersWithTimestamp>
        if (timeUs != TIME_UNSET && size != 0) {
            // Example: with size 2 and queued timestamps 10 and 20, adding 5 goes straight to the
            // listener, while adding 30 is queued and trimTo then emits 10.
            if (size != -1 && sampleQueue.size >= size) {
                // Older than everything still queued: hand it straight on.
                val head = sampleQueue.peek()
                if (timeUs < head.o) {
                    (listener as BufferOutputConsumer).a(timeUs, buffer)
                    return
                }
            }
            val bufferPool = dispatcher as ArrayDeque<ByteChunk>
            val copy = if (bufferPool.isEmpty()) { ByteChunk() } else { bufferPool.pop() }
            copy.reset(buffer.bytesLeft())
            // The copy is sized first and then filled from offset b of the source buffer.
            System.arraycopy(buffer.data, buffer.position, copy.data, 0, copy.bytesLeft())

            // Only the most recently queued sample is checked, so the same timestamp separated by
            // another one creates a separate entry.
            val last = pending as BuffersWithTimestamp?
            if (last != null && timeUs == last.o) {
                // Same timestamp as the last queued sample: group the buffers together.
                last.n.add(copy)
                return
            }

            val sample = if (samplePool.isEmpty()) { BuffersWithTimestamp() } else { samplePool.pop() }
            require(timeUs != TIME_UNSET)
            check(sample.n.isEmpty())
            sample.o = timeUs
            sample.n.add(copy)

            sampleQueue.add(sample)
            this.pending = sample

            // The bound is enforced after insertion, so the new sample competes with the others
            // and the earliest timestamp is evicted.
            if (size != -1) {
                trimTo(size)
            }
            return
        }
        (listener as BufferOutputConsumer).a(timeUs, buffer)
    }

    /**
     * Drops a source: bumps its generation counter, forgets its in-memory entries and clears its
     * stored files.
     */
    suspend fun clearSource(source: String) {
        (dispatcher as Mutex).withLock {
            if (source.isBlank()) {
                throw IllegalArgumentException("\u672a\u9009\u62e9\u97f3\u6e90")
            }
            val counts = pool as LinkedHashMap<String, Long>
            // A missing source counts as 0, so the first clear yields 1; fetchIfCurrent calls that
            // carry the old value then skip their write.
            counts[source] = (counts[source] ?: 0L) + 1L
            val hashes = queue as ConcurrentHashMap<String, String>
            var hash = hashes[source]
            if (hash == null) {
                hash = Base64Utils.digest(source.toByteArray(Charsets.UTF_8))
                // The hash memo is shared with cacheFile and is bounded by wiping it entirely once
                // it holds more than 128 entries.
                if (hashes.size > 128) {
                    hashes.clear()
                }
                hashes[source] = hash
            }
            // This matches the names cacheFile builds, which are the key hash, a hyphen, then the
            // digest hash.
            val prefix = hash + "-"
            val iterator = (pending as MutableMap<String, Any?>).keys.iterator()
            while (iterator.hasNext()) {
                if (iterator.next().startsWith(prefix, false)) {
                    iterator.remove()
                }
            }
            // Deletion happens while the mutex is still held, so no fetch can read or write
            // between the counter bump and the cleanup.
            withContext(Dispatchers.IO) {
                (listener as File).listFiles()?.forEach { file ->
                    if (file.name.startsWith(prefix)) {
                        file.delete()
                    }
                }
            }
        }
    }

    /**
     * Polls the earliest timestamp first, emits its buffers in insertion order, and then returns
     * the buffers and the holder to their pools.
     */
    fun trimTo(size: Int) {
        val sampleQueue = queue as PriorityQueue<BuffersWithTimestamp>
        while (sampleQueue.size > size) {
            val sample = sampleQueue.poll()
            for (n in 0 until sample.n.size) {
                (listener as BufferOutputConsumer).a(sample.o, sample.n[n])
                (dispatcher as ArrayDeque<ByteChunk>).push(sample.n[n])
            }
            sample.n.clear()
            // Clearing pending when the evicted sample was the last one queued stops a later add
            // from appending to a recycled holder.
            val last = pending as BuffersWithTimestamp?
            if (last != null && last.o == sample.o) {
                pending = null
            }
            (pool as ArrayDeque<BuffersWithTimestamp>).push(sample)
        }
    }

    /**
     * Returns queue on the dispatcher handler's looper thread; any other caller is expected to be
     * on the listener handler's looper thread and gets pending.
     */
    fun getLooperQueue(): Any? {
        val looper = Looper.myLooper()
        if (looper == (dispatcher as HandlerWrapper).a.looper) {
            return queue
        }
        check(looper == (listener as HandlerWrapper).a.looper)
        return pending
    }

    /**
     * Returns true while proxies remain to be tried or postponed routes are left.
     */
    fun hasPending(): Boolean {
        // size is the index of the next proxy to try.
        return size < (pool as List<*>).size || (pending as ArrayList<*>).isNotEmpty()
    }

    /**
     * Advances size past each proxy it consumes and stops at the first proxy that yields a fresh
     * route; if none does, all postponed routes are returned at once and the postponed list is
     * emptied.
     */
    fun selectRoutes(): RouteSelection {
        if (!hasPending()) {
            throw NoSuchElementException()
        }

        val routes = ArrayList<Route>()
        val proxies = pool as List<Proxy>
        while (size < proxies.size) {
            val address = listener as RouteAddress
            if (size >= proxies.size) {
                throw SocketException("No route to " + address.h.d + "; exhausted proxy configurations: " + proxies)
            }
            val proxy = proxies[size++]
            val socketAddresses = ArrayList<InetSocketAddress>()
            // queue is replaced for every proxy, so after the call it holds only the socket
            // addresses of the last proxy tried.
            queue = socketAddresses
            val hostName: String
            val port: Int
            // An HTTP proxy is reached at its own address; direct and SOCKS use the target host
            // and port, and SOCKS leaves the name unresolved.
            if (proxy.type() != Proxy.Type.DIRECT && proxy.type() != Proxy.Type.SOCKS) {
                val proxyAddress = proxy.address()
                if (proxyAddress !is InetSocketAddress) {
                    throw IllegalArgumentException("Proxy.address() is not an InetSocketAddress: " + proxyAddress.javaClass)
                }
                val inetAddress = proxyAddress.address
                // An unresolved proxy address falls back to its host name; otherwise the literal
                // IP string is used.
                hostName = if (inetAddress == null) proxyAddress.hostName else inetAddress.hostAddress
                port = proxyAddress.port
            } else {
                val url = address.h
                hostName = url.d
                port = url.e
            }
            // Only ports 1 to 65535 pass, so 0 and 65536 are both rejected.
            if (1 > port || port >= 65536) {
                throw SocketException("No route to $hostName:$port; port is out of range")
            }
            if (proxy.type() == Proxy.Type.SOCKS) {
                socketAddresses.add(InetSocketAddress.createUnresolved(hostName, port))
            } else {
                val addresses: List<InetAddress>
                if (nm4.f.e(hostName)) {
                    addresses = listOf(InetAddress.getByName(hostName))
                } else {
                    addresses = address.a.k(hostName)
                    // An empty lookup result is an error rather than a proxy with no routes.
                    if (addresses.isEmpty()) {
                        throw UnknownHostException("${address.a} returned no addresses for $hostName")
                    }
                }
                for (inetAddress in addresses) {
                    socketAddresses.add(InetSocketAddress(inetAddress, port))
                }
            }

            // Routes that failed recently are postponed and only tried when nothing else is left.
            for (socketAddress in queue as List<InetSocketAddress>) {
                val route = Route(listener as RouteAddress, proxy, socketAddress)
                val routeDatabase = dispatcher as RouteDatabase
                val failed = synchronized(routeDatabase) {
                    (routeDatabase.n as LinkedHashSet<*>).contains(route)
                }
                if (failed) {
                    (pending as ArrayList<Route>).add(route)
                    continue
                }
                routes.add(route)
            }
            // Example: with proxies P1 and P2, where all of P1's routes failed recently, those
            // routes go to pending and P2's fresh routes are returned; pending keeps P1's routes
            // for later.
            if (routes.isNotEmpty()) {
                break
            }
        }

        if (routes.isEmpty()) {
            routes.addAll(pending as ArrayList<Route>)
            (pending as ArrayList<Route>).clear()
        }

        return RouteSelection(routes)
    }

    /**
     * The play address kept for this plugin, song and quality, or null when there is none or it
     * expired before now (CacheFileCoroutine's reader).
     */
    suspend fun lookup(plugin: PluginInfo, song: Song, quality: String, now: Long): JSONObject? {
        return (dispatcher as Mutex).withLock {
            withContext(Dispatchers.IO, CacheFileCoroutine(this, plugin, song, quality, now, null) as suspend CoroutineScope.() -> Any?) as JSONObject?
        }
    }

    /**
     * Keeps a play address until expiresAt (-1: without end), unless the plugin's cache was
     * cleared since generation was read (CacheFileCoroutine's writer).
     */
    suspend fun store(plugin: PluginInfo, song: Song, quality: String, json: JSONObject, generation: Long, expiresAt: Long) {
        (dispatcher as Mutex).withLock {
            val current = (pool as LinkedHashMap<String, Long>)[plugin.id] ?: 0L
            if (generation == current) {
                withContext(Dispatchers.IO, CacheFileCoroutine(json, expiresAt, this, plugin, song, quality, null) as suspend CoroutineScope.() -> Any?)
            }
        }
    }

    /** Forgets the play address kept for this plugin, song and quality. */
    suspend fun invalidate(plugin: PluginInfo, song: Song, quality: String) {
        (dispatcher as Mutex).withLock {
            withContext(Dispatchers.IO) {
                val file = cacheFile(this@MediaRequestCache, plugin, song, quality)
                (pending as SubtitleLabelType).remove(file.name)
                android.util.AtomicFile(file).delete()
            }
        }
    }

    suspend fun fetchJson(config: PluginInfo, track: Song, name: String, maxAge: Long): JSONObject? {
        return (dispatcher as Mutex).withLock {
            withContext(Dispatchers.IO) {
                val file = cacheFile(this@MediaRequestCache, config, track, name)
                // Age is measured from the modification time, which fetchIfCurrent sets to
                // savedAt; with maxAge 60000, a file aged 90 seconds yields null.
                if (!file.isFile || System.currentTimeMillis() - file.lastModified() > maxAge) {
                    null
                } else {
                    JSONObject(file.readText())
                }
            }
        }
    }

    /**
     * Stores the text under the file name, whose key-hash prefix is what clearSource matches when
     * it forgets entries.
     */
    suspend fun fetchRaw(config: PluginInfo, track: Song, name: String) {
        (dispatcher as Mutex).withLock {
            withContext(Dispatchers.IO) {
                val file = cacheFile(this@MediaRequestCache, config, track, name)
                if (file.isFile) {
                    (pending as MutableMap<String, Any?>)[file.name] = file.readText()
                }
            }
        }
    }

    companion object {
        // Timestamps with this value are passed on without reordering.
        private const val TIME_UNSET = -9223372036854775807L

        /**
         * All files of one source share the hashed source key as name prefix.
         */
        @JvmStatic
        fun cacheFile(cache: MediaRequestCache, config: PluginInfo, track: Song, name: String): File {
            val content = config.source
            // Content hashes are memoized under Base64Utils.lock, so each distinct content string is
            // hashed once.
            val contentHash = synchronized(Base64Utils.lock) {
                var hash = Base64Utils.hashBySource[content]
                if (hash == null) {
                    hash = Base64Utils.digest(content.toByteArray(Charsets.UTF_8))
                    Base64Utils.hashBySource[content] = hash
                }
                hash
            }
            // The NUL separator keeps the parts apart, so moving text from one part into the next
            // changes the digest input.
            val digest = listOf(
                config.id,
                contentHash,
                config.variables.toString(),
                track.key,
                name
            ).joinToString("\u0000")
            val directory = cache.listener as File
            val key = config.id
            val hashes = cache.queue as ConcurrentHashMap<String, String>
            var keyHash = hashes[key]
            if (keyHash == null) {
                keyHash = Base64Utils.digest(key.toByteArray(Charsets.UTF_8))
                if (hashes.size > 128) {
                    hashes.clear()
                }
                hashes[key] = keyHash
            }
            val filename = keyHash + "-" + Base64Utils.digest(digest.toByteArray(Charsets.UTF_8)) + ".json"
            return File(directory, filename)
        }
    }

    /**
     * Shifts all three parallel arrays left over the removed slot, nulls the vacated last item
     * slot and decrements size. Example: with size 3, removing index 0 moves slots 1 and 2 down to
     * 0 and 1 and clears slot 2.
     */
    fun remove(item: i91) {
        val idx = (listener as Array<i91?>).indexOf(item)
        if (idx >= 0) {
            val items = listener as Array<i91?>
            val next = idx + 1
            items.copyInto(items, idx, next, size)
            val count = size
            (listener as Array<i91?>)[count - 1] = null
            val values = dispatcher as FloatArray
            System.arraycopy(values, next, values, idx, count - next)
            val flags = pool as ByteArray
            flags.copyInto(flags, idx, next, size)
            size--
        }
    }

    /**
     * A value read here and later passed to fetchIfCurrent is stored only if no clearSource ran in
     * between.
     */
    suspend fun getCount(source: String): Long {
        return (dispatcher as Mutex).withLock {
            (pool as LinkedHashMap<String, Long>)[source] ?: 0L
        }
    }

    fun post(runnable: Runnable) {
        val handler = listener as HandlerWrapper
        // The runnable is silently dropped when the handler's looper thread has died.
        if (!handler.a.looper.thread.isAlive) {
            return
        }
        handler.e(runnable)
    }

    /**
     * Lowering the limit evicts at once through trimTo; a limit of 0 empties the queue and makes
     * add pass everything straight through.
     */
    fun setMaxSize(x: Int) {
        check(x >= 0)
        size = x
        trimTo(x)
    }

    fun setValue(value: Any?) {
        val previous = queue
        queue = value
        // The side effects run only when the value differs by equals, and value must then be an
        // Int.
        if (previous != value) {
            val player = (pool as lt0).o
            val intValue = value as Int
            player.v1()
            player.l.t.b(40, intValue, 0).b()
            player.m.f(21, tb0(intValue, 2))
        }
    }

    /**
     * Stores the result only if the source was not cleared since the request started.
     */
    suspend fun fetchIfCurrent(config: PluginInfo, track: Song, name: String, json: JSONObject, generation: Long, savedAt: Long) {
        (dispatcher as Mutex).withLock {
            // The check and the write share the mutex with clearSource, so a clear cannot land
            // between them.
            val current = (pool as LinkedHashMap<String, Long>)[config.id] ?: 0L
            if (generation == current) {
                withContext(Dispatchers.IO) {
                    val file = cacheFile(this@MediaRequestCache, config, track, name)
                    file.writeText(json.toString())
                    file.setLastModified(savedAt)
                }
            }
        }
    }
}
