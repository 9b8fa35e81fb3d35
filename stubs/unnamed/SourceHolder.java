/*
 * One name the callers give two holders. For the media engine it is a source's period holder: the
 * periods it has created (MediaPeriodKey entries), its uid and the offset of its first window in
 * the playlist. For the screens it is the source a content lambda waits on: isReady tells that it
 * may be used, isAvailable that it holds something to show. Subclasses set the flags.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class SourceHolder {
    public final List mediaPeriods = new ArrayList();
    public Object uid;
    public int windowOffset;

    public abstract boolean isReady();

    public abstract boolean isAvailable();
}
