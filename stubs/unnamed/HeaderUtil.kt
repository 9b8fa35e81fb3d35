/*
 * okhttp's header helpers (okhttp3.internal: format, isSensitiveHeader) under the short name and
 * members ConfigSaver's header checks call (nm4: h, p). Kotlin can't name okhttp's file class, so
 * this object forwards to the real functions.
 */
package unnamed

object HeaderUtil {
    @JvmStatic
    fun h(format: String, vararg args: Any): String = okhttp3.internal.format(format, *args)

    @JvmStatic
    fun p(name: String): Boolean = okhttp3.internal.isSensitiveHeader(name)
}
