/*
 * A TTML paragraph (one lyric line) while LyricParser reads it: its start, end and key, the words
 * and annotations gathered so far, and whether a timed word span was seen in it.
 */
package unnamed;

import java.util.ArrayList;

public final class LyricParagraph {
    public final long start;
    public final Long end;
    public final String key;
    public final ArrayList words = new ArrayList<>();
    public final ArrayList annotations = new ArrayList<>();
    public boolean hasTimedSpan;

    public LyricParagraph(long start, Long end, String key) {
        this.start = start;
        this.end = end;
        this.key = key;
    }
}
