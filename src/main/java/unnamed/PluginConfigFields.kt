/*
 * A plugin's config fields as the config page keeps them (moved unchanged from PlaylistComposables.kt,
 * which stays out of the build): fillPluginFields puts the plugin's saved variables back into the
 * fields, launchPluginLoad reloads the plugin's account info after its config changed (the reset
 * task's refreshPlugin, a QR scan's ConfigSaver.saveLoginInfo).
 */
@file:JvmName("PluginConfigFields")

package unnamed

import kotlinx.coroutines.CoroutineScope

import android.content.Context
import androidx.compose.runtime.MutableState

internal fun fillPluginFields(
    settingsStore: CacheMap<String, String>,
    pluginExecutionActive: MutableState<Boolean>,
    pluginInfo: PluginInfo,
    showLoginDialog: MutableState<Boolean>,
    loginErrorMessage: MutableState<String?>,
) {
    // Does nothing while a plugin run is in progress, so the fields are not overwritten
    // mid-execution.
    if (pluginExecutionActive.value) {
        return
    }

    // Each tracked key is refilled from the plugin's variables; optString gives an empty string
    // for a missing key, so absent variables clear the field.
    for (field in CollectionUtils.toList(settingsStore.keys)) {
        settingsStore.put(field, pluginInfo.variables.optString(field))
    }

    showLoginDialog.value = false
    loginErrorMessage.value = ""
}

internal fun launchPluginLoad(
    pluginFetchEnabled: Boolean,
    pluginManager: PluginManager,
    staticPluginInfo: PluginInfo,
    coroutineScope: CoroutineScope?,
    requestCounter: AttemptCounter,
    pluginIsLoading: MutableState<Boolean>,
    platformContext: Context?,
    settingsJson: DataSource?,
    preCheckedPluginInfo: PluginInfo?,
) {
    if (!pluginFetchEnabled) {
        return
    }

    // A pre-checked plugin wins; otherwise the live list is searched by id, falling back to the
    // static info when the plugin is not listed.
    val resolvedPluginInfo = preCheckedPluginInfo ?: run {
        val livePlugins = pluginManager.liveState.value.plugins
        val resolvedPluginInfo =
            livePlugins.firstOrNull { candidate -> candidate.id == staticPluginInfo.id }
                ?: staticPluginInfo

        resolvedPluginInfo
    }

    // The counter is advanced before launch and the new value travels with the job together with
    // the counter itself, so each launch carries a distinct id: two quick calls send ids n+1 and
    // n+2.
    requestCounter.count = requestCounter.count + 1

    val nextRequestId = requestCounter.count

    // The flag is raised synchronously here; lowering it is left to the launched job, which holds
    // the same state.
    pluginIsLoading.value = true
    CoroutineLauncher.launch(
        coroutineScope,
        null,
        null,
        RefreshTimestampJob(
            pluginManager,
            resolvedPluginInfo,
            platformContext,
            nextRequestId,
            requestCounter,
            pluginIsLoading,
            settingsJson,
            null,
        ),
        3,
    )
}
