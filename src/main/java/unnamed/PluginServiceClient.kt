/*
 * Runs plugin functions in a separate service over Messenger IPC and turns each JSON reply into a
 * value or an error. callPlugin and executeCall pick a worker count and wait for a permit of a
 * PlaybackPermitGate (playback calls first). invokeRemote then connects through ensureConnected,
 * sends a request (pluginCall) tagged with a fresh id and waits for the reply handler to complete
 * the matching deferred. The messenger, bind
 * count, pending connection and pending replies are only read and written on the main thread, so
 * they need no locks: the main-looper handler, the service callbacks and the
 * withContext(Dispatchers.Main) block all run there. executeCall adds paging, with all pages
 * sharing one time budget.
 */
package unnamed

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.os.SystemClock
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import org.json.JSONArray
import org.json.JSONObject
import tv.prism.sources.PluginService

/**
 * 插件调用客户端：封装跨进程调用流程。
 */
class PluginServiceClient(private val context: Context) {
    private val replyFilePattern = Regex("^ipc_reply_[0-9a-fA-F-]+\\.json$")

    private val primaryDispatcher by lazy { Dispatchers.Default }
    private val fallbackDispatcher by lazy { Dispatchers.Main.immediate }

    @JvmField
    internal var serviceMessenger: Messenger? = null

    @JvmField
    internal var connectionDeferred: CompletableDeferred<Messenger>? = null

    @JvmField
    internal var boundCount: Int = 0

    @JvmField
    internal val pendingReplies = mutableMapOf<String, CompletableDeferred<String?>>()

