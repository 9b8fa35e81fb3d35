/*
 * What the soft keyboard's check (checkInputMethod) works with: the asks for the keyboard that a
 * text field made, the field's readiness flags, the keyboard's show on the view's thread and the
 * query of the device's input methods on a background thread.
 */
package unnamed

import android.content.Context
import android.content.res.Configuration
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/** The field can take text: it holds the focus. */
fun isReady(focused: StateValue<Boolean>): Boolean = focused.value

/** The system keeps the soft keyboard away (a keyboard plugged in, as the last query of the input methods found). */
fun isBlocked(blocked: StateValue<Boolean>): Boolean = blocked.value

/** The user asked for the keyboard all the same. */
fun isOverridden(override: StateValue<Boolean>): Boolean = override.value

fun frameClockOf(context: CoroutineContext): FrameClocks.Clock = FrameClocks.of(context)

/** Whether the keyboard showed, once the view's thread has asked for it. */
fun newDeferredResult(): CompletableDeferred<Boolean> = CompletableDeferred()

object BackgroundDispatcher {
    @JvmField
    val shared: CoroutineContext = Dispatchers.IO
}

/** The field's asks for the keyboard (each time it takes the focus). */
class DelayedActionJob {
    @JvmField
    val asks = StateHolder(0)

    fun pendingCount(): Int = asks.value
}

/** The keyboard of a view. */
interface InputListener

class DefaultInputListener(private val view: View, private val imm: InputMethodManager?) : InputListener {
    fun show() {
        imm?.showSoftInput(view, 0)
    }
}

/**
 * On the view's thread: while the field is still ready and not blocked (or the block overridden),
 * the keyboard is asked for; the answer completes result.
 */
class PostRunnable(private val scope: CoroutineScope, private val result: CompletableDeferred<Boolean>,
    private val ready: StateValue<Boolean>, private val blocked: StateValue<Boolean>, private val override: StateValue<Boolean>,
    private val view: View, private val imm: InputMethodManager?) : Runnable {
    override fun run() {
        val ask = isReady(ready) && (!isBlocked(blocked) || isOverridden(override))
        result.complete(ask && imm?.showSoftInput(view, 0) == true)
    }
}

class AwaitResultTask(private val result: CompletableDeferred<Boolean>, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean = result.await()
}

/**
 * The device's enabled input methods, and whether a keyboard plugged in keeps the soft keyboard
 * away (the system's "show the keyboard with a hardware keyboard" is off).
 */
class ImeQueryTask(private val context: Context, private val imm: InputMethodManager?, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int) : suspend (CoroutineScope) -> Any {
    override suspend fun invoke(scope: CoroutineScope): Any {
        val methods = imm?.enabledInputMethodList ?: emptyList()
        val keyboard = context.resources.configuration.keyboard != Configuration.KEYBOARD_NOKEYS
        val blocked = keyboard && Settings.Secure.getInt(context.contentResolver, "show_ime_with_hard_keyboard", 0) == 0
        return ValuePair(methods, blocked)
    }
}
