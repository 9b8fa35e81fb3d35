/*
 * Stand-in for androidx.compose.ui.input.pointer's handler types (see unnamed/Composer.java). The
 * stand-in hosts a TV screen: no pointer reaches it, so pointer handlers are kept and not run.
 */
package androidx.compose.ui.input.pointer

typealias PointerInputScope = unnamed.PointerScope

fun interface PointerInputEventHandler {
    suspend operator fun unnamed.PointerScope.invoke()
}
