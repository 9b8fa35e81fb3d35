/*
 * The key handlers of the detail page's songs header and load-more row (PlayerContentLambda2), by
 * its two forms; a disabled handler takes no key. The header's (form 0): UP goes to the place above
 * the page (upTarget, the tab of the route shown). The load-more row's (form 1): DOWN, with more
 * pages to come and none loading, loads the next page (the index of its first song in keyed) and
 * then moves the focus to that song; UP after a page came by OK (clicked) or DOWN goes to the first
 * song of that page rather than to the last song.
 */
package unnamed

import android.view.KeyEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tv.prism.MainActivity
import kotlin.coroutines.coroutineContext

class LifecycleLambda private constructor(
    @JvmField val kind: Int, @JvmField val activity: MainActivity, @JvmField val scope: CoroutineScope, @JvmField val places: LibraryState,
    @JvmField val enabled: Boolean, @JvmField val upTarget: Callback3?, @JvmField val firstSong: Callback3?, @JvmField val rowFocused: MutableState<*>?,
    @JvmField val clicked: AttemptCounter?, @JvmField val anchor: AttemptCounter?, @JvmField val keyed: AttemptCounter?,
) : ValueCallback {
    constructor(activity: MainActivity, upTarget: Callback3, scope: CoroutineScope, places: LibraryState, rowFocused: MutableState<*>, enabled: Boolean,
        firstSong: Callback3) : this(0, activity, scope, places, enabled, upTarget, firstSong, rowFocused, null, null, null)

    constructor(activity: MainActivity, scope: CoroutineScope, clicked: AttemptCounter, anchor: AttemptCounter, keyed: AttemptCounter, places: LibraryState,
        enabled: Boolean) : this(1, activity, scope, places, enabled, null, null, null, clicked, anchor, keyed)

    override fun invoke(value: Any?): Any? {
        val event = (value as KeyEventHolder).nativeKeyEvent
        if (!enabled || event.action != KeyEvent.ACTION_DOWN) return false
        return when {
            kind == 0 -> event.keyCode == KeyEvent.KEYCODE_DPAD_UP && upTarget!!.requestFocus()
            event.keyCode == KeyEvent.KEYCODE_DPAD_DOWN -> loadMore()
            event.keyCode == KeyEvent.KEYCODE_DPAD_UP -> focusFirstNew()
            else -> false
        }
    }

    private fun loadMore(): Boolean {
        if (!activity.O() || activity.N()) return false
        val from = activity.Q().size
        val load = activity.loadNextDetailPage() ?: return false
        keyed!!.set(from)
        scope.launch {
            load.join()
            // The new rows show from the next frame on.
            for (i in 0 until 4) {
                FrameClocks.of(coroutineContext).awaitFrame(FrameCallback(16))
                if (focusFirstNew()) break
            }
            keyed.set(-1)
        }
        return true
    }

    private fun focusFirstNew(): Boolean {
        val index = if (clicked != null && clicked.get() >= 0) clicked.get() else keyed!!.get()
        val song = activity.Q().getOrNull(index)
        if (index < 0 || activity.N() || song == null) return false
        clicked?.set(-1)
        keyed!!.set(-1)
        return places.focusNode("song:" + song.id()).requestFocus()
    }
}
