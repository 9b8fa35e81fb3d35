/*
 * Holds Compose screens and helpers for audio plugins (an info card, a login section, field
 * filling and a background load) plus tree checks on layout nodes and track groups. The load
 * helper bumps a shared request counter and flips a loading flag before handing both to a
 * coroutine job. Composables key their remembered state to the plugin or its id, so it is rebuilt
 * when either changes. A small column-major 3x3 matrix product closes the file.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

import android.content.Context
import android.content.res.Resources
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import org.json.JSONArray

/**
 * Ordinals 1 and 3 are active and 0 and 2 are not; ordinal 4 defers to the parent, recursing up
 * the chain until some ancestor has a decisive stage.
 */
fun isNodeActive(node: UiNode): Boolean {
    // Branches follow the ordinal of the node's layout stage.
    when (node.layoutState.stage.ordinal) {
        1, 3 -> {
            return true
        }

        0, 2 -> {
            return false
        }

        4 -> {
            val group = node.parentNode()

            if (group != null) {
                return isNodeActive(group)
            }

            // A stage-4 node with no parent is reported and counted as inactive rather than
            // thrown.
            Logger.reportError("no parent for idle node")

            return false
        }

        else -> {
            Logger.reportUnexpected()

            return false
        }
    }
}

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

/**
 * Excluded groups and groups whose config does not merge children take the outer false and true
 * paths.
 */
fun shouldHideItem(group: TrackGroup, resources: Resources): Boolean {
    if (!TrackGroupChecks.isExcluded(group)) {
        val config = group.config

        if (!config.mergesChildren) {
            val titles = config.props.getOrNull(TrackKeys.titles) as List<*>?
            val title = if (titles != null) CollectionUtils.firstOrNull(titles) as String? else null

            // Since && binds tighter than ||, false is returned either when there is no title,
            // selected item, hint or warning, or whenever isCollapsedInTree is false; anything
            // else falls through to true.
            if (title == null &&
                selectItem(group) == null &&
                getHintText(group, resources) == null &&
                !hasWarning(group) ||
                !isCollapsedInTree(group)
            ) {
                return false
            }
        }

        return true
    }

    return false
}

fun MutableState<Boolean>.readFlag(): Boolean {
    return this.value
}

