/*
 * The app's own updates. checkForUpdates reads the release feed (a GitHub-style "latest release"
 * JSON at the HTTPS address kept under release_url in the app_update settings; nothing is fetched
 * while it is unset) and offers a newer version unless the user skipped it; downloadUpdate fetches
 * the release's APK into the cache with progress and verifies its size, SHA-256, package, version
 * and signature (ApkDownloader); installUpdate hands the verified file to the system installer.
 * Everything the screens show is in state; updateJob is the HTTP call running now.
 */
package unnamed

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.content.pm.PackageInstaller
import android.os.Build
import java.io.File
import java.security.MessageDigest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import org.json.JSONObject

class UpdateManager(@JvmField val context: Context) {
    @JvmField
    val prefs: SharedPreferences = context.getSharedPreferences("app_update", Context.MODE_PRIVATE)

    /** The HTTP client of the feed and the download, made on first use. */
    @JvmField
    val scope = UpdateScope { HttpClient(HttpClientBuilder()) }

    @JvmField
    @Volatile
    var updateJob: HttpCall? = null

    @JvmField
    val state = MutableStateFlow(AppUpdateState(null, "", null, false, prefs.getBoolean("remind", true), 2 or 64 or 128))

    private val jobs = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var running: Job? = null

    private fun update(change: (AppUpdateState) -> AppUpdateState) {
        while (true) {
            val current = state.value
            if (state.compareAndSet(current, change(current))) return
        }
    }

    private fun AppUpdateState.with(
        release: ReleaseInfo? = this.release,
        message: String = this.message,
        checking: Boolean = this.checking,
        downloading: Boolean = this.downloading,
        received: Long = this.received,
        total: Long = this.total,
        ready: File? = this.ready,
        skipped: Boolean = this.skipped,
        remind: Boolean = this.remind,
        downloadFailed: Boolean = this.downloadFailed,
    ) = AppUpdateState(release, message, checking, downloading, received, total, ready, skipped, remind, downloadFailed)

    /** Whether the app reminds of new versions at start. */
    fun setRemind(remind: Boolean) {
        prefs.edit().putBoolean("remind", remind).apply()
        update { it.with(remind = remind) }
    }

    /** Stops offering the release shown now; a later version is offered again. */
    fun skipVersion() {
        val release = state.value.release ?: return
        prefs.edit().putString("skipped", release.versionName).apply()
        update { it.with(skipped = true) }
    }

    /** Stops the running check or download (the update panel's 取消 and 关闭); its state says 已取消. */
    fun cancel() {
        running?.cancel(kotlinx.coroutines.CancellationException("已取消"))
    }

    /** Reads the feed; a check the user asked for also shows a skipped version and every outcome. */
    @JvmOverloads
    fun checkForUpdates(manual: Boolean = false) {
        if (state.value.isActive() || (!manual && !state.value.remind)) return
        running = jobs.launch {
            update { it.with(checking = true, message = "正在检查更新…") }
            try {
                val url = prefs.getString("release_url", "").orEmpty()
                check(url.isNotBlank()) { "未设置更新地址" }
                @Suppress("UNCHECKED_CAST")
                val fetch = MultiTask(this@UpdateManager, url, null, 0) as suspend CoroutineScope.() -> Any?
                val release = parseRelease(fetch(this) as JSONObject)
                val installed = installedVersion()
                val newer = (compareVersions(release.versionName.removePrefix("v"), installed.removePrefix("v")) ?: 0) > 0
                val skipped = prefs.getString("skipped", null) == release.versionName
                update {
                    when {
                        !newer -> it.with(release = null, message = "已是最新版本 $installed")
                        skipped && !manual -> it.with(release = null, message = "")
                        else -> it.with(release = release, message = "发现新版本 ${release.versionName}", skipped = skipped)
                    }
                }
            } catch (e: Exception) {
                update { it.with(message = e.message ?: "检查更新失败") }
            } finally {
                update { it.with(checking = false) }
            }
        }
    }

