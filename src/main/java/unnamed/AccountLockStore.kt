/*
 * The account statuses of the plugins, by plugin id, for the whole process: a lookup takes the
 * next request number of its plugin under lock, and its answer is kept only while no newer lookup
 * of that plugin was started (commitIfLatest), so a late answer cannot overwrite a newer one. The
 * plugin rows and the settings panel collect accountInfos.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class AccountLockStore private constructor() {
    @JvmField
    val lock = Any()

    /** The newest request number of each plugin id. */
    @JvmField
    val requestIds: MutableMap<String, Long> = HashMap()

    private val state = MutableStateFlow<Map<String, AccountInfo>>(emptyMap())

    val accountInfos: StateFlow<Map<String, AccountInfo>> get() = state

    /** accountInfos under the names the plugin row and the settings panel read. */
    val accountsFlow: StateFlow<Map<String, AccountInfo>> get() = state
    val accounts: StateFlow<Map<String, AccountInfo>> get() = state

    /** The statuses as the phone's /state keys its source list by: a new map each time one is kept. */
    @JvmField
    val revision: StateFlow<Map<String, AccountInfo>> = state

    /** Keeps status for the plugin if requestId is still its newest request; says whether it did. */
    fun commitIfLatest(info: PluginInfo, requestId: Long, status: AccountInfo, context: Context?, manager: Any?, fingerprint: String?): Boolean {
        synchronized(lock) {
            if (requestIds[info.id] != requestId) return false
            state.value = state.value + (info.id to status)
            return true
        }
    }

    companion object {
        private val instance = AccountLockStore()

        /** The store (one for the process, whichever manager or host asks). */
        @JvmStatic
        fun obtain(manager: Any?, context: Context?): AccountLockStore = instance

        @JvmStatic
        fun of(host: Any?, context: Context?): AccountLockStore = obtain(host, context)
    }
}
