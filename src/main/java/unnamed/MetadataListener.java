/*
 * Single-method callback that hands a PlaybackListener a Command together with a list of items.
 */
package unnamed;

import java.util.List;

public interface MetadataListener {
    void dispatch(PlaybackListener playbackListener, Command command, List items);
}
