/*
 * Stand-in for Compose's withFrameNanos (androidx.compose.runtime): waits for the next frame of
 * the UI toolkit stand-in (unnamed.FrameClocks) and runs onFrame with its time.
 */
package androidx.compose.runtime

import kotlin.coroutines.coroutineContext

suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R =
    unnamed.FrameClocks.monotonicFrameClock(coroutineContext).withFrameNanos(onFrame)
