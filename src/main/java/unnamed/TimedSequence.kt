/*
 * Suspends through a step chosen by index. Index 0 waits one frame and then checks body, and
 * indices 1 to 3 wait for nav to settle. Any other index waits for nav and then one frame, and
 * invokes hero only when update, body and player all report not enabled.
 */
package unnamed

import kotlin.coroutines.coroutineContext

suspend fun HomePageFocus.runTimed(index: Int) {
    when (index) {
        0 -> {
            FrameClocks.of(coroutineContext).awaitFrame { }
            ComposeUtils2.isEnabledSafe(this.body)
        }

        1 -> {
            val observer = this.nav
            observer.awaitSettled(0)
        }

        2 -> {
            val observer = this.nav
            observer.awaitSettled(0)
        }

        3 -> {
            val observer = this.nav
            observer.awaitSettled(0)
        }

        else -> {
            val observer = this.nav
            observer.awaitSettled(0)
            FrameClocks.of(coroutineContext).awaitFrame { }
            if (!ComposeUtils2.isEnabledSafe(this.update) && !ComposeUtils2.isEnabledSafe(this.body) && !ComposeUtils2.isEnabledSafe(
                    this.player
                )
            ) {
                Callback3.invoke(this.hero)
            }
        }
    }
}