    /** Downloads and verifies the offered release; the verified file becomes ready to install. */
    fun downloadUpdate() {
        val release = state.value.release ?: return
        if (state.value.isActive()) return
        running = jobs.launch {
            val file = File(context.cacheDir, "update.apk")
            update { it.with(downloading = true, downloadFailed = false, received = 0L, total = release.size, ready = null, message = "正在下载…") }
            try {
                @Suppress("UNCHECKED_CAST")
                val download = ApkDownloader(this@UpdateManager, release, file, null) as suspend CoroutineScope.() -> Any?
                download(this)
                @Suppress("UNCHECKED_CAST")
                val verify = ApkDownloader(file, release, this@UpdateManager, null) as suspend CoroutineScope.() -> Any?
                checkNotNull(verify(this)) { "安装包校验失败" }
                update { it.with(ready = file, message = "下载完成，可以安装") }
            } catch (e: Exception) {
                file.delete()
                update { it.with(downloadFailed = true, message = e.message ?: "下载失败") }
            } finally {
                update { it.with(downloading = false) }
            }
        }
    }

    /** Hands the verified package to the system installer, which asks the user to confirm. */
    fun installUpdate(activity: Activity) {
        val file = state.value.ready ?: return
        val installer = activity.packageManager.packageInstaller
        val params = PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL)
        val sessionId = installer.createSession(params)
        installer.openSession(sessionId).use { session ->
            session.openWrite("update.apk", 0, file.length()).use { out -> file.inputStream().use { it.copyTo(out) } }
            val flags = PendingIntent.FLAG_UPDATE_CURRENT or (if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_MUTABLE else 0)
            val intent = PendingIntent.getActivity(activity, sessionId, Intent(activity, activity.javaClass), flags)
            session.commit(intent.intentSender)
        }
    }

    private fun installedVersion(): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()

    /** A release from the feed: its tag, the .apk asset (address, size, SHA-256), notes and page. */
    private fun parseRelease(json: JSONObject): ReleaseInfo {
        val assets = json.optJSONArray("assets")
        var apk: JSONObject? = null
        for (i in 0 until (assets?.length() ?: 0)) {
            val asset = assets!!.optJSONObject(i) ?: continue
            if (asset.optString("name").endsWith(".apk", ignoreCase = true)) {
                apk = asset
                break
            }
        }
        checkNotNull(apk) { "正式 Release 中没有安装包" }
        val digest = apk.optString("digest").removePrefix("sha256:").lowercase()
        check(digest.length == 64) { "更新信息缺少 SHA-256" }
        return ReleaseInfo(
            json.getString("tag_name"),
            apk.getString("browser_download_url"),
            apk.getLong("size"),
            digest,
            json.optString("body"),
            json.optString("html_url"),
            json.optString("published_at"),
        )
    }

    companion object {
        /** The address in its canonical form; anything but a valid HTTPS URL is refused. */
        @JvmStatic
        fun validateHttpsUrl(url: String): String {
            val parsed = url.trim().toHttpUrlOrNull()
            require(parsed != null && parsed.isHttps) { "更新地址必须使用 HTTPS" }
            return parsed.toString()
        }

        /** The SHA-256 (hex) of each signing certificate of a package. */
        @JvmStatic
        @Suppress("DEPRECATION")
        fun signatureSha256Set(updater: UpdateManager, info: PackageInfo): Set<String> {
            val signatures = if (Build.VERSION.SDK_INT >= 28) {
                info.signingInfo?.let { if (it.hasMultipleSigners()) it.apkContentsSigners else it.signingCertificateHistory }
            } else {
                info.signatures
            } ?: return emptySet()
            return signatures.map { signature ->
                MessageDigest.getInstance("SHA-256").digest(signature.toByteArray()).joinToString("") { "%02x".format(it) }
            }.toSet()
        }
    }
}
