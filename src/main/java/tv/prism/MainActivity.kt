/*
 * The app's one activity: it hosts the UI tree and holds the app-wide state that the screens,
 * jobs and services reach through it. Members are grouped by the part of the program whose files
 * call them; each group grows as that part's files come into the build.
 */
package tv.prism

import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import androidx.compose.material3.Text
import unnamed.ComposeHost
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import unnamed.LifecycleRegistry

class MainActivity : Activity(), LifecycleOwner {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        host = ComposeHost(this)
        setContentView(host)
        host.setContent { _: Any?, _: Any? -> Text(getString(R.string.app_name)) }
        crashDialog.show(this)
    }

    /** The view that hosts the UI tree (the UI toolkit stand-in's composition). */
    lateinit var host: ComposeHost

    /** Keys go to the focused node of the UI tree first. */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean =
        (::host.isInitialized && host.dispatchKeyEvent(event)) || super.dispatchKeyEvent(event)

    // region shell

    /** The activity's lifecycle, moved by its callbacks; activity.lifecycleScope lives on it. */
    private val lifecycleRegistry = LifecycleRegistry(this)

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    /** When BACK last asked for exit confirmation (elapsed realtime, ms). */
    @JvmField
    var lastBackPressAt = 0L

    override fun onStart() {
        super.onStart()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    override fun onResume() {
        super.onResume()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    override fun onPause() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        super.onPause()
    }

    override fun onStop() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        super.onStop()
    }

    override fun onDestroy() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        super.onDestroy()
    }

    // endregion shell

    // region home-search, library

    // endregion home-search, library

    // region player-ui

    // endregion player-ui

    // region settings

    // endregion settings

    // region playback, session, plugins

    // endregion playback, session, plugins

    // region servers-images-work

    /** The crash dialog: shows the last crash trace and serves it to a phone (CrashTraceServer). */
    val crashDialog = unnamed.DialogState()

    // endregion servers-images-work

    /** What the screen shows, as text: at the start and in tests. */
    fun screenDump(): String {
        host.recompose()
        return host.dump()
    }
}
