/*
 * One class serves several roles, chosen by constructor, that reuse the same fields. With an Int
 * it is a counting semaphore: permits counts free slots, and the two state fields are wait queues,
 * one for playback callers and one for the rest, with playback favoured. With no arguments it
 * reference-counts a shared playback looper thread, started by the first getPlaybackLooper and
 * quit when release drops the count to zero. The remaining constructors only store a lock object,
 * a count and two data values. Counts and queues change only under lock.
 */
package unnamed

import android.os.HandlerThread
import android.os.Looper
import java.util.ArrayList
import java.util.Collections
import java.util.UUID
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive

class PlaybackPermitGate {
    val lock: Any
    var playbackState: Any?
    var otherState: Any?
    var permits: Int

    private fun queueFor(dispatcher: FetchDispatcher): MessageQueue<Any?> {
        return if (dispatcher == FetchDispatcher.PLAYBACK)
            this.playbackState as MessageQueue<Any?>
        else
            this.otherState as MessageQueue<Any?>
    }

    // Takes a permit at once if one is free, otherwise waits in the matching queue.
    suspend fun acquire(dispatcher: FetchDispatcher) {
        coroutineContext.ensureActive()
        val storeHolder = StoreHolder()
        var acquired = false
        val snapshotLock = this.lock
        synchronized(snapshotLock) {
            // A non-playback caller takes a free permit only when no playback caller is queued, so
            // queued playback waiters are never overtaken. Playback callers ignore the other
            // queue.
            if (this.permits > 0 && (dispatcher == FetchDispatcher.PLAYBACK || (this.playbackState as MessageQueue<Any?>).isEmpty())) {
                this.permits--
                acquired = true
            } else {
                this.queueFor(dispatcher).addLast(storeHolder)
            }
        }
        if (acquired) return
        try {
            storeHolder.store.await()
        } catch (error: Throwable) {
            val removed = synchronized(this.lock) {
                this.queueFor(dispatcher).remove(storeHolder)
            }
            // If the holder is no longer queued, releasePermit has already dequeued it and handed
            // it the permit. That permit is passed on rather than lost.
            if (!removed) {
                this.releasePermit()
            }
            throw error
        }
    }

    fun getBufferSize(): Int {
        // Maps the current count to a size: 2 gives 2048, 3 gives 512, and any other count gives
        // 0.
        return when (this.permits) {
            2 -> 2048
            3 -> 512
            else -> 0
        }
    }

    fun getPlaybackLooper(): Looper {
        val snapshotLock = this.lock
        synchronized(snapshotLock) {
            if (this.playbackState == null) {
                // The first caller must find no count and no leftover thread, because release
                // clears the thread and the looper together.
                check(this.permits == 0 && this.otherState == null)
                val handlerThread = HandlerThread("ExoPlayer:Playback", -16)
                this.otherState = handlerThread
                handlerThread.start()
                this.playbackState = handlerThread.looper
            }
            // Every call, including the one that starts the thread, adds one reference that a
            // matching release must drop.
            this.permits++
            return this.playbackState as Looper
        }
    }

    // Hands the permit to the next waiter, playback waiters first; returns it to the pool when none wait.
    fun releasePermit() {
        var next: StoreHolder? = null
        val snapshotLock = this.lock
        synchronized(snapshotLock) {
            val playbackQueue = this.playbackState as MessageQueue<Any?>
            next = if (playbackQueue.isEmpty()) null else playbackQueue.removeFirst() as StoreHolder?
            if (next == null) {
                val otherQueue = this.otherState as MessageQueue<Any?>
                next = if (otherQueue.isEmpty()) null else otherQueue.removeFirst() as StoreHolder?
                if (next == null) {
                    this.permits++
                }
            }
        }
        // Completion happens outside the lock, so the resumed waiter does not run while the lock
        // is held. The permit moves straight to the waiter without changing permits.
        val deferred = next?.store
        if (deferred != null) {
            deferred.complete(Unit)
        }
    }

    fun release() {
        val snapshotLock = this.lock
        synchronized(snapshotLock) {
            check(this.permits > 0)
            this.permits--
            if (this.permits == 0) {
                // Quitting the thread and clearing both fields lets a later getPlaybackLooper
                // start a fresh thread.
                val threadToQuit = this.otherState as HandlerThread?
                if (threadToQuit != null) {
                    threadToQuit.quit()
                    this.otherState = null
                    this.playbackState = null
                }
            }
        }
    }

    suspend fun <T> withPermit(dispatcher: FetchDispatcher, block: suspend () -> T): T {
        this.acquire(dispatcher)
        try {
            return block()
        } finally {
            // releasePermit in finally returns the permit whether block succeeds, fails or is
            // cancelled.
            this.releasePermit()
        }
    }

    constructor(i: Int) {
        this.lock = Any()
        // There is always at least one permit: 0 or a negative count becomes 1.
        this.permits = if (i < 1) 1 else i
        this.playbackState = MessageQueue<Any?>()
        this.otherState = MessageQueue<Any?>()
    }

    constructor() {
        this.lock = Any()
        this.permits = 0
        this.playbackState = null
        this.otherState = null
    }

    @Suppress("UNUSED_PARAMETER")
    constructor(kind: Int, name: String, count: Int, items: ArrayList<*>?, data: ByteArray?) {
        this.lock = name
        this.permits = count
        this.playbackState = if (items == null) Collections.EMPTY_LIST else Collections.unmodifiableList(items)
        this.otherState = data
    }

    constructor(uuid: UUID, count: Int, data: ByteArray?, uuids: Array<UUID>?) {
        this.lock = uuid
        this.permits = count
        this.playbackState = data
        this.otherState = uuids
    }
}
