/*
 * What SessionRequestTask needs of a phone-remote session (a RemoteInputServer): its server
 * socket, to refuse work once the session ended, and request, which runs one action sent by a
 * phone and returns the JSON reply.
 */
package unnamed

import java.net.ServerSocket

interface SessionClient {
    val serverSocket: ServerSocket

    suspend fun request(tag: String, payload: String): Any?
}
