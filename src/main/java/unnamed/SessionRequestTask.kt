/*
 * Sends a tagged request through a session in layers chosen by variant: 2 runs variant 1 under
 * runWithTimeout, 1 switches to the main dispatcher and runs variant 0, and 0 checks the
 * connection and calls request.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout as runWithTimeout

class SessionRequestTask(
    private val session: SessionClient,
    private val tag: String,
    private val payload: String,
    private val variant: Int
) {
    suspend fun run(): Any? {
        return when (variant) {
            0 -> {
                if (session.serverSocket.isClosed()) {
                    // error throws IllegalStateException, so a closed connection never reaches
                    // request.
                    error("会话已结束")
                }

                val result = session.request(tag, payload)
                result
            }
            1 -> {
                withContext(Dispatchers.Main) {
                    val result = SessionRequestTask(session, tag, payload, 0).run()
                    result
                }
            }
            else -> {
                runWithTimeout(30_000L) {
                    val result = SessionRequestTask(session, tag, payload, 1).run()
                    result
                }
            }
        }
    }
}
