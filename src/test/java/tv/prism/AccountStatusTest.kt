package tv.prism

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.AacUiUtil
import unnamed.AuthState
import unnamed.PluginManagers

/**
 * From the start: a plugin's account status, checked through its getAccountInfo, follows
 * its login token (the sample plugin is logged in while its token field is set), and the check's
 * time reads as just checked.
 */
@RunWith(RobolectricTestRunner::class)
class AccountStatusTest {
    @Test
    fun thePluginsAccountStatusFollowsItsLoginToken() {
        PluginManagers.cacheManager = null
        val app = AppHarness.start()
        val manager = app.activity.pluginManager
        val id = manager.liveState.value.plugins.single().id
        fun check() = HarnessSupport.onMain {
            AacUiUtil.queryAccountInfo(manager, manager.liveState.value.plugins.single(), app.activity, 15000L)
        }

        assertEquals(AuthState.UNAUTHENTICATED, check().status)
        HarnessSupport.onMain { manager.updateVariables(id, JSONObject().put("token", "t1")) }
        val info = check()
        assertEquals(AuthState.AUTHENTICATED, info.status)
        assertEquals("示例用户", info.profile.nickname)
        assertEquals("刚刚检查", AacUiUtil.formatCheckedTime(info.checkedAt, info.checkedAt + 1000L))
    }
}
