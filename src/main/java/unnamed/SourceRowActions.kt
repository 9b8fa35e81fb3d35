/*
 * The small actions of a plugin's row and its menu on the plugin settings page (MusicSourceUi's
 * SourceRow), each a kind over the states it was built with: open or close one dialog
 * (SingleAction), move between two of them (PairAction), open the menu, switch the plugin on or
 * off, or configure it (TripleAction); and a source badge's look (BadgeStyle).
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tv.prism.MainActivity

/** Kind 20 opens the dialog of state, kind 21 closes it. */
class SingleAction(private val state: MutableState<Any?>, private val kind: Int) : u11 {
    override fun a(): Any {
        state.value = kind == 20
        return Unit
    }
}

/**
 * Kind 12 closes the menu (first) and opens the information dialog (second); kinds 10 and 11 close
 * both (the menu with the removal question, the information dialog with the menu).
 */
class PairAction(private val first: MutableState<Any?>, private val second: MutableState<Any?>, private val kind: Int) : u11 {
    override fun a(): Any {
        first.value = false
        second.value = kind == 12
        return Unit
    }
}

/**
 * Kind 20 opens the row's menu unless an action is running or the removal question is open; kind
 * 21 switches the plugin on or off (DiscoverLoadContinuation kind 1; a failure becomes the status message); kind 22 closes the menu and opens
 * the plugin's configuration.
 */
class TripleAction(private val first: Any?, private val second: Any?, private val third: Any?, private val kind: Int) : u11 {
    @Suppress("UNCHECKED_CAST")
    override fun a(): Any {
        when (kind) {
            20 -> {
                val pending = first as MutableState<Any?>
                val removeOpen = second as MutableState<Any?>
                if (pending.value != true && removeOpen.value != true) (third as MutableState<Any?>).value = true
            }
            21 -> {
                val plugin = third as PluginInfo
                (first as CoroutineScope).launch { DiscoverLoadContinuation(second as MainActivity, plugin, 1).run() }
            }
            else -> {
                (third as MutableState<Any?>).value = false
                (first as u11).a()
            }
        }
        return Unit
    }
}

/** A source badge: its background (null: the theme's panel), the icon's scale, and whether the icon is tinted. */
class BadgeStyle(@JvmField val color: Color2?, @JvmField val scale: Float, @JvmField val tinted: Boolean) {
    companion object {
        /** The grey of the badges of sources without a brand colour. */
        const val NEUTRAL: Long = 0xFF8E8E93L
    }
}
