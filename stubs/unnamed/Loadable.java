/*
 * Stand-in for the media engine's loadable: a piece of work a loader runs on its thread (download)
 * and may ask to stop (cancel).
 */
package unnamed;

import java.io.IOException;

public interface Loadable {
    void cancel();

    void download() throws IOException;
}
