/*
 * The app's one activity: it hosts the UI tree and holds the app-wide state that the screens,
 * jobs and services reach through it. Members are grouped by the part of the program whose files
 * call them; each group grows as that part's files come into the build.
 */
package tv.prism

import android.app.Activity
import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import unnamed.LifecycleRegistry

class MainActivity : Activity(), LifecycleOwner {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        setContentView(TextView(this).apply { text = getString(R.string.app_name) })
    }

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

    /** What the screen shows, as text: at the start and in tests. */
    fun screenDump(): String {
        val root = window.decorView
        val out = StringBuilder()
        fun walk(view: android.view.View) {
            if (view is TextView && view.text.isNotEmpty()) out.append(view.text).append('\n')
            if (view is android.view.ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        return out.toString()
    }
}
