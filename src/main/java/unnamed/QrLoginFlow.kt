/*
 * Drives a QR-code login against a source through PluginServiceClient: it requests a login session, shows
 * the returned code as a bitmap, then polls that session until it is confirmed, rejected, expired
 * or unreadable. All progress goes out through the injected MutableState holders for bitmap, hint, status,
 * result and message, which run resets first so an earlier attempt never lingers. The companion
 * helpers turn a response into a bitmap and a deadline, and the deadline field is shared by the
 * first request and by QR rotations during polling. On confirmation the returned variables go to
 * saveLoginInfo with the parent scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.SystemClock
import android.util.Base64
import android.util.Log
import java.util.concurrent.CancellationException
import org.json.JSONArray
import org.json.JSONObject

class QrLoginFlow(
    private val config: PluginInfo,
    private val qrBitmapState: MutableState<Bitmap?>,
    private val qrHintState: MutableState<String>,
    private val statusState: MutableState<LoginStatus>,
    private val resultState: MutableState<JSONObject?>,
    private val messageState: MutableState<String>,
    private val methodState: MutableState<String>,
    private val api: PluginServiceClient,
    private val parentScope: suspend (JSONObject) -> Unit,
) {
    /**
     * Absolute expiry on the SystemClock.elapsedRealtime scale, so wall-clock changes do not move
     * it; Long.MAX_VALUE means no positive expiresIn was given.
     */
    private var deadline: Long = 0L

    suspend fun run(scope: CoroutineScope) {
        this.qrBitmapState.setValue(null)
        this.qrHintState.setValue("")
        this.statusState.setValue(LoginStatus.Loading)
        this.resultState.setValue(null)
        this.messageState.setValue("正在获取二维码…")
        val name = this.config.getDisplayName()
        val mode = this.methodState.getValue()
        val logMode = if (StringUtils.isBlank(mode)) "默认" else mode
        Log.i("PrismLogin", "获取二维码：" + name + " 方式=" + logMode)

        // runCatching also catches coroutine cancellation, so the following check rethrows
        // CancellationException to let cancellation propagate instead of being shown as a failed
        // request.
        val result = runCatching {
            val args = JSONArray().put(this.methodState.getValue())
            val result = this.api.callPlugin(
                this.config.source,
                this.config.variables,
                "getLoginSession",
                args,
                this.config.id,
            )
            // A result that is not a JSONObject becomes null and is reported the same way as a
            // missing login session.
            result as? JSONObject
        }

        val error = result.exceptionOrNull()
        if (error is CancellationException) {
            throw error
        }
        val qr = result.getOrNull()
        if (qr == null) {
            val message = error?.message ?: "该音源没有返回登录会话"
            Log.w("PrismLogin", "获取二维码失败：" + message)
            this.messageState.setValue("获取二维码失败：" + cleanMessage(message))
            this.statusState.setValue(LoginStatus.Failed)
            return
        }

        applyQrCode(this.qrHintState, this.qrBitmapState, qr)

        val hasTextQr = this.qrBitmapState.getValue() != null
        // The message depends only on whether applyQrCode produced a bitmap; the source's hint is
        // shown unless c84.U holds for it, in which case a default scan instruction is used.
        this.messageState.setValue(
            if (!hasTextQr) {
                "该音源没有返回可用的二维码"
            } else {
                val hint = cleanMessage(qr.optString("hint"))
                if (StringUtils.isBlank(hint)) "用手机 App 扫码，并在手机上确认登录" else hint
            }
        )

        if (this.qrBitmapState.getValue() == null) {
            this.statusState.setValue(LoginStatus.Failed)
            return
        }

        // A session is required even when the bitmap is valid, because every poll passes it back
        // as its only argument.
        var session = qr.optString("session")
        if (StringUtils.isBlank(session)) {
            this.statusState.setValue(LoginStatus.Failed)
            this.messageState.setValue("该音源没有返回登录会话标识")
            return
        }

        // Passing qr twice makes the fallback the same object, so only the initial response's
        // expiresIn counts here.
        this.deadline = computeExpiry(qr, qr)
        this.statusState.setValue(LoginStatus.Waiting)
        Log.i("PrismLogin", "二维码已出，开始每 2 秒轮询")

        while (scope.isActive) {
            delay(2000L)
            // The deadline is checked after the wait and before each poll, so with expiresIn 120
            // no poll starts after 120 s, while a poll already started still has its state
            // handled.
            if (SystemClock.elapsedRealtime() >= this.deadline) {
                this.statusState.setValue(LoginStatus.Expired)
                this.messageState.setValue("请重新获取二维码后扫码登录")
                return
            }

            val poll = runCatching {
                val args = JSONArray().put(session)
                val result = this.api.callPlugin(
                    this.config.source,
                    this.config.variables,
                    "pollLoginStatus",
                    args,
                    this.config.id,
                )
                result as? JSONObject
            }

            val pollError = poll.exceptionOrNull()
            if (pollError is CancellationException) {
                throw pollError
            }
            val failure = pollError?.message
            // A failed call leaves an empty object whose state is the empty string, which falls to
            // the else branch and ends the flow as Failed with the call's error as detail.
            val obj = poll.getOrNull() ?: JSONObject()
            if (failure != null) {
                Log.w("PrismLogin", "轮询调用失败：" + failure)
            }

            // The source may rotate the QR code while the login is still open
            if (obj.optString("state") != "confirmed") {
                // Rotation applies only when c84.U does not hold for the new session and it
                // differs from the current one; the bitmap is rebuilt from the poll response, and
                // a rotation that yields no bitmap ends the flow.
                val newSession = obj.optString("session")
                if (!StringUtils.isBlank(newSession) && newSession != session) {
                    session = newSession
                    applyQrCode(this.qrHintState, this.qrBitmapState, obj)
                    if (this.qrBitmapState.getValue() == null) {
                        this.statusState.setValue(LoginStatus.Failed)
                        this.messageState.setValue("新的二维码无法显示，请重新获取")
                        return
                    }
                    // The rotated response's expiresIn wins, falling back to the original
                    // response's value, and the new deadline counts from now.
                    this.deadline = computeExpiry(qr, obj)
                    Log.i("PrismLogin", "插件轮换二维码，继续轮询")
                }
            }

            when (obj.optString("state")) {
                "confirmed" -> {
                    // Missing variables still confirm the login, with an empty object written to
                    // resultState and passed on.
                    val vars = obj.optJSONObject("variables") ?: JSONObject()
                    this.resultState.setValue(vars)
                    Log.i("PrismLogin", "登录成功，写入配置键：" + vars.names())
                    saveLoginInfo(this.parentScope, this.statusState, this.messageState, vars)
                    return
                }
                "scanned" -> {
                    // Scanned is not terminal; polling continues until confirmation or another
                    // terminal state.
                    this.statusState.setValue(LoginStatus.Scanned)
                    val message = obj.optString("message")
                    if (!StringUtils.isBlank(message)) {
                        this.messageState.setValue(cleanMessage(message))
                    }
                }
                "expired" -> {
                    this.statusState.setValue(LoginStatus.Expired)
                    val message = cleanMessage(obj.optString("message"))
                    this.messageState.setValue(
                        if (StringUtils.isBlank(message)) "请重新获取二维码后扫码登录" else message
                    )
                    Log.w("PrismLogin", "二维码失效：" + this.messageState.getValue())
                    return
                }
                "failed" -> {
                    this.statusState.setValue(LoginStatus.Failed)
                    val message = cleanMessage(obj.optString("message"))
                    this.messageState.setValue(
                        if (StringUtils.isBlank(message)) "本次登录未完成，请重新获取二维码" else message
                    )
                    return
                }
                "pending" -> {
                    val message = obj.optString("message")
                    if (!StringUtils.isBlank(message)) {
                        this.messageState.setValue(cleanMessage(message))
                        // A pending message that c84.L matches against either marker text also
                        // moves the status to Scanned, even though the source reported pending.
                        if (StringUtils.contains(message, "已扫", false) ||
                            StringUtils.contains(message, "确认", false)
                        ) {
                            this.statusState.setValue(LoginStatus.Scanned)
                        }
                    }
                }
                else -> {
                    this.statusState.setValue(LoginStatus.Failed)
                    // The detail prefers the response's own message and falls back to the call
                    // error; with neither, only the base text and the Cookie suggestion are shown.
                    val message = obj.optString("message").let { if (StringUtils.isBlank(it)) null else it } ?: failure
                    this.messageState.setValue(
                        "无法确认登录状态" +
                            (if (message != null) "：" + cleanMessage(message) else "") +
                            "，也可以直接填写 Cookie"
                    )
                    Log.w("PrismLogin", "登录状态未知：" + obj.optString("message") + " / " + (failure ?: "无"))
                    return
                }
            }
        }
    }

    companion object {
        /** A source's message on one line: runs of white space become one space, ends trimmed. */
        private fun cleanMessage(message: String): String = message.replace(Regex("\\s+"), " ").trim()

        /**
         * expiresIn is read in seconds and capped at 86400: 120 gives now plus 120000 ms, 100000
         * is clamped to 86400000 ms, and 0 or negative yields Long.MAX_VALUE so only the source's
         * states end the wait.
         */
        private fun computeExpiry(object1: JSONObject, object2: JSONObject): Long {
            val expiresIn = object2.optLong("expiresIn", object1.optLong("expiresIn", 0L))
            return if (expiresIn > 0L) {
                SystemClock.elapsedRealtime() + (if (expiresIn > 86400L) 86400L else expiresIn) * 1000L
            } else {
                Long.MAX_VALUE
            }
        }

        private fun applyQrCode(
            hintState: MutableState<String>,
            bitmapState: MutableState<Bitmap?>,
            object1: JSONObject,
        ) {
            // qrText is stored as the hint even when blank and takes precedence over
            // qrImageBase64: a text is rendered with QrCodes.create, otherwise the image bytes are
            // decoded.
            hintState.setValue(object1.optString("qrText"))
            val bitmap = if (!StringUtils.isBlank(hintState.getValue())) {
                runCatching { QrCodes.create(2, hintState.getValue()) }.getOrNull()
            } else {
                val str = object1.optString("qrImageBase64")
                if (StringUtils.isBlank(str)) {
                    null
                } else {
                    // Bad Base64 or undecodable image data leave the bitmap null, which the caller
                    // treats as an unusable QR.
                    runCatching {
                        val bytes = Base64.decode(str, Base64.NO_WRAP)
                        BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                    }.getOrNull()
                }
            }
            bitmapState.setValue(bitmap)
        }
    }
}

suspend fun saveLoginInfo(
    load: suspend (JSONObject) -> Unit,
    status: MutableState<LoginStatus>,
    token: MutableState<String>,
    config: JSONObject
) {
    // Status moves from Saving to Confirmed or Failed; on cancellation both states keep their
    // saving values because the exception is rethrown untouched.
    status.value = LoginStatus.Saving
    token.value = "已在手机确认，正在保存登录信息…"
    try {
        load(config)
        // An empty config still counts as confirmed, with a message saying no config items came
        // back.
        token.value = if (config.length() > 0) "登录信息已保存，可以返回音源配置" else "已在手机确认，本次未返回配置项"
        status.value = LoginStatus.Confirmed
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        val message = e.message
        token.value = "登录已确认，但保存失败：" + truncateWithEllipsis(message ?: "请重试保存")
        status.value = LoginStatus.Failed
    }
}

fun truncateWithEllipsis(input: String): String {
    // Strings of up to 60 characters pass unchanged; a 61-character string becomes its first 60
    // plus the ellipsis.
    if (input.length <= 60) return input
    return StringUtils.take(60, input) + "…"
}
