/*
 * The media engine's source period holder: the periods it has created (MediaPeriodKey entries), its
 * uid and the offset of its first window in the playlist. Subclasses set the flags. (CaseTask's
 * focus blocks, which gave the focus state this name, read Flag.)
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
