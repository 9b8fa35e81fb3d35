/*
 * Flags key names that look sensitive and hints when TLS errors may come from a wrong device
 * clock. It also loads a plugin page under a timeout and builds plugin cache keys.
 */
package unnamed

import java.security.cert.CertificateException
import javax.net.ssl.SSLException
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONObject

object PluginUtils {
    val sensitiveKeys = listOf(
        "password",
        "passwd",
        "cookie",
        "token",
        "secret",
        "sessdata",
        "session",
        "authst",
        "keyst",
        "musickey",
        "api_key",
        "apikey",
        "cardkey"
    )
    /**
     * Matches ck as a whole segment bounded by start, end, underscore or hyphen. For example it
     * matches "user_ck" and "ck-id" but not "check".
     */
    val ckPattern = Regex("(^|[_-])ck($|[_-])")

    fun isSensitiveKey(key: String): Boolean {
        if (sensitiveKeys.isNotEmpty()) {
            for (sk in sensitiveKeys) {
                if (key.contains(sk, ignoreCase = true)) {
                    return true
                }
            }
        }
        return ckPattern.containsMatchIn(key) || key.endsWith("Ck")
    }

    @JvmStatic
    fun getTimeErrorHint(e: Exception): String? {
        // A clock before 2024-01-01 UTC makes TLS failures likely to come from a wrong device time.
        if (System.currentTimeMillis() < 1704067200000L) {
            // Checks e and the exceptions reached through cause, at most eight in all, so a
            // wrapped SSL or certificate error is still found.
            for (ex in generateSequence<Throwable>(e) { it.cause }.take(8)) {
                if (ex is SSLException || ex is CertificateException) {
                    return "设备系统时间不正确，请检查网络自动校时设置"
                }
            }
        }
        return null as String?
    }

    suspend fun loadPluginPage(
        pageIndex: Int,
        pageLimit: String,
        entry: JSONObject,
        timeoutMs: Long,
        emit: suspend (Int) -> JSONObject
    ): PluginPage {
        var page = withTimeoutOrNull(timeoutMs) {
            PluginPageLoader(pageIndex, entry, emit, pageLimit).load()
        }
        // A null result means the page did not arrive within timeoutMs, and that is reported as an
        // IllegalStateException.
        if (page != null) {
            return page
        } else {
            throw IllegalStateException("插件分页加载超时")
        }
    }

    fun buildCacheKey(plugin: PluginInfo): String {
        // A change to the id, source, metadata or variables gives a new key, and the source
        // contributes only its hash code.
        return plugin.id + "|" + plugin.source.hashCode() + "|" + plugin.metadata + "|" + plugin.variables
    }
}
