package tv.prism

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.content.pm.SigningInfo
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import unnamed.SamplePluginServer

/**
 * Job 29 from the start: the release site (the sample server over HTTPS on 127.0.0.1) offers a
 * newer version; the app downloads its package with progress and verifies size, SHA-256, package,
 * version and signer before it may be installed; a package that differs from its announcement is
 * refused.
 */
@RunWith(RobolectricTestRunner::class)
class AppUpdateTest {
    private lateinit var app: AppHarness
    private lateinit var site: SamplePluginServer

    @Before
    fun setUp() {
        app = AppHarness.start()
        site = SamplePluginServer.startHttps(HarnessSupport.localTls())
        // The device: the installed app and what its package parser reads from the downloaded file.
        val signer = Shadow.newInstanceOf(SigningInfo::class.java).also {
            shadowOf(it).setSignatures(arrayOf(Signature("0102")))
        }
        val pm = shadowOf(app.activity.packageManager)
        pm.getInternalMutablePackageInfo(app.activity.packageName).apply {
            versionName = "1.0"
            longVersionCode = 1
            signingInfo = signer
        }
        pm.setPackageArchiveInfo(File(app.activity.cacheDir, "update.apk").path, PackageInfo().apply {
            packageName = app.activity.packageName
            versionName = "1.1.0"
            longVersionCode = 2
            signingInfo = signer
        })
    }

    @After
    fun tearDown() = site.stop()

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

    @Test
    fun aNewerReleaseIsDownloadedWithProgressAndVerified() {
        check("/release/latest?version=1.1.0")
        val state = app.activity.appUpdates.state.value
        assertEquals("下载完成，可以安装", state.message)
        assertEquals(196608L, state.received)
        assertTrue(state.ready!!.isFile)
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
