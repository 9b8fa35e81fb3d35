/*
 * The app's root screen (PrismApp), composed by MainActivityContent through
 * ListUtils.renderMainContent: it holds the shell's focus state and the player panel's state,
 * keeps BACK on BackPressHandler while it is shown (a sub-screen steps back, home asks before it
 * exits), and shows the activity's short message for a while, such as the hint before exit. The tab screens
 * join it as their files come into the build.
 */
@file:JvmName("PrismApp")

package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.remember
import tv.prism.MainActivity

/** What the root content shows until the deferred start has run (MainActivityContent kind 1): the app's name. */
@JvmField
val startingContent = ComposableLambda2(-1, false, { _: Any?, _: Any? ->
    Text((androidx.compose.ui.platform.LocalContext.current as android.content.Context).getString(tv.prism.R.string.app_name))
    Unit
})

fun renderPrismApp(activity: MainActivity) {
    val composer = Composer.current() ?: return
    val scope = Effects.newScope(composer)
    val shellFocus = remember { shellFocusState(scope) }
    val playerUi = remember { PlayerUiState(Callback3(), null) }
    val volumeSource = activity.volumeSource
    val onBack = BackPressHandler(
        activity, null, null,
        Action { volumeSource.reset(); Unit },
        Action { volumeSource.reset(); Unit },
        null, null, playerUi,
        Action { activity.playbackStateHolder.cancelLoading(); Unit },
        null, null, null,
        shellFocus,
        Action { true },
        scope, null,
    )
    NodeTraversal.register(true, onBack, composer, 0, 0)
    Column {
        Text((androidx.compose.ui.platform.LocalContext.current as android.content.Context).getString(tv.prism.R.string.app_name))
        // The tabs and the screen of the route shown; OK on a tab switches the route (the first
        // commit's HomeTabsScreen takes this place once it is in the build: it waits on
        // MultiTaskRunner, its tab switch, and ActionCallback).
        renderHomeTabs(activity, shellFocus, playerUi, scope, ValueCallback { activity.screenRouteState.value = it as String; Unit })
        renderStatusMessage(activity.statusMessage.value, Action { activity.statusMessage.value = ""; Unit }, composer)
    }
}

/**
 * The activity's message: each new text shows for a while (2.2 s) and then hides by itself, so
 * the message itself stays for its other readers and clear (which empties it) is not needed here.
 */
fun renderStatusMessage(message: String, clear: Action, composer: Composer) {
    val shown = remember { StateHolder("") }
    val showMessage: suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { runTextFlag(message, shown) }
    Effects.launched(composer, showMessage, message)
    if (shown.value.isNotEmpty()) Text(shown.value)
}

/** The shell's focus state: one focus requester per tab and place, the lists' scroll states. */
private fun shellFocusState(scope: kotlinx.coroutines.CoroutineScope): LibraryState {
    fun r() = Callback3()
    // The settings pages' requesters: each page's first row, and its tab (the sources tab's is its own field too).
    val sources = r()
    return LibraryState(
        r(), r(), r(), r(), r(), r(), r(), r(), r(), r(), r(), r(), r(), r(), r(), r(), r(), r(), r(),
        LinkedHashMap<Any?, Any?>(),
        r(), r(), r(), r(), r(), r(), r(), r(), r(), r(), r(), r(), r(),
        settingsPages, settingsPages.associateWith { r() }, sources, settingsPages.associateWith { if (it == "音源") sources else r() }, r(), r(),
        ListScrollState(), ListScrollState(), ListScrollState(), ListScrollState(), ListScrollState(), ListScrollState(),
        scope,
    )
}
