/*
 * Single-method callback that receives a RemoteController through accept2.
 */
package unnamed;

public interface ResultCallback2 {
    void accept2(RemoteController remoteController);
}
