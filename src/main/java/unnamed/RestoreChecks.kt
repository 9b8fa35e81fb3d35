/*
 * What the song sheet's focus restore (ScreenRefreshCoroutine) asks besides the screen's state:
 * whether the focus may be given back (the focus tracker's checks), which windows show, and the
 * step its focus requests run first.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext

object RestoreChecks {
    /** The focus is given back only while the device moves it by keys (isEnabledAndVisible). */
    @JvmStatic
    fun canRestore(config: Config, channel: Channel): Boolean = isEnabledAndVisible(config, channel)
}

object WindowUtils {
    /** The names of the process's windows that show now. */
    @JvmStatic
    fun openWindows(): List<String> = android.view.WindowManagerGlobal.getInstance().viewRootNames.toList()
}

/**
 * The step before a restore's focus request (kind 5 the kept target's, 6 the fallback's): a frame
 * passes, so the screen under the closed sheet is in the tree again.
 */
class FocusRestoreAction(@Suppress("UNUSED_PARAMETER") arity: Int, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Int) : suspend () -> Unit {
    override suspend fun invoke() {
        FrameClocks.of(coroutineContext).withFrameNanos { }
    }
}
