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

class MainActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        host = ComposeHost(this)
        setContentView(host)
        host.setContent { _: Any?, _: Any? -> Text(getString(R.string.app_name)) }
    }

    /** The view that hosts the UI tree (the UI toolkit stand-in's composition). */
    lateinit var host: ComposeHost

    /** Keys go to the focused node of the UI tree first. */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean =
        (::host.isInitialized && host.dispatchKeyEvent(event)) || super.dispatchKeyEvent(event)

    // region shell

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
        host.recompose()
        return host.dump()
    }
}
