/*
 * Stand-in for androidx.compose.ui.input.pointer's handler types (see unnamed/Composer.java). The
 * stand-in hosts a TV screen: no pointer reaches it, so pointer handlers are kept and not run.
 */
package androidx.compose.ui.input.pointer

typealias PointerInputScope = unnamed.PointerScope
typealias PointerInputChange = unnamed.PointerChange

fun interface PointerInputEventHandler {
    suspend operator fun unnamed.PointerScope.invoke()
}

/** The scope in which a handler awaits pointer events. */
interface AwaitPointerEventScope

enum class PointerEventPass { Initial, Main, Final }

/** Keeps the handler with the modifier; no pointer reaches the stand-in to run it. */
fun unnamed.Modifier.pointerInput(key1: Any?, block: PointerInputEventHandler): unnamed.Modifier = this

fun unnamed.Modifier.pointerInput(vararg keys: Any?, block: PointerInputEventHandler): unnamed.Modifier = this
