/*
 * The pieces ComposeSlotRenderer's bodies hand their values to: the search page's entity menu
 * (m21: kind 4 opens it on a search result), the flow contents of a wide/narrow row's controls and
 * of a plugin's capability chips (SlotFlowContent), the back chip's toggle (ToggleFlip), the party
 * request card's song (NowPlayingInfo), the add-source chip's focus block (MenuHandler) and the
 * animated offset's effect and reader (ThemeEffect, AnimationFactory).
 */
package unnamed

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * The search page's entity menu (an album, artist or sheet found): p opens it for the result's
 * plugin, search type and JSON, and keeps the requester of the row it was opened from; close
 * hands the focus back there.
 */
class m21 {
    class Target(@JvmField val plugin: PluginInfo, @JvmField val type: String, @JvmField val item: JSONObject, @JvmField val requester: Callback3)

    @JvmField
    val target: StateHolder<Target?> = StateHolder(null)

    fun p(plugin: PluginInfo, type: String, item: JSONObject, requester: Callback3) {
        target.value = Target(plugin, type, item, requester)
    }

    fun close() {
        val opened = target.value ?: return
        target.value = null
        Callback3.requestFocus(opened.requester)
    }
}

/** Kind 2: a row's controls laid out in a flow (not inline: false); kind 0: a plugin's capability labels, one chip each. */
class SlotFlowContent(@JvmField val kind: Int, @JvmField val captured: Any?) : Action2 {
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        val composer = second as Composer
        if (kind == 2) {
            (captured as ComposableLambda2).i(false, composer, 54)
        } else {
            for (label in captured as List<*>) {
                qf4.b(label.toString())
            }
        }
        return Unit
    }
}

/** The back chip's action: flips the toggle it was made for. */
class ToggleFlip(@JvmField val toggle: ToggleState, @JvmField val kind: Int) : u11 {
    override fun a(): Any? {
        toggle.value = !toggle.value
        return Unit
    }
}

/** The song a party guest asked for: its title, artist and song name, and whether it plays next. */
class NowPlayingInfo(@JvmField val title: String?, @JvmField val artist: String?, @JvmField val songName: String, @JvmField val playNext: Boolean)

/** The add-source chip's focus block (kind 13): the chip stays focusable. */
class MenuHandler(@JvmField val kind: Int) : ValueCallback {
    override fun invoke(value: Any?): Any? {
        (value as FocusOptions).canFocus = true
        return Unit
    }
}

/** Moves the animatable to each new value of the derived state, as long as the effect runs. */
class ThemeEffect(@JvmField val derived: UntypedState, @JvmField val animatable: AnimationState<Any?, Any?>, continuation: Any?, @JvmField val kind: Int) : Callback2 {
    override fun invoke(first: Any?, second: Any?): Any? {
        val scope = first as CoroutineScope
        scope.launch { snapshotFlow { derived.value }.collect { value -> launch { animatable.animateTo(value) } } }
        return Unit
    }
}

/** Reads the animation's current value. */
class AnimationFactory(@JvmField val animation: AnimationTarget, @JvmField val kind: Int) : u11 {
    override fun a(): Any? = animation.state.value
}

/** The installed plugins as a state the entity menu (ComposeSlotRenderer kind 4) reads when it opens; nothing sets it. */
class InstalledPluginsState(private val manager: PluginManager) : MutableState<Any?> {
    override fun getValue(): Any? = manager.liveState.value.plugins

    override fun setValue(value: Any?) = throw UnsupportedOperationException()
}