fun isCollapsedInTree(group: TrackGroup): Boolean {
    if (group.isDetached()) {
        return false
    }

    // A child that is not passive means the group is not treated as collapsed.
    val children = TrackGroup.childrenOf(4, group)
    if (children.any { !ContextTracker.isPassive(it as TrackGroup?) }) {
        return false
    }

    // The walk starts from the parent, so the group's own config is never checked here.
    var current: UiNode? = group.node.parentNode()

    // Walk up until an ancestor that merges its children is found.
    while (
        current?.semanticsConfig()?.mergesChildren != true &&
        current?.parentNode().also { current = it } != null
    ) {
    }

    // True only when no ancestor merges children; for example a chain parent, grandparent, root
    // where none merges ends with current null and yields true.
    return current?.semanticsConfig()?.mergesChildren != true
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

fun createRequestHandler(path: RequestSource, flingAction: RequestCallback, requestMethod: RequestMethod): RequestHandler {
    return RequestModifier(path, flingAction, requestMethod)
}

@Composable
fun PluginInfoCard(
    info: PluginInfo,
    isActive: Boolean,
    onConfirm: Action,
    onDismiss: Action
) {

    val sourceCode = info.sourceCode
    val json = info.metadata
    val palette = AuraUi.paletteLocal.current

    // Matching plugin and update URLs collapse into one combined entry; otherwise each non-blank
    // URL gets its own row.
    val infoList = remember(info) {
        val list = CollectionFactory.newListBuilder()

        val resolvedUrl = info.resolveUrl()
        val sourceUrl = info.url

        if (!StringUtils.isBlank(sourceUrl) && sourceUrl == resolvedUrl) {
            list.add(InfoEntry("插件／更新地址", sourceUrl))
        } else {
            if (!StringUtils.isBlank(sourceUrl)) {
                list.add(InfoEntry("插件地址", sourceUrl))
            }

            if (!StringUtils.isBlank(resolvedUrl)) {
                list.add(InfoEntry("更新地址", resolvedUrl))
            }
        }

        if (info.hasSeparateOrigin()) {
            list.add(InfoEntry("订阅来源", info.origin))
        }

        CollectionFactory.build(list)
    }

    val fileSize = remember(sourceCode) {
        // Size in KiB of the UTF-8 bytes, so 2048 bytes gives 2.0 and multi-byte characters count
        // by their encoded length.
        sourceCode.toByteArray(Charsets.UTF_8).size / 1024.0
    }

    // A lowercase prefix is stripped first and then an uppercase one, so "v1.2" and "V1.2" both
    // show as "1.2".
    val version = StringUtils.removePrefix(
        StringUtils.removePrefix(json.optString("version"), "v"),
        "V"
    )
    val author = json.optString("author")
    val descriptionText = json.optString("description")

    // Blank entries are dropped, and a missing hints object or search array yields an empty list.
    val searchHintList = remember(info) {
        val hints = json.optJSONObject("hints")
        val searchArray = hints?.optJSONArray("search")
        if (hints != null && searchArray != null) {
            (0 until searchArray.length()).map { searchArray.optString(it) }.filter { !StringUtils.isBlank(it) }
        } else {
            emptyList()
        }
    }

    val importList = remember(info) { getImportList(info) }

    showPlaylistRow(

        info.displayName, "音源信息", onDismiss,

        { AudioInfoContent(version, author, fileSize, info, palette) },

        { PluginActionsContent(info, onConfirm, isActive) },

    ) {
        PluginDetailsContent(descriptionText, searchHintList, importList, infoList, palette, info)
    }
}

@Composable
fun LoginMethodsSection(
    plugin: PluginInfo,
    pluginServiceClient: PluginServiceClient,
    onStateChanged: Action,
    loginHandler: LoginHandler,
) {
    val palette = AuraUi.paletteLocal.current
    val metadata = plugin.metadata
    val pluginId = plugin.id

    // A missing array is replaced with an empty one, so with no methods the selected key starts as
    // "" and hasMultipleLoginMethods is false.
    val loginMethods = metadata.optJSONArray("loginMethods") ?: JSONArray()
    val hasMultipleLoginMethods = loginMethods.length() > 1

    // Every login state below is keyed to the plugin id, so switching plugins resets the
    // selection, QR data and session together.
    val selectedLoginMethodKey = remember(pluginId) {
        mutableStateOf(
            loginMethods.optJSONObject(0)?.optString("key") ?: "",
        )
    }

    val isQrMode = remember(pluginId) { mutableStateOf(false) }

    val controller = InputControllers.rememberController()

    val refreshToken = remember(pluginId) { mutableStateOf(0) }

    val qrToken = remember(pluginId) { mutableStateOf<String?>(null) }
    val cachedCookie = remember(pluginId) { mutableStateOf("") }
    val qrMessage = remember(pluginId) {
        mutableStateOf("正在获取二维码…")
    }
    val qrStatus = remember(pluginId) {
        mutableStateOf(
            LoginStatus.Loading,
        )
    }
    val loginSession = remember(pluginId) { mutableStateOf<Any?>(null) }

    val interactionSource = ComposeUtils.rememberScope()

    val firstFieldController = InputControllers.rememberController()
    val secondFieldController = InputControllers.rememberController()

    ThemedContainer(

        remember(qrStatus, onStateChanged) { ClickAction(onStateChanged, qrStatus, 2) },

    ) {
        LoginQrContent(

            qrStatus, plugin, isQrMode, hasMultipleLoginMethods, qrToken, cachedCookie, loginSession,
            qrMessage, selectedLoginMethodKey, pluginServiceClient, loginHandler, firstFieldController,
            secondFieldController, refreshToken, controller, onStateChanged, palette,
            loginMethods, interactionSource,

        )
    }
}

/**
 * Arrays are read column-major (element row r, column c at index c*3+r) and the result is a times
 * b in the same layout.
 */
fun multiplyMatrix3x3(a: FloatArray, b: FloatArray): FloatArray {
    val result = FloatArray(9)

    // Either input shorter than nine elements yields the all-zero matrix instead of an index
    // error.
    if (a.size < 9 || b.size < 9) {
        return result
    }

    result[0] = (a[0] * b[0]) + (a[3] * b[1]) + (a[6] * b[2])
    result[1] = (a[1] * b[0]) + (a[4] * b[1]) + (a[7] * b[2])
    result[2] = (a[2] * b[0]) + (a[5] * b[1]) + (a[8] * b[2])

    result[3] = (a[0] * b[3]) + (a[3] * b[4]) + (a[6] * b[5])
    result[4] = (a[1] * b[3]) + (a[4] * b[4]) + (a[7] * b[5])
    result[5] = (a[2] * b[3]) + (a[5] * b[4]) + (a[8] * b[5])

    result[6] = (a[0] * b[6]) + (a[3] * b[7]) + (a[6] * b[8])
    result[7] = (a[1] * b[6]) + (a[4] * b[7]) + (a[7] * b[8])
    result[8] = (a[2] * b[6]) + (a[5] * b[7]) + (a[8] * b[8])

    return result
}
