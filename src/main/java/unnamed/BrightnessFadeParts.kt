/*
 * The names BrightnessFadeCoroutine's steps call that no other file holds. Step 0 reads whether the
 * system's own screen saver is on (a settings read, so off the main thread); step 1's input
 * controller is the software keyboard's (KeyboardHandle), which it shows; step 6's focus request
 * goes through FocusUtils.runWithFocus (its request object is the direction step of the toolkit's
 * focus request, which the stand-in's focus, having no directions, does not read).
 */
package unnamed

import android.content.Context
import android.provider.Settings

typealias InputController = KeyboardHandle

fun InputController.activate() = show()

/** Whether the system's screen saver (daydream) is switched on. */
fun readEnabledFlag(context: Context): Boolean =
    Settings.Secure.getInt(context.contentResolver, "screensaver_enabled", 0) == 1

class DispatchRequest(@JvmField val direction: Int, @Suppress("UNUSED_PARAMETER") completion: Any?)

suspend fun dispatchRequest(requester: Callback3, request: DispatchRequest): Any? = FocusUtils.runWithFocus(requester, request)
