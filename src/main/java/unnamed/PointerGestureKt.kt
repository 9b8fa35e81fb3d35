/*
 * Runs pointer-gesture steps for text selection: each suspend handler starts from a down event and
 * reports through start, drag, stop and cancel callbacks. Each drags the tracked pointer with
 * GestureUtils.drag and, when the drag ends on release, consumes the up changes of the current
 * event so outer handlers do not react to them. CancellationException is turned into a cancel
 * callback and rethrown, so a cancelled gesture still ends its selection. Small helpers pack
 * round-rect radii, check byte range and span presence, send a PendingIntent, and map single-bit
 * type flags to indexes.
 */
package unnamed

import android.app.ActivityOptions
import android.app.PendingIntent
import android.os.Build
import android.text.Spanned
import android.util.Log
import kotlinx.coroutines.CancellationException

// Repacks the corner radius and uses it for all four corners.
fun createFromBounds(left: Float,top: Float,
    right: Float,
    bottom: Float, packedFloats: Long): RoundRect {
    // The long holds two floats as raw bits, one in the high 32 bits and one in the low 32 bits;
    // the same packed radius is rebuilt from both halves and then shared by all corners.
    val f1 = Float.fromBits((packedFloats shr 32).toInt())
    val f2 = Float.fromBits((packedFloats and 0xffffffff).toInt())
    val packedValue = (f1.toRawBits().toLong() shl 32) or
        (f2.toRawBits().toLong() and 0xffffffff)
    return RoundRect(left,top, right,bottom, packedValue, packedValue, packedValue, packedValue)
}

/**
 * Keeps awaiting main-pass events and returns the first one in which every change went down;
 * events with any other change are dropped.
 */
suspend fun collectPendingItems(playerSession: PlayerSession): Any? {
    while (true) {
        val result = playerSession.runAndAwait(PointerPass.Main)
        val allDone = result.changes.all { ComposeUtils2.changedToDown(it) }
        if (allDone) return result
    }
}

suspend fun handlePointerTimeout(
    gestureHandler: PlayerSession, handler: Settings2, pointerInputChange: PointerInputEvent, gestureType: Int
) {
    try {
        // The first change's id is the pointer tracked for the whole gesture, both by the timeout
        // task and by the drag.
        val firstChange = pointerInputChange.changes.first()
        val changeTimeMillis = firstChange.id

        // A gestureType above 2 selects by triple click, so 3 or more gives paragraph-style mode
        // and 2 or less gives double click.
        handler.onStart(
            firstChange.position,
            if (gestureType > 2) SelectionModes.forTripleClick else SelectionModes.forDoubleClick
        )

        // Outcome of the pointer within the long-press timeout; no result counts as Timeout.
        val holder = LongHolder().apply { value = 9205357640488583168L }
        val cancelled =
            gestureHandler.awaitWithTimeoutOrNull(
                gestureHandler.configuration().longPressTimeoutMillis(),
                GestureTimeoutTask(changeTimeMillis, holder, null),
            )
                as PressOutcome? ?: PressOutcome.Timeout
        // Cancel ends the gesture and Up stops it before any drag. Drag and Timeout both go on to
        // drag, and Drag first reports the value the timeout task left in the holder.
        if (cancelled == PressOutcome.Cancel) {
            handler.onCancel()
        } else if (cancelled == PressOutcome.Up) {
            handler.onStop()
        } else {
            if (cancelled == PressOutcome.Drag) {
                handler.onDrag(holder.value)
            }
            val upOrCancel = DragObserverCallback(handler, 2)
            val consumeUp = GestureUtils.drag(gestureHandler, changeTimeMillis, upOrCancel)
            // True means the drag ended on release, so its up changes are consumed before
            // stopping; otherwise the selection is cancelled.
            if (consumeUp) {
                gestureHandler.node.currentEvent.changes.forEach {
                    if (ComposeUtils2.changedToUp(it)) {
                        it.consume()
                    }
                }
                handler.onStop()
            } else {
                handler.onCancel()
            }
        }
    } catch (e: CancellationException) {
        // The cancel callback runs before the exception is rethrown, so coroutine cancellation
        // still propagates.
        handler.onCancel()
        throw e
    }
}

fun toCheckedByte(value: Long): Byte {
    // The arithmetic shift leaves 0 only for 0..255, and negatives shift to -1 and fail. For
    // example, 200 passes and becomes the byte -56.
    Checks.checkArgument(value shr 8 == 0L, "out of range: %s", value)
    return value.toInt().toByte()
}

fun currentThreadId(): Long {
    return Thread.currentThread().id
}

// True when each radius is circular (x == y) and all four corners share it.
fun isUniform(rect: RoundRect): Boolean {
    // Radii are compared as raw bits, so 0.0 and -0.0 count as different.
    return rect.topLeftRadius ushr 32 == (rect.topLeftRadius and 0xFFFFFFFF) &&
        rect.topLeftRadius == rect.topRightRadius &&
        rect.topLeftRadius == rect.bottomRightRadius &&
        rect.topLeftRadius == rect.bottomLeftRadius
}

