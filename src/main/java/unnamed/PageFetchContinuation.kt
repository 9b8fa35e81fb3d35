/*
 * Bundles twelve unrelated suspending bodies into one class, and kind chooses which body s runs. j
 * is the entry point: it calls q to build a fresh instance for the given completion, copying owner
 * and input (for kinds 5 and 10 it puts the passed value into owner), then runs s on that copy.
 * For each kind, s is a resumable state machine. label records the resume point and is set before
 * each suspending call; the suspended marker is returned upward, so a later resume re-enters s at
 * the next step. Kind 0 is the exception: it never suspends, blocks on an HTTP download and reuses
 * label as its byte limit.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

import kotlinx.coroutines.Job

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import kotlin.coroutines.Continuation

import android.view.View
import org.json.JSONArray
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.ArrayList

class PageFetchContinuation : SuspendLambda, Callback2 {
    /**
     * Selects the body in q and s; every value not matched by q is rebuilt as kind 11, the
     * view-tag body.
     */
    val kind: Int
    /**
     * Receiver of the work for most kinds; kinds 5 and 10 instead keep the value passed to j here,
     * which is why it is mutable.
     */
    var owner: Any? = null
    /**
     * Second argument per kind, cast back to its real type in q and s; a kind paired with the
     * wrong input type fails with ClassCastException there.
     */
    val input: Any?
    var label: Int = 0

    /**
     * Kind 0 only: the byte limit is parked in label, so q must copy it through and s must never
     * advance it.
     */
    constructor(manager: PluginManager, url: String, limit: Int, completion: Continuation<*>?) : super(2, completion) {
        this.kind = 0
        this.owner = manager
        this.input = url
        this.label = limit
    }

    /**
     * Used for kinds 5 and 10, whose owner is filled in by q after construction.
     */
    constructor(input: Any?, completion: Continuation<*>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.input = input
    }

    /**
     * General form for the other kinds; label starts at 0, so every copy made by q begins at its
     * first step.
     */
    constructor(owner: Any?, input: Any?, completion: Continuation<*>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.owner = owner
        this.input = input
    }

    /**
     * Both branches build a copy and start it with the unit value; kind 10 only skips the cast of
     * value to CoroutineScope, so it accepts any value to send.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        val unit = Unit
        when (this.kind) {
            10 -> return (create(completion as Continuation<*>, value) as PageFetchContinuation).invokeSuspend(unit)
            else -> return (create(completion as Continuation<*>, value as CoroutineScope?) as PageFetchContinuation).invokeSuspend(unit)
        }
    }

    /**
     * Each call returns a new instance, so the state that s writes into label and owner stays in
     * the copy and this instance can be started again.
     */
    override fun create(completion: Continuation<*>, value: Any?): Continuation<*> {
        when (this.kind) {
            0 -> {
                return PageFetchContinuation(this.owner as PluginManager, this.input as String, this.label, completion)
            }
            1 -> {
                return PageFetchContinuation(this.owner as PluginManager, this.input as ArrayList<*>, completion, 1)
            }
            2 -> {
                return PageFetchContinuation(this.owner as Helper, this.input as Config, completion, 2)
            }
            3 -> {
                return PageFetchContinuation(this.owner as fk4, this.input as LibraryState, completion, 3)
            }
            4 -> {
                return PageFetchContinuation(this.owner as AnimationState<Any?, Any?>, this.input as String, completion, 4)
            }
            5 -> {
                // Kind 5 keeps only the block; the scope value given to j becomes owner and is
                // later handed to the block.
                val cont = PageFetchContinuation(this.input as Callback2, completion, 5)
                cont.owner = value
                return cont
            }
            6 -> {
                return PageFetchContinuation(this.owner as tm0, this.input as Gesture, completion, 6)
            }
            7 -> {
                return PageFetchContinuation(this.owner as SourceItem, this.input as DelegatingState, completion, 7)
            }
            8 -> {
                return PageFetchContinuation(this.owner as PlaybackFacade, this.input as PluginInfo, completion, 8)
            }
            9 -> {
                return PageFetchContinuation(this.owner as Job, this.input as MutexDensity, completion, 9)
            }
            10 -> {
                val cont = PageFetchContinuation(this.input as FetchGroup, completion, 10)
                cont.owner = value
                return cont
            }
            else -> {
                // Any kind not matched above, including 11, is rebuilt as kind 11.
                return PageFetchContinuation(this.owner as StateHolder2, this.input as View, completion, 11)
            }
        }
    }

    /**
     * Each branch first hands the incoming data to zo3.m before using it, and an unexpected label
     * logs through Logger2.fail and yields null.
     */
    override fun invokeSuspend(data: Any?): Any? {
        val unit: Any = Unit
        val suspended = COROUTINE_SUSPENDED
        when (this.kind) {
            0 -> {
                KotlinRuntime.throwOnFailure(data)
                try {
                    // This branch never returns the suspended marker; the request runs to
                    // completion on whatever thread calls s.
                    val client = (this.owner as PluginManager).throttler.value as sm2
                    val builder = fz(5)
                    builder.A(this.input as String)
                    builder.t("User-Agent", "PrismTV/1.0")
                    val request = builder.l()
                    val response = ak3(client, request).e()
                    // use closes the response even when query throws for a bad status, a missing
                    // body or oversized content.
                    return response.use { query(it) }
                } catch (e: SocketTimeoutException) {
                    // Only timeouts are turned into an IOException with a user-facing message;
                    // every other failure propagates unchanged.
                    throw IOException("下载超时，请检查电视网络或更换音源地址", e)
                }
            }
            1 -> {
                when (this.label) {
                    0 -> {
                        KotlinRuntime.throwOnFailure(data)
                        val manager = this.owner as PluginManager
                        val list = this.input as ArrayList<*>
                        // label is set before the call so that, if processList suspends, the
                        // resume lands in branch 1 and does not process the list a second time.
                        this.label = 1
                        if (PluginManager.processList(manager, list, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> KotlinRuntime.throwOnFailure(data)
                    else -> {
                        Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return unit
            }
            2 -> {
                when (this.label) {
                    0 -> {
                        KotlinRuntime.throwOnFailure(data)
                        val frame = DispatchingFunction(16)
                        this.label = 1
                        // Waits for one frame on the clock from clockOf; the Config is bound to
                        // the Helper only after that frame callback.
                        if (ComposeUtils.clockOf(this.o).withFrame(frame, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> KotlinRuntime.throwOnFailure(data)
                    else -> {
                        Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                ConfigBinding.bind(this.input as Config, this.owner as Helper)
                return unit
            }
            3 -> {
                val input = this.input as LibraryState
                val completed: Any?
                if (this.label != 0) {
                    if (this.label != 1) {
                        Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    KotlinRuntime.throwOnFailure(data)
                    // On resume, the Boolean produced by runWith arrives as data.
                    completed = data
                } else {
                    KotlinRuntime.throwOnFailure(data)
                    val pair = this.owner as fk4
                    val target = pair.n as Action3
                    val min = (pair.o as Number).toInt()
                    this.label = 1
                    // runWith returns either the suspended marker or, directly, the Boolean result
                    // that is tested below.
                    completed = ComposeUtils2.runWith(target, PlayerStateCollector(input, min, null, 1), this)
                    if (completed === suspended) {
                        return suspended
                    }
                }
                // fall back to the second target only when the first one is not taken
                if (!(completed as Boolean) && !ComposeUtils2.tryInvoke(input.primary)) {
                    ComposeUtils2.tryInvoke(input.fallback)
                }
                return unit
            }
            4 -> {
                when (this.label) {
                    0 -> {
                        KotlinRuntime.throwOnFailure(data)
                        val theme = this.owner as AnimationState<Any?, Any?>
                        // Example: an input that j84.H matches against "heart" snaps to 0.96, any
                        // other input to 0.93; both then spring back to 1.0.
                        val scale = if (StringChecks.startsWith(this.input as String, "heart", false)) 0.96f else 0.93f
                        this.label = 1
                        if (theme.snapTo(this, scale) === suspended) {
                            return suspended
                        }
                    }
                    1 -> KotlinRuntime.throwOnFailure(data)
                    // Label 2 means the spring-back has finished, so nothing is left to do.
                    2 -> {
                        KotlinRuntime.throwOnFailure(data)
                        return unit
                    }
                    else -> {
                        Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val theme = this.owner as AnimationState<Any?, Any?>
                val anim = nn.U(0.6f, 400.0f, null, 4)
                // Setting label 2 before animateTo makes the resume go straight to the finished
                // branch instead of snapping again.
                this.label = 2
                if (AnimationState.animateTo(theme, 1.0f, anim, null, this, 12) !== suspended) {
                    return unit
                }
                return suspended
            }
            5 -> {
                when (this.label) {
                    0 -> {
                        KotlinRuntime.throwOnFailure(data)
                        val scope = this.owner as CoroutineScope?
                        val block = this.input as Callback2
                        this.label = 1
                        // The wrapped block receives this instance as its completion, so its
                        // result resumes this body in branch 1.
                        if (block.invoke(scope, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> KotlinRuntime.throwOnFailure(data)
                    else -> {
                        Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return unit
            }
            6 -> {
                when (this.label) {
                    0 -> {
                        KotlinRuntime.throwOnFailure(data)
                        val delta = this.owner as tm0
                        var sign = 1.0f
                        // When delta.b is set, both components are flipped.
                        if (delta.b) {
                            sign = -1.0f
                        }
                        val target = (this.input as Gesture).scroller
                        // two floats packed into one long, both scaled by the sign
                        val packed = delta.a
                        // Example: packed holds x = 2.0 in the high 32 bits and y = -3.0 in the
                        // low 32; with b set they become -2.0 and 3.0 and are repacked in the same
                        // order.
                        val x = Float.fromBits((packed shr 32).toInt()) * sign
                        val y = Float.fromBits((packed and 0xffffffffL).toInt()) * sign
                        // The mask on y stops a negative y bit pattern from sign-extending into
                        // the high half and overwriting x.
                        val scaled = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
                        this.label = 1
                        if (target.dispatch(scaled, false, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> KotlinRuntime.throwOnFailure(data)
                    else -> {
                        Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return unit
            }
            7 -> {
                when (this.label) {
                    0 -> {
                        KotlinRuntime.throwOnFailure(data)
                        val source = this.owner as SourceItem
                        val collector = StateCollector(this.input as DelegatingState, 1)
                        this.label = 1
                        // This body returns unit only after collect has finished, either directly
                        // or through the resume in branch 1.
                        if (source.collect(collector, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> KotlinRuntime.throwOnFailure(data)
                    else -> {
                        Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return unit
            }
            8 -> {
                val info = this.input as PluginInfo
                val facade = this.owner as PlaybackFacade
                // track is read on every entry, including a resume, although only the first step
                // uses it.
                val track = facade.track
                var found: Any?
                if (this.label != 0) {
                    if (this.label == 1) {
                        KotlinRuntime.throwOnFailure(data)
                        found = data
                    } else {
                        Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                        // Unlike the other kinds, the invalid-label path falls through and returns
                        // null through found.
                        found = null
                    }
                } else {
                    KotlinRuntime.throwOnFailure(data)
                    val client = facade.services.client
                    val endpoint = info.endpoint
                    val options = info.options
                    // The search arguments are, in order, title and artist joined by a space, the
                    // number 1 and "music"; for example, title A and artist B give ["A
                    // B",1,"music"].
                    val query = JSONArray().put(track.title() + " " + track.artist()).put(1).put("music")
                    val id = info.id
                    this.label = 1
                    // Whatever request returns, either the suspended marker or the search result,
                    // becomes the value of this body; on resume the result arrives as data.
                    found = PluginServiceClient.request(client, endpoint, options, "search", query, id, 0L, FetchDispatcher.PLAYBACK, this, 32)
                    if (found === suspended) {
                        found = suspended
                    }
                }
                return found
            }
            9 -> {
                when (this.label) {
                    0 -> {
                        KotlinRuntime.throwOnFailure(data)
                        val job = this.owner as Job
                        this.label = 1
                        // The job must complete before the mutex wait begins; the two waits run
                        // strictly one after the other.
                        if (job.awaitCompletion(this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> KotlinRuntime.throwOnFailure(data)
                    // Label 2 means awaitRelease has already finished, so the body only returns.
                    2 -> {
                        KotlinRuntime.throwOnFailure(data)
                        return unit
                    }
                    else -> {
                        Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                this.label = 2
                if ((this.input as MutexDensity).awaitRelease(this) !== suspended) {
                    return unit
                }
                return suspended
            }
            10 -> {
                when (this.label) {
                    0 -> {
                        KotlinRuntime.throwOnFailure(data)
                        val value = this.owner
                        val group = this.input as FetchGroup
                        this.label = 1
                        // The value taken from owner is what gets sent, and it is never cast.
                        if (group.send(value, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> KotlinRuntime.throwOnFailure(data)
                    else -> {
                        Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return unit
            }
            else -> {
                val holder = this.owner as StateHolder2
                val view = this.input as View
                val state = this.label
                if (state != 0 && state != 1) {
                    Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                if (state == 0) {
                    KotlinRuntime.throwOnFailure(data)
                }
                // the view tag is cleared once the work ends or fails, not while it is suspended
                try {
                    if (state == 1) {
                        KotlinRuntime.throwOnFailure(data)
                    } else {
                        this.label = 1
                        // Runs the Channel5 work on the holder's context; any throw, including one
                        // from this call, reaches the catch, which clears the tag before
                        // rethrowing.
                        val done = ContextRunner.run(holder.context, Channel5(2, null, 0), this)
                        if ((if (done !== suspended) unit else done) === suspended) {
                            return suspended
                        }
                    }
                } catch (e: Throwable) {
                    // The tag is cleared only while ViewTags.getOwner still reports this holder; a
                    // view reporting another owner keeps its tag.
                    if (ViewTags.getOwner(view) === holder) {
                        view.setTag(2131099692, null)
                    }
                    throw e
                }
                // Normal completion applies the same ownership check, while a suspended return
                // skips both clearings.
                if (ViewTags.getOwner(view) === holder) {
                    view.setTag(2131099692, null)
                }
                return unit
            }
        }
    }

    /**
     * Reads the whole body into memory under the byte limit kept in label and returns it as text.
     */
    private fun query(response: to3): String {
        if (!response.c()) {
            // Any response whose c() check fails becomes an error carrying response.q after "HTTP
            // ".
            throw IllegalStateException("HTTP " + response.q)
        }
        val body = response.t
        if (body == null) throw IllegalStateException("空响应")
        val limit = this.label
        // A body whose b() exceeds the limit is refused before anything is read; the read loop
        // below still enforces the same limit on its own.
        if (body.b() > limit.toLong()) {
            // The message shows the limit in whole KiB by integer division: a 1048576-byte limit
            // reads as 1024 KiB, and 1500 bytes as 1.
            throw IllegalArgumentException("文件过大（上限 ${limit / 1024} KiB）")
        }
        val localBuffer = body.g().O().use { buffered ->
            val os = ByteArrayOutputStream()
            // Reading in 8192-byte chunks keeps each read bounded while the running total is
            // capped.
            val array = ByteArray(8192)
            while (true) {
                val len = buffered.read(array)
                if (len < 0) break
                // The check comes before each write, so exactly limit bytes are accepted: with
                // limit 10, reads of 8 and 2 pass and one more byte throws.
                if (os.size() + len > limit) throw IllegalArgumentException("文件过大（上限 ${limit / 1024} KiB）")
                os.write(array, 0, len)
            }
            os.toByteArray()
        }
        // The bytes are decoded with charset gx.a, and the text is passed with U+FEFF, the byte
        // order mark, to c84.a0.
        return StringUtils.removePrefix(String(localBuffer, Charsets.UTF_8), "\ufeff")
    }
}
