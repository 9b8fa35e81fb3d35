/*
 * Maps between long times and int indices, and lists the entries at a time.
 */
package unnamed;

import java.util.List;

public interface ChapterIndex {
    int indexForTime(long timeUs);

    long timeForIndex(int index);

    List getCuesAt(long timeUs);

    int getChapterCount();
}
