/*
 * Runs QrLoginFlow against an inline plugin in a bound PluginService. The plugin's getLoginSession
 * returns a QR text, a session and expiresIn. Its pollLoginStatus answers scanned until the
 * confirmAt-th poll, and then confirmed with a cookie built from the session. The test reads the
 * flow's result from the StateHolders in Login: the code's bitmap, the status, and the variables
 * handed to the save callback. The main looper's clock moves in 500 ms steps, so polling waits and
 * expiry pass quickly.
 */
package unnamed

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tv.prism.sources.PluginService

/**
 * QR login to a plugin's account shows the plugin's code, polls its session and saves the
 * variables it returns; a code past its expiry ends the wait.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QrLoginFlowTest {
    private lateinit var client: PluginServiceClient

    @Before
    fun setUp() {
        AndroidKeyStoreStandIn.install()
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(PluginService::class.java).create().get()
        val intent = Intent(app, PluginService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            intent, ComponentName(app, PluginService::class.java), service.onBind(intent))
        client = PluginServiceClient(app)
    }

    /**
     * expiresIn and confirmAt are spliced into the source, and polls counts across calls, so
     * confirmation depends on state the plugin keeps between polls.
     */
    private fun plugin(expiresIn: Int, confirmAt: Int) = PluginInfo("login", "", """
        var polls = 0;
        module.exports = {
          platform: 'Login', version: '1',
          getLoginSession: function () { return { qrText: 'prism://login/1', session: 's1', expiresIn: $expiresIn }; },
          pollLoginStatus: function (session) {
            polls++;
            if (polls < $confirmAt) return { state: 'scanned', message: '已扫码' };
            return { state: 'confirmed', variables: { cookie: 'c=' + session } };
          }
        };
    """.trimIndent(), JSONObject(), JSONObject(), true, "")

    private class Login(info: PluginInfo, client: PluginServiceClient) {
        val bitmap = StateHolder<Bitmap?>(null)
        val status = StateHolder(LoginStatus.Loading)
        val message = StateHolder("")
        var saved: JSONObject? = null
        // The StateHolders created inline here are not read by the tests; the last lambda stores
        // whatever variables the flow saves.
        val flow = QrLoginFlow(info, bitmap, StateHolder(""), status, StateHolder<JSONObject?>(null), message,
            StateHolder(""), client) { saved = it }
    }

    /** Runs the flow on the main thread, moving the main looper's clock on as the polls wait. */
    private fun run(login: Login) {
        var done = false
        CoroutineScope(Dispatchers.Main).launch {
            // done is set in finally, so a flow that throws still ends the loop below.
            try { login.flow.run(this) } finally { done = true }
        }
        val deadline = System.currentTimeMillis() + 30_000
        while (!done && System.currentTimeMillis() < deadline) {
            // Each turn moves the clock on 500 ms, so poll waits and the code's expiry pass
            // without real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Thread.sleep(5)
        }
    }

    @Test
    fun aConfirmedLoginSavesTheReturnedVariables() {
        // With confirmAt 2, the first poll answers scanned and the second confirms with c=s1,
        // built from session s1.
        val login = Login(plugin(expiresIn = 120, confirmAt = 2), client)
        run(login)
        assertNotNull(login.bitmap.value)
        assertEquals(LoginStatus.Confirmed, login.status.value)
        assertEquals("c=s1", login.saved?.getString("cookie"))
    }

    @Test
    fun aCodePastItsExpiryEndsTheWait() {
        // With confirmAt 1000 the plugin does not confirm before the expiresIn of 3 runs out, so
        // the expiry ends the flow.
        val login = Login(plugin(expiresIn = 3, confirmAt = 1000), client)
        run(login)
        assertEquals(LoginStatus.Expired, login.status.value)
        // An expired code saves nothing.
        assertEquals(null, login.saved)
    }
}
