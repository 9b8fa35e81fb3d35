/*
 * One timed word (or span) of a lyric line: its start in milliseconds, its end when known, and
 * its text. Value equality, as the parsers compare and copy words.
 */
package unnamed;

import java.util.Objects;

public final class LyricWord {
    public final long start;
    public final Long end;
    public final String text;

    public LyricWord(long start, Long end, String text) {
        this.start = start;
        this.end = end;
        this.text = text;
    }

    /**
     * A copy with start, text and end replaced; bits of mask keep the word's own value instead:
     * 1 start, 2 text, 4 end.
     */
    public static LyricWord copy(LyricWord word, long start, String text, Long end, int mask) {
        return new LyricWord((mask & 1) != 0 ? word.start : start,
                (mask & 4) != 0 ? word.end : end,
                (mask & 2) != 0 ? word.text : text);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LyricWord)) return false;
        LyricWord that = (LyricWord) other;
        return start == that.start && Objects.equals(end, that.end) && Objects.equals(text, that.text);
    }

    @Override
    public int hashCode() {
        return Objects.hash(start, end, text);
    }

    @Override
    public String toString() {
        return "LyricWord(start=" + start + ", end=" + end + ", text=" + text + ")";
    }
}
