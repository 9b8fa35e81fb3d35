/*
 * The pieces the queue panel (ComposableContent, NowPlayingScreen) hands its captured values to:
 * the rows (StateFilter2: one QueueItemContent per queued song in a lazy list), the effect that
 * brings the panel's focus in when it opens or the queue changes (QueueSyncEffect), the sheet's key
 * handler (QueueKeyHandler: MENU manages the focused row), the close button's focus callback
 * (ModifierCallback) and the sheet's shadow (StateHolderBlock, drawn by nobody on the stand-in).
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/**
 * The panel's rows: positions maps a list position to an index of songs; OK on a row plays it
 * (onPlay with the index) and closes the panel; a long press (onHold) or MENU manages it. A radio
 * that continues the queue (the private radar, the aurora radio) adds its row under them.
 */
class StateFilter2(
    @JvmField val listState: ListScrollState,
    @JvmField val positions: List<*>,
    @JvmField val songs: List<*>,
    @JvmField val onManage: Function1<Any?, Any?>,
    @JvmField val currentIndex: Int,
    @JvmField val currentRow: Callback3,
    @JvmField val labels: Map<*, *>,
    @JvmField val onHold: Function3<Any?, Any?, Any?, Any?>,
    @JvmField val favoriteKeys: Set<*>,
    @JvmField val sourceIds: Set<*>,
    @JvmField val onClose: Action,
    @JvmField val onPlay: Function1<Any?, Any?>,
    @JvmField val isPrivateRadio: Boolean,
    @JvmField val isAuroraRadio: Boolean,
    @JvmField val isContinuing: Boolean,
    @JvmField val caption: String?,
    @JvmField val colors: PrismColors,
    @JvmField val menuOpen: MutableState<*>,
    @JvmField val focusedRow: MutableState<*>,
    @JvmField val attempts: AttemptCounter,
    @JvmField val above: Callback3,
) : TwoArgFunction {
    override fun invoke(first: Any?, second: Any?): Any? {
        val composer = first as Composer
        // Each row keeps its focus requester under its key while the panel shows.
        var requesters = composer.rememberedValue()
        if (requesters === EmptyMarker.marker) {
            requesters = HashMap<Any?, Callback3>()
            composer.updateRememberedValue(requesters)
        }
        @Suppress("UNCHECKED_CAST")
        val byKey = requesters as HashMap<Any?, Callback3>
        var itemState = composer.rememberedValue()
        if (itemState === EmptyMarker.marker) {
            itemState = AnimatableValue(0)
            composer.updateRememberedValue(itemState)
        }
        @Suppress("UNCHECKED_CAST")
        val row = QueueItemContent(positions, songs, ComposableFunction { key -> byKey.getOrPut(key) { Callback3() } },
            currentIndex, currentRow, labels, Action2 { song, index, requester -> onHold.invoke(song, index, requester) },
            favoriteKeys, sourceIds, onClose, ComposableFunction { index -> onPlay.invoke(index) },
            focusedRow as MutableState<Any?>, menuOpen as MutableState<Any?>, itemState as AnimatableValue, above)
        SheetContainer.list(Modifier.INSTANCE, listState, null, null, null, null, true, null, ValueCallback { scope ->
            (scope as LazyScopeBuilder).items(positions.size, null, null, ComposableLambda2(-1609845754, true, row))
            // Under the rows, the radio that continues the queue says what it does (ComposeLambda2 kind 0).
            if (isPrivateRadio || isAuroraRadio) scope.item(null, null, ContentAdapter(1, ComposeLambda2(isPrivateRadio, isContinuing, caption, colors, 0)))
            Unit
        }, composer, 0, 0)
        return Unit
    }
}

/**
 * When the panel opens, or the queue or its current song changes: the list scrolls to the
 * current song and the focus goes into the panel (handler), tried again on the next frames while
 * its node is not there yet; attempts counts the tries.
 */
class QueueSyncEffect(
    @Suppress("UNUSED_PARAMETER") helper: Helper?,
    @Suppress("UNUSED_PARAMETER") config: Config?,
    private val positions: List<*>,
    private val playIndex: Int,
    @Suppress("UNUSED_PARAMETER") gate: Gate?,
    @Suppress("UNUSED_PARAMETER") menuOpen: MutableState<*>?,
    @Suppress("UNUSED_PARAMETER") scope: CoroutineScope?,
    private val focusedRow: MutableState<Any?>,
    private val attempts: AttemptCounter,
    private val handler: Callback3,
    @Suppress("UNUSED_PARAMETER") songs: List<*>?,
    @Suppress("UNUSED_PARAMETER") onManage: Function1<*, *>?,
    private val listState: ListScrollState,
    completion: Continuation<*>?,
) : PanelEffect(completion) {
    override suspend fun invokeSuspend(scope: CoroutineScope) {
        val position = positions.indexOf(playIndex)
        if (position >= 0) listState.scrollTo(position)
        attempts.set(0)
        while (attempts.get() < FOCUS_TRIES) {
            attempts.set(attempts.get() + 1)
            if (handler.requestFocus()) {
                focusedRow.value = -1
                return
            }
            delay(16)
        }
    }

    companion object {
        const val FOCUS_TRIES = 10
    }
}

/** The sheet's keys: MENU (the TV's long press) manages the row that has the focus. */
class QueueKeyHandler(
    private val positions: List<*>,
    @Suppress("UNUSED_PARAMETER") playIndex: Int,
    @Suppress("UNUSED_PARAMETER") menuOpen: MutableState<*>?,
    @Suppress("UNUSED_PARAMETER") attempts: AttemptCounter?,
    @Suppress("UNUSED_PARAMETER") scope: CoroutineScope?,
    private val focusedRow: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") above: Callback3?,
    @Suppress("UNUSED_PARAMETER") songs: List<*>?,
    private val onManage: Function1<Any?, Any?>,
    @Suppress("UNUSED_PARAMETER") listState: ListScrollState?,
) : ValueCallback {
    override fun invoke(value: Any?): Any {
        val event = (value as KeyEventHolder).nativeKeyEvent
        if (event.keyCode != android.view.KeyEvent.KEYCODE_MENU) return false
        val position = (focusedRow.value as? Int) ?: -1
        if (position !in positions.indices) return false
        if (event.action == android.view.KeyEvent.ACTION_DOWN) onManage.invoke(positions[position])
        return true
    }
}

/** The close button's focus (kind 1): while it has the focus, no row is the focused one. */
class ModifierCallback(@JvmField val kind: Int, @JvmField val focusedRow: MutableState<Any?>, @JvmField val attempts: AttemptCounter) :
    ValueCallback {
    override fun invoke(value: Any?): Any? {
        if ((value as Flag).isFocused) focusedRow.value = -1
        return Unit
    }
}

/** The sheet's shadow by the performance mode and the colours: the stand-in draws nothing. */
class StateHolderBlock(@JvmField val mode: PerformanceMode, @JvmField val flag: Boolean, @JvmField val colors: PrismColors,
    @JvmField val kind: Int) : ValueCallback {
    override fun invoke(value: Any?): Any? = Unit
}
