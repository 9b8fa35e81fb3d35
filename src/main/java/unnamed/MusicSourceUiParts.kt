/*
 * The pieces MusicSourceUi's composables are built from: the drawers of its named icons
 * (IconDrawer, ShapePath) and of a badge without an icon (BadgeFallback), the semantics blocks of
 * its buttons (DescriptionSetter) and badges (a source's name), the leading label of a source
 * menu item (KindLabel), the reorderable container's state and handlers, and the plugin row's
 * state, dialogs and actions: search with the plugin, remove it, clear its data
 * (PluginActionHandler, RemovePluginAction, SourceDialogs); LambdaWrapper kind 4 updates it.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tv.prism.MainActivity

/** A composable content that emits nothing (MusicSourceUi.DEFAULT_STATE's). */
class EmptyContentLambda(private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? = Unit
}

/** Draws the named icon in color (the canvas block of MusicSourceUi.IconGlyph). */
class IconDrawer(private val kind: Int, private val color: Long, private val iconName: String) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        MusicSourceUi.drawNamedIcon(iconName, color, scope as DrawScope)
        return Unit
    }
}

/**
 * The outlines the named icons share, in a square of side dim: kind 0 a rising trend line with its
 * arrow head, kind 1 a light bulb, kind 2 a heart.
 */
class ShapePath(private val dim: Float, private val kind: Int) {
    fun appendTo(path: DrawPath) {
        val d = dim
        when (kind) {
            0 -> {
                path.moveTo(d * 0.12F, d * 0.74F)
                path.lineTo(d * 0.4F, d * 0.46F)
                path.lineTo(d * 0.56F, d * 0.6F)
                path.lineTo(d * 0.86F, d * 0.3F)
                path.moveTo(d * 0.64F, d * 0.3F)
                path.lineTo(d * 0.86F, d * 0.3F)
                path.lineTo(d * 0.86F, d * 0.52F)
            }
            1 -> {
                path.moveTo(d * 0.38F, d * 0.66F)
                path.cubicTo(d * 0.2F, d * 0.56F, d * 0.22F, d * 0.14F, d * 0.5F, d * 0.14F)
                path.cubicTo(d * 0.78F, d * 0.14F, d * 0.8F, d * 0.56F, d * 0.62F, d * 0.66F)
                path.close()
            }
            else -> {
                path.moveTo(d * 0.5F, d * 0.84F)
                path.cubicTo(d * 0.1F, d * 0.58F, d * 0.06F, d * 0.3F, d * 0.28F, d * 0.2F)
                path.cubicTo(d * 0.4F, d * 0.15F, d * 0.48F, d * 0.22F, d * 0.5F, d * 0.3F)
                path.cubicTo(d * 0.52F, d * 0.22F, d * 0.6F, d * 0.15F, d * 0.72F, d * 0.2F)
                path.cubicTo(d * 0.94F, d * 0.3F, d * 0.9F, d * 0.58F, d * 0.5F, d * 0.84F)
                path.close()
            }
        }
    }
}

/** The semantics block of a round icon button: its description, and the button role. */
class DescriptionSetter(private val description: String, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(receiver: Any?): Any? {
        val properties = receiver as ActionCallback2
        properties.onAction(ActionTarget.CONTENT_DESCRIPTION, description)
        properties.onAction(ActionTarget.ROLE, "Button")
        return Unit
    }
}

/** The leading content of a source menu item: the source's badge. */
class KindLabel(private val kind: Int, private val source: MusicSource) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val c = composer as Composer
        MusicSourceUi.SourceBadge(source, BoxLayout.size(Modifier.INSTANCE, 24.0F), c, 48)
        return Unit
    }
}

/** What a badge without an icon draws: a circle in the theme's foreground colour. */
class BadgeFallback(private val source: MusicSource, private val kind: Int, private val colors: PrismColors) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        val s = scope as DrawScope
        val dim = SizeOps.minDimension(s.getSize())
        ComposerSupport.drawCircle(s, colors.foreground, dim * 0.45F, s.getOffset(), null, 120)
        return Unit
    }
}

/** A source's icon resource: no platform art ships, so every badge draws its fallback. */
val MusicSource.iconRes: Int?
    get() = null

/** The address a plugin updates from (its resolved source address). */
fun PluginInfo.updateSource(): String = resolveUrl()

/** The packed value of a boxed colour. */
val Color2.value: Long
    get() = packedValue

/** A plugin row's focus: the requester the row takes, given back to it when its sheet closes. */
class SheetState(@JvmField val state: Callback3 = Callback3())

/** The row's focus modifiers (a focusable row that takes the sheet's requester). */
object Interactions {
    @JvmStatic
    fun dragTarget(modifier: Modifier, sheetState: SheetState): Modifier = Elements.focusRequester(modifier, sheetState.state)

