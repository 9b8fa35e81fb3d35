/*
 * The app's one activity: it hosts the UI tree and holds the app-wide state that the screens,
 * jobs and services reach through it. Members are grouped by the part of the program whose files
 * call them; each group grows as that part's files come into the build.
 */
package tv.prism

import android.app.Activity
import android.os.Bundle
import android.widget.TextView

class MainActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { text = getString(R.string.app_name) })
        crashDialog.show(this)
    }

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

    // region servers-images-work

    /** The crash dialog: shows the last crash trace and serves it to a phone (CrashTraceServer). */
    val crashDialog = unnamed.DialogState()

    // endregion servers-images-work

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
