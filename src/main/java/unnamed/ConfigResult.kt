/*
 * One loaded page of a plugin's account feed: the entries the plugin returned, the tag of the
 * account state it was loaded under (a result for another login is not shown), and when it was
 * loaded, so that a cache can age it and a late load can tell it is older.
 */
package unnamed

import org.json.JSONObject

data class ConfigResult(
    @JvmField val items: List<JSONObject>,
    @JvmField val tag: String,
    @JvmField val timestamp: Long,
)