    @JvmStatic
    fun focusable(modifier: Modifier, composer: Composer, changed: Int, defaults: Int): Modifier = Elements.focusable(modifier, true)
}

/** The plugin row's dialogs: the account chip and the plugin's information. */
object SourceDialogs {
    @JvmStatic
    fun AccountChip(account: AccountInfo, modifier: Modifier?, composer: Composer, changed: Int) {
        Emit.node(modifier ?: Modifier.INSTANCE) { TextComposable.text("\u8d26\u53f7\uff1a" + (account.accountName() ?: "")) }
    }

    /** The plugin's information: PlaylistComposables' info card, with "clear data" (onAction) and close. */
    @JvmStatic
    fun SourceInfoDialog(plugin: PluginInfo, busy: Boolean, onAction: u11, onClose: u11, composer: Composer, changed: Int) =
        PluginInfoCard(plugin, busy, onAction, onClose)
}

/**
 * Two actions of a plugin row, by constructor: (actions, pending, menu, activity, plugin) searches
 * with this plugin only (closes the menu, narrows the search to it and opens the search tab);
 * (activity, pending, plugin, info) clears the plugin's data and tells what could not be cleared.
 */
class PluginActionHandler private constructor(
    private val activity: MainActivity,
    private val pending: MutableState<Any?>,
    private val plugin: PluginInfo,
    private val closing: MutableState<Any?>,
    private val search: Boolean,
) : u11 {
    constructor(actions: Any?, pending: MutableState<Any?>, menu: MutableState<Any?>, activity: MainActivity, plugin: PluginInfo) :
        this(activity, pending, plugin, menu, true)

    constructor(activity: MainActivity, pending: MutableState<Any?>, plugin: PluginInfo, info: MutableState<Any?>) :
        this(activity, pending, plugin, info, false)

    override fun a(): Any {
        if (pending.value == true) return Unit
        if (search) {
            closing.value = false
            activity.searchQueryState.value = plugin.id
            activity.screenRouteState.value = "search"
            return Unit
        }
        pending.value = true
        activity.lifecycleScope.launch {
            try {
                val failed = activity.pluginManager.clearAllData(plugin.id)
                activity.statusMessage.value = if (failed.isEmpty()) "\u5df2\u6e05\u9664\u6570\u636e\uff1a" + plugin.getDisplayName()
                    else failed.joinToString("\uff1b")
                closing.value = false
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                activity.statusMessage.value = e.message ?: "\u6e05\u9664\u5931\u8d25"
            } finally {
                pending.value = false
            }
        }
        return Unit
    }
}

/** Removes the plugin (after the row's question), closes its menu and tells the caller. */
class RemovePluginAction(
    private val activity: MainActivity,
    private val pending: MutableState<Any?>,
    private val menu: MutableState<Any?>,
    private val removeOpen: MutableState<Any?>,
    private val plugin: PluginInfo,
    private val context: Context,
    private val onRemoved: u11,
    private val kind: Int,
) : u11 {
    override fun a(): Any {
        if (pending.value == true) return Unit
        pending.value = true
        activity.lifecycleScope.launch {
            try {
                activity.pluginManager.uninstallPlugin(plugin.id)
                removeOpen.value = false
                menu.value = false
                activity.statusMessage.value = "\u5df2\u79fb\u9664\uff1a" + plugin.getDisplayName()
                onRemoved.a()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                activity.statusMessage.value = e.message ?: "\u79fb\u9664\u5931\u8d25"
            } finally {
                pending.value = false
            }
        }
        return Unit
    }
}

/** Whether a reorderable container takes drags, and the key its drag input restarts on. */
class ReorderState(@JvmField var enabled: Boolean = true) {
    @JvmField
    val inputKey = Any()

    /** Whether an item is being dragged now. */
    @JvmField
    var dragging = false

    fun isEnabled(): Boolean = enabled
}

/** The drag body of a reorderable container (the stand-in gets no pointer, so no drag arrives). */
class ReorderHandler(private val state: ReorderState, private val continuation: Any?, private val kind: Int)

/** Drag start, end and cancel: whether the container's state is dragging. */
class ReorderStartHandler(private val state: ReorderState, private val continuation: Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(offset: Any?): Any? {
        state.dragging = true
        return Unit
    }
}

class ReorderEndHandler(private val state: ReorderState, private val continuation: Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(event: Any?): Any? {
        state.dragging = false
        return Unit
    }
}

class ReorderCancelHandler(private val state: ReorderState, private val kind: Int) : u11 {
    override fun a(): Any {
        state.dragging = false
        return Unit
    }
}

/** The drag body in the form the drag modifier takes. */
class ReorderHandlerWrapper(@JvmField val handler: ReorderHandler)