    /**
     * Replies arrive on the main looper and go to MessageHandler's client side, which completes
     * the deferred waiting under the reply's id with the inline result or the result file's text.
     */
    internal val replyMessenger: Messenger = Messenger(Handler(Looper.getMainLooper(), MessageHandler(3, this)))

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            val messenger = Messenger(service)
            serviceMessenger = messenger
            // The count grows on every connect, and ensureConnected treats any count above zero,
            // together with a messenger, as a live binding.
            boundCount += 1
            connectionDeferred?.complete(messenger)
        }

        // After the service dies this unbinds, zeroes the count and drops the pending connection,
        // so the next ensureConnected starts a fresh bindService.
        override fun onServiceDisconnected(name: ComponentName?) {
            serviceMessenger = null
            // 强制释放所有连接
            if (boundCount > 0) {
                try {
                    context.unbindService(this)
                } catch (_: Throwable) {
                    // 忽略解绑错误
                }
                boundCount = 0
            }
            connectionDeferred = null
        }
    }

    private var workerPool: PlaybackPermitGate = PlaybackPermitGate(3)
    private var workerPoolSize: Int = 3

    /**
     * The current pool is reused while the size matches. A different size swaps in a new
     * gate under the client's lock, and callers that already hold the old pool keep using
     * it.
     */
    private fun getWorkerPool(size: Int): PlaybackPermitGate {
        return synchronized(this) {
            if (size != workerPoolSize) {
                workerPool = PlaybackPermitGate(size)
                workerPoolSize = size
            }
            workerPool
        }
    }

    private val callCounters = ConcurrentHashMap<String, AtomicLong>()

    internal fun getCallCount(pluginId: String): Long {
        // An id that was never counted reads as 0.
        return callCounters[pluginId]?.get() ?: 0L
    }

    fun incrementCallCount(pluginId: String) {
        // Blank ids are never counted. AtomicLong counters in a ConcurrentHashMap let increments
        // from several threads add up.
        if (pluginId.isBlank()) return
        val counter = callCounters.getOrPut(pluginId) { AtomicLong(0) }
        counter.incrementAndGet()
    }

    /**
     * The default timeout is 180 s for importMusicSheet and importPlaylist and 35 s for every
     * other function, and the dispatcher is chosen by function name.
     */
    suspend fun callPlugin(
        pluginCode: String,
        pluginInfo: JSONObject,
        funcName: String,
        arguments: JSONArray = JSONArray(),
        pluginId: String = "",
        timeoutMs: Long = if (funcName == "importMusicSheet" || funcName == "importPlaylist") 180_000L else 35_000L,
        priority: FetchDispatcher = PluginCallDispatchers.dispatcherFor(funcName),
    ): Any? {
        val prefs = context.getSharedPreferences("plugins", Context.MODE_PRIVATE)
        var workers = prefs.getInt("workers", 0)
        // A stored value of 1 to 4 is used as is. Anything else, including the default 0 when the
        // key is missing, is derived from core count and memory class. Example: 8 cores with
        // memoryClass 256 fail the first branch (256 < 384) and match the second, giving 3
        // workers.
        if (workers !in 1..4) {
            val actManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val memClass = actManager.memoryClass
            val cores = Runtime.getRuntime().availableProcessors()
            workers = when {
                cores >= 8 && memClass >= 384 -> 4
                cores >= 6 && memClass >= 256 -> 3
                cores >= 2 && memClass >= 128 -> 2
                else -> 1
            }
        }

        val trackCalls = pluginId.isNotBlank() && funcName != "clearCookies"
        val startCount = if (trackCalls) getCallCount(pluginId) else 0L

        // The pool is looked up by this size, so changing the stored setting between calls
        // replaces the pool.
        return getWorkerPool(workers).withPermit(priority) {
            refreshSource(trackCalls, pluginId, startCount, pluginCode, pluginInfo, funcName, arguments, timeoutMs, workers)
        }
    }

    internal suspend fun invokeRemote(
        pluginCode: String,
        pluginInfo: JSONObject,
        funcName: String,
        arguments: JSONArray,
        pluginId: String,
        timeoutMs: Long,
        workers: Int,
    ): Any? {
        // Both are serialized before the switch to the main thread, so building the strings stays
        // off it.
        val pluginJson = pluginInfo.toString()
        val argumentsJson = arguments.toString()

        // Connecting, registering the id and sending happen on Main, the same thread that runs
        // the reply handler and the service callbacks.
        val jsonResponse = withContext(Dispatchers.Main) {
            pluginCall(timeoutMs, pluginCode, pluginJson, funcName, argumentsJson, pluginId, workers).orEmpty()
        }

        // 大响应在后台线程解析
        val response = if (jsonResponse.length <= 4096) {
            // Replies of up to 4096 characters are parsed on the current thread, which avoids a
            // context switch for small payloads.
            JSONObject(jsonResponse)
        } else {
            withContext(Dispatchers.Default) {
                JSONObject(jsonResponse)
            }
        }

        // When ok is true the result is value, or null when value is missing or JSON null.
        // Otherwise error() throws IllegalStateException with the reply's error text or the
        // default message.
        if (response.optBoolean("ok")) {
            return if (response.isNull("value")) {
                null
            } else {
                response.get("value")
            }
        }
        error(response.optString("error", "插件执行失败"))
    }

    /**
     * Loads the requested page and then lets PluginUtils.loadPluginPage fetch further pages. Every
     * page uses the same pool, dispatcher and worker count, sends an empty plugin object, and
     * draws on one time budget.
     */
    suspend fun executeCall(
        plugin: PluginInfo,
        funcName: String,
        page: Int,
        variables: String,
        requestTimeoutMs: Long,
        argumentsForPage: (Int) -> JSONArray,
    ): Any? {
        val prefs = context.getSharedPreferences("plugins", Context.MODE_PRIVATE)
        var workers = prefs.getInt("workers", 0)
        if (workers !in 1..4) {
            val actManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val memClass = actManager.memoryClass
            val cores = Runtime.getRuntime().availableProcessors()
            workers = when {
                cores >= 8 && memClass >= 384 -> 4
                cores >= 6 && memClass >= 256 -> 3
                cores >= 2 && memClass >= 128 -> 2
                else -> 1
            }
        }

        val pool = getWorkerPool(workers)
        val dispatcher = PluginCallDispatchers.dispatcherFor(funcName)
        val trackCalls = plugin.id.isNotBlank() && funcName != "clearCookies"
        val startCount = if (trackCalls) getCallCount(plugin.id) else 0L

        // 首次请求开始时记录截止时间，后续分页共享剩余时间
        var deadline = 0L
        val firstPage = pool.withPermit(dispatcher) {
            // The deadline is set when the first job starts running, so time spent queued in the
            // pool is not charged to the budget. Example: with requestTimeoutMs 20000 and a first
            // page taking 6000 ms, about 14000 ms remain for later pages.
            deadline = SystemClock.elapsedRealtime() + requestTimeoutMs
            refreshSource(trackCalls, plugin.id, startCount,
                plugin.source,
                JSONObject(),
                funcName,
                argumentsForPage(page),
                requestTimeoutMs,
                workers,
            ) as JSONObject
        }

        // The value is floored at 1 ms, so the wait handed on stays positive even after the budget
        // is spent.
        val safeWaitMs = (deadline - SystemClock.elapsedRealtime()).coerceAtLeast(1L)

        return PluginUtils.loadPluginPage(page, variables, firstPage, safeWaitMs) { nextPage ->
            pool.withPermit(dispatcher) {
                // Each later page works out its remaining time when it starts, with the same 1 ms
                // floor.
                refreshSource(trackCalls, plugin.id, startCount,
                    plugin.source,
                    JSONObject(),
                    funcName,
                    argumentsForPage(nextPage),
                    (deadline - SystemClock.elapsedRealtime()).coerceAtLeast(1L),
                    workers,
                ) as JSONObject
            }
        }
    }

    /**
     * Returns the live messenger if there is one. Otherwise it joins the connection already in
     * progress or starts a new one, so concurrent callers share one deferred and one bindService
     * per attempt.
     */
    internal suspend fun ensureConnected(): Messenger {
        val current = serviceMessenger
        if (current != null && boundCount > 0) {
            return current
        }
        val deferred = connectionDeferred ?: CompletableDeferred<Messenger>().also { created ->
            connectionDeferred = created
            // A false return means the bind was refused and onServiceConnected will not run, so
            // the deferred fails at once instead of waiting out the timeout.
            if (!context.bindService(Intent(context, PluginService::class.java), serviceConnection, Context.BIND_AUTO_CREATE)) {
                created.completeExceptionally(IllegalStateException("无法启动插件服务"))
            }
        }
        try {
            return withTimeout(15_000L) {
                deferred.await()
            }
        } catch (error: Throwable) {
            // 超时或绑定失败时重置连接，普通取消则保留
            if ((error !is CancellationException || error is TimeoutCancellationException) &&
                connectionDeferred === deferred
            ) {
                // The reset happens only if the failed deferred is still the current one, so a
                // newer attempt started in the meantime is left alone. Errors from unbindService
                // are swallowed because the connection may never have been registered.
                connectionDeferred = null
                serviceMessenger = null
                boundCount = 0
                try {
                    context.unbindService(serviceConnection)
                } catch (_: Throwable) {
                }
            }
            throw error
        }
    }

    internal fun sendCancelMessage(requestId: String) {
        // This is best effort: it does nothing without a messenger, swallows send errors, and the
        // message carries only the request id.
        val messenger = serviceMessenger ?: return
        try {
            val message = Message.obtain(null, 3)
            val bundle = Bundle()
            bundle.putString("id", requestId)
            message.data = bundle
            messenger.send(message)
        } catch (_: Throwable) {
        }
    }

    /** Writes a plugin source to the shared source folder and gives its hash (see Base64Utils). */
    internal suspend fun hashSource(pluginCode: String): String =
        PluginScriptCacher(pluginCode, Base64Utils.sourceDir(context), context.packageName).cache()

    companion object {
        @JvmField
        val threadPool: ExecutorService = Executors.newCachedThreadPool()
    }
}
