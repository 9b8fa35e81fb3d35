/*
 * Stand-in for the media session's token: what a controller needs to reach a session. impl is the
 * session of this process it names (ClientRequest); a controller built on the token connects to it.
 */
package unnamed;

public final class PlayerConfig {
    public final ClientRequest impl;

    public PlayerConfig(ClientRequest impl) {
        this.impl = impl;
    }
}
