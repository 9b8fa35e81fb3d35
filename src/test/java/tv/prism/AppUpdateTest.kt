package tv.prism

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Build
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import unnamed.SamplePluginServer

/**
 * From the start: the release site (the sample server over HTTPS on 127.0.0.1, where the
 * start points the app) offers a newer version; the update panel downloads its package with
 * progress, verifies size, SHA-256, package, version and signer, hands it to the installer, and
 * skips it; a package that differs from its announcement is refused.
 */
@RunWith(RobolectricTestRunner::class)
class AppUpdateTest {
    private lateinit var app: AppHarness
    private lateinit var site: SamplePluginServer

    @Before
    fun setUp() {
        HarnessSupport.startReleaseSite()
        app = AppHarness.start()
        site = HarnessSupport.releaseSite!!
    }

    private fun check(feed: String) {
        app.activity.getSharedPreferences("app_update", Context.MODE_PRIVATE).edit()
            .putString("release_url", site.baseUrl() + feed).commit()
        val updates = app.activity.appUpdates
        updates.checkForUpdates(true)
        waitFor { updates.state.value.release != null }
        assertEquals(updates.state.value.message, "v1.1.0", updates.state.value.release?.versionName)
        updates.downloadUpdate()
        waitFor { updates.state.value.ready != null || updates.state.value.downloadFailed }
    }

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) app.waitMs(20)
    }

    /** Moves the focus down until the item that starts with label has it. */
    private fun focus(label: String) {
        repeat(40) { if (!app.screen().contains("> [$label") && !app.screen().contains("> [▶ $label")) app.key("DOWN") }
        assertTrue(app.screen(), app.screen().contains("> [$label") || app.screen().contains("> [▶ $label"))
    }

    /** 插件 tab, 关于, 检查更新: the update panel shows the release, its [下载更新] focused. */
    private fun openTheUpdatePanel() {
        repeat(4) { app.key("RIGHT") }
        app.key("OK")
        focus("关于")
        app.key("OK")
        focus("检查更新")
        app.key("OK")
        waitFor { app.screen().contains("> [下载更新]") }
    }

    @Test
    fun theUpdatePanelDownloadsVerifiesInstallsAndSkipsTheRelease() {
        openTheUpdatePanel()
        assertTrue(app.screen(), app.screen().contains("PrismAura v1.1.0") && app.screen().contains("示例版本 1.1.0"))
        app.key("OK")
        waitFor { app.screen().contains("% · ") }
        waitFor { app.screen().contains("> [安装更新]") }
        assertTrue(app.screen(), app.screen().contains("下载完成，可以安装"))
        app.key("OK")
        assertEquals(1, app.activity.packageManager.packageInstaller.allSessions.size)
        focus("跳过此版本")
        app.key("OK")
        assertFalse(app.screen(), app.screen().contains("PrismAura"))

        // The next start's check (10 s after it) stays quiet for the skipped version.
        app = AppHarness.start()
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS)
        waitFor { app.activity.appUpdates.state.value.message.isEmpty() }
        assertFalse(app.screen(), app.screen().contains("PrismAura"))
    }

    /** A release built for a newer platform than the device's, that still installs on it, downloads and verifies. */
    @Test
    fun aReleaseTargetingANewerPlatformDownloadsAndVerifies() {
        val pm = app.activity.packageManager
        val signer = pm.getPackageInfo(app.activity.packageName, 0).signingInfo
        shadowOf(pm).setPackageArchiveInfo(File(app.activity.cacheDir, "update.apk").path, PackageInfo().apply {
            packageName = app.activity.packageName
            versionName = "1.1.0"
            longVersionCode = 2
            signingInfo = signer
            applicationInfo = ApplicationInfo().apply {
                minSdkVersion = 21
                targetSdkVersion = Build.VERSION.SDK_INT + 1
            }
        })
        openTheUpdatePanel()
        app.key("OK")
        waitFor { app.screen().contains("> [安装更新]") || app.activity.appUpdates.state.value.downloadFailed }
        assertTrue(app.screen(), app.screen().contains("下载完成，可以安装"))
    }

    @Test
    fun aPackageThatDiffersFromItsAnnouncementIsRefused() {
        check("/release/latest?version=1.1.0&tamper=1")
        val state = app.activity.appUpdates.state.value
        assertEquals("安装包校验失败", state.message)
        assertTrue(state.downloadFailed)
        assertNull(state.ready)
        assertFalse(File(app.activity.cacheDir, "update.apk").exists())
    }
}
