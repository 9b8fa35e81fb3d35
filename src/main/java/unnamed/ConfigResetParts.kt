/*
 * The steps ConfigResetTask runs after PluginManager.clearAllData has reset a plugin's config:
 * syncPluginFiles drops the login cookies the app keeps in its own preferences for the plugin
 * (PluginCookieStore under the plugin's id), clearPluginCache drops the plugin's cached account data
 * (its account feeds load again).
 */
package unnamed

import android.content.Context

fun syncPluginFiles(manager: PluginManager, pluginId: String, context: Context) {
    PluginCookieStore(context, pluginId).clearCookies()
}

fun clearPluginCache(manager: PluginManager, pluginId: String) {
    manager.invalidatePlugin(pluginId)
}
