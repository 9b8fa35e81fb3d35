/*
 * Tries each available quality in normalized order until one plays. For each quality it requests a
 * stream, with a 12-second limit. A result is tried only if its URL is http or https with a host
 * and no user info. Playback counts only if the ready signal completes with true within 10
 * seconds. Otherwise the player is released and the snapshot restored. The session keeps the
 * snapshot, the initialized flag and the current signal across attempts.
 */
package unnamed

import android.net.Uri
import android.util.Log
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONObject
import tv.prism.MainActivity
import java.util.concurrent.CancellationException

class QualityResolver(
    private val scope: PluginInfo,
    private val settings: Song,
    private val key: String,
    private val activity: MainActivity,
    private val holder: ErrorBox,
    private val session: PendingLoad,
    private val context: PlaybackSession,
    private val config: Song,
) {
    /**
     * Returns the accepted quality with its JSON, or null when isPlayerReady fails or every
     * quality is exhausted.
     */
    suspend fun resolve(): Pair<String, JSONObject>? {
        val blocked = activity.blockedQualities
        val status = activity.statusMessage
        for (quality in StreamQualityUtils.normalizeQualities(
            key,
            StreamQualityUtils.getAvailableQualities(scope, settings)
        )) {
            // Stops before changing the current quality once isPlayerReady fails.
            if (!isPlayerReady(activity, session)) return null
            activity.currentQuality.setValue(quality)
            // Handed to the request; afterwards its unavailable flag decides whether this quality
            // is blocked for the song.
            val contextProxy = ResultBox(0)
            val resolved: JSONObject? = try {
                // A request running past 12 seconds yields null and is handled like any failed
                // resolve.
                withTimeoutOrNull(
                    12000L,
                    StreamRequest(
                        activity,
                        scope,
                        settings,
                        quality,
                        contextProxy,
                    ),
                )
            } catch (error: ResolveFailedException) {
                val message = error.message
                // The message is stored and also shown in the status text, with a fixed suffix
                // appended.
                holder.lastError = message
                status.setValue(message + "\uff0c\u6b63\u5728\u5c1d\u8bd5\u5176\u4ed6\u97f3\u8d28\u2026")
                null
            } catch (error: UserFacingException) {
                val message = error.message
                holder.lastError = message
                status.setValue(message + "\uff0c\u6b63\u5728\u5c1d\u8bd5\u5176\u4ed6\u97f3\u8d28\u2026")
                null
            } catch (err: CancellationException) {
                throw err
            } catch (error: Exception) {
                Log.w("PrismQuality", "Resolve $quality failed: ${error.javaClass.simpleName}")
                null
            }
            // The check below also requires resolved to be non-null, so a failed request never
            // plays.
            val uri = Uri.parse(resolved?.optString("url") ?: "")
            if (resolved != null && uri.scheme in listOf("http", "https")) {
                if (!uri.host.isNullOrBlank() && uri.userInfo == null) {
                    if (!isPlayerReady(activity, session)) return null
                    // Runs once per session. The first playable stream snapshots state and cancels
                    // pending playback, and every later rejection restores that same snapshot.
                    if (!session.initialized) {
                        session.snapshot = activity.captureSnapshot(context)
                        activity.pendingPlayback?.job?.cancel()
                        activity.pendingPlayback = null
                        session.initialized = true
                    }
                    // Completed elsewhere once the player reports whether this stream plays
                    val ready = CompletableDeferred<Boolean>()
                    // Published so the player side can complete it; the finally block clears it
                    // only while it is still this attempt's signal.
                    session.readySignal = ready
                    val accepted = try {
                        activity.streamError = ""
                        val mediaItem = StreamQualityUtils.buildMediaItem(config, resolved)
                        session.player = activity.startPlayback(context, mediaItem, session.snapshot)
                        context.prepare()
                        // A timeout or a false result rejects this quality.
                        withTimeoutOrNull(10000L) { ready.await() } == true
                    } catch (err: CancellationException) {
                        throw err
                    } catch (error: Exception) {
                        // Look a few levels down the cause chain for a message meant for the user
                        val reason = generateSequence<Throwable>(error) { it.cause }
                            .take(8)
                            .filterIsInstance<UserFacingException>()
                            .firstOrNull()
                        if (reason != null) {
                            holder.lastError = reason.message
                        }
                        // Takes the HTTP status from the error or its direct cause; otherwise the
                        // log shows the exception class name.
                        val httpError = error as? HttpStatusException ?: error.cause as? HttpStatusException
                        val detail: Any = httpError?.statusCode ?: error.javaClass.simpleName
                        Log.w("PrismQuality", "Prepare $quality failed: $detail")
                        false
                    } finally {
                        if (session.readySignal === ready) {
                            session.readySignal = null
                        }
                    }
                    // Rechecked after the wait, since readiness may have changed meanwhile.
                    if (!isPlayerReady(activity, session)) return null
                    if (accepted) return Pair(quality, resolved)
                    Log.w("PrismQuality", "Rejected $quality; trying lower tier")
                    // Undoes the rejected attempt; continue skips the blocked check, so a playable
                    // but rejected quality is never blocked.
                    activity.releasePlayer(context, false)
                    activity.restoreSnapshot(session.snapshot)
                    continue
                }
            }
            // Reached after a failed or unusable resolve; the quality is added to the song's set
            // only when flagged unavailable.
            if (contextProxy.unavailable) {
                val songId = settings.id
                blocked[songId] = (blocked[settings.id] ?: emptySet()) + quality
            }
        }
        return null
    }
}