suspend fun handleSelectionDrag(
    session: PlayerSession, builder: MouseSelectionHandler, textState: ClickCounter, change: PointerInputEvent
) {
    val singleClick = SelectionModes.forSingleClick
    val down = change.changes[0]
    // Bit 1 of metaState is read as shift; with it held, an active selection is extended to the
    // press position instead of starting a new one.
    val shiftPressed = (change.metaState and 1) != 0
    if (shiftPressed) {
        val position = down.position
        val selectionState = builder.state as SelectionState
        val started = if (selectionState.layoutHolder?.layout() != null && selectionState.isActive()) {
            selectionState.activeHandle = -1
            selectionState.pendingTask?.cancel()
            // False marks this as an extension rather than a new selection start.
            builder.updateSelection(selectionState.textFieldValue(), position, false, SelectionModes.forSingleClick)
            true
        } else {
            false
        }
        if (!started) return
        try {
            down.consume()
            val consumeUp = GestureUtils.drag(session, down.id, DragCallback(21, builder))
            if (consumeUp) {
                session.node.currentEvent.changes.forEach {
                    if (ComposeUtils2.changedToUp(it)) {
                        it.consume()
                    }
                }
            }
        } finally {
            // onDragDone runs on every exit, including cancellation and exceptions from the drag.
            builder.onDragDone()
        }
    } else {
        val clicks = textState.clicks
        // A click count of 1 selects single click and 2 selects double click; any other count,
        // including 0 or 4, falls through to triple click.
        val mode = if (clicks != 1) {
            if (clicks != 2) SelectionModes.forTripleClick else SelectionModes.forDoubleClick
        } else {
            singleClick
        }
        val position = down.position
        val selectionState = builder.state as SelectionState
        // A new selection needs an active state, non-empty text and a laid-out text; if any is
        // missing, nothing is consumed and the drag is not started.
        val started = if (selectionState.isActive() &&
            selectionState.textFieldValue().annotatedText.text.length != 0 &&
            selectionState.layoutHolder?.layout() != null
        ) {
            selectionState.pendingTask?.cancel()
            selectionState.dragStart = position
            selectionState.activeHandle = -1
            selectionState.setInSelectionMode(true)
            val range = builder.updateSelection(
                selectionState.textFieldValue(), selectionState.dragStart, true, mode
            )
            // For double and triple clicks the initial range is remembered, so later drag updates
            // can start from it.
            if (clicks >= 2) {
                builder.hasPreviousSelection = true
                builder.previousSelection = PackedRange(range)
            }
            true
        } else {
            false
        }
        if (!started) return
        try {
            val consumeUp = BooleanHolder(0)
            // Only non-single modes start out consuming the final up. The callback shares this
            // holder and may change it during the drag.
            consumeUp.value = mode != singleClick
            val dragged = GestureUtils.drag(
                session, down.id, SelectionDragCallback(builder, mode, consumeUp, 29)
            )
            if (dragged && consumeUp.value) {
                session.node.currentEvent.changes.forEach {
                    if (ComposeUtils2.changedToUp(it)) {
                        it.consume()
                    }
                }
            }
        } finally {
            builder.onDragDone()
        }
    }
}

suspend fun awaitDragRelease(session: PlayerSession, handler: Settings2, pointerInputChange: PointerInputEvent) {
    try {
        val first = pointerInputChange.changes.first()
        // No next change for the tracked pointer means the gesture ended, and nothing is reported.
        val up = GestureUtils.awaitNextChange(session, first.id) ?: return

        val position = up.position
        val slop = GestureUtils.pointerSlop(session.configuration(), first.type)
        // Only start a drag when the new pointer is within the slop of the first one.
        if (!(OffsetMath.distance(OffsetMath.minus(first.position, position)) < slop)) return

        // The drag starts at the new pointer's position, not the first one, and continues with
        // that pointer's id.
        handler.onStart(position, CharacterSelectionMode)
        val consumeUp = GestureUtils.drag(session, up.id, DragObserverCallback(handler, 1))
        if (consumeUp) {
            session.node.currentEvent.changes.forEach {
                if (ComposeUtils2.changedToUp(it)) {
                    it.consume()
                }
            }
            handler.onStop()
        } else {
            handler.onCancel()
        }
    } catch (e: CancellationException) {
        handler.onCancel()
        throw e
    }
}

fun hasSpanOfType(text: Spanned, type: Class<*>): Boolean {
    // nextSpanTransition returns the limit when no span of the type begins or ends after -1. Any
    // transition below the length means a span exists, and empty text always gives false.
    val spanStart = text.nextSpanTransition(-1, text.length, type)
    return spanStart != text.length
}

fun sendPendingIntent(intent: PendingIntent) {
    // On API 34+ the send explicitly allows a background activity start; BAKLAVA uses the mode
    // constant and earlier versions use the boolean setter.
    if (Build.VERSION.SDK_INT >= 34) {
        try {
            val options = ActivityOptions.makeBasic()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.BAKLAVA) {
                options.setPendingIntentBackgroundActivityStartMode(android.app.ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOW_ALWAYS)
            } else {
                options.setPendingIntentBackgroundActivityLaunchAllowed(true)
            }
            intent.send(options.toBundle())
        } catch (e: PendingIntent.CanceledException) {
            // A cancelled intent is only logged on this path; the pre-34 send has no catch.
            Log.e("TextClassification", "error sending pendingIntent: $intent error: $e")
        }
    } else {
        intent.send()
    }
}

fun mapTypeToIndex(type: Int): Int {
    // Each single-bit flag maps to its bit position, so 64 (bit 6) gives 6. Combined flags such as
    // 3 fall to the else branch.
    return when (type) {
        1 -> 0
        2 -> 1
        4 -> 2
        8 -> 3
        16 -> 4
        32 -> 5
        64 -> 6
        128 -> 7
        256 -> 8
        512 -> 9
        else -> {
            val message = "type needs to be >= FIRST and <= LAST, type=$type"
            // The fallback index equals that of type 1, so callers cannot tell an unknown type
            // from it.
            Logger2.k(message)
            // Default to index 0.
            0
        }
    }
}
