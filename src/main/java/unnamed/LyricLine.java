/*
 * One timed lyric line as the lyric parsers make it and the player shows it (LyricParser and
 * DisplayComponents' LyricRow call it LyricLine): its start in milliseconds, its text, its
 * translation, its timed words (null when the line has no word timing), further lines under it
 * (more romanizations or translations), its end when known, its romanization and a tag no parser
 * sets. Value equality, as the parsers compare and copy lines.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class LyricLine {
    public final long time;
    public final String text;
    public final String translation;
    public final List<LyricWord> words;
    public final List<String> extraLines;
    public final Long endTime;
    public final String roman;
    public final Object tag;

    /** Bits of mask leave a value at its default (further lines empty, the rest null): 4 translation, 8 words, 16 further lines, 32 end, 64 romanization, 128 tag. */
    public LyricLine(long time, String text, String translation, List words, List extraLines, Long endTime,
                       String roman, Object tag, int mask) {
        this.time = time;
        this.text = text;
        this.translation = (mask & 4) != 0 ? null : translation;
        this.words = (mask & 8) != 0 ? null : words;
        this.extraLines = (mask & 16) != 0 || extraLines == null ? Collections.emptyList() : extraLines;
        this.endTime = (mask & 32) != 0 ? null : endTime;
        this.roman = (mask & 64) != 0 ? null : roman;
        this.tag = (mask & 128) != 0 ? null : tag;
    }

    /**
     * A copy with translation, further lines, end and romanization replaced; bits of mask keep the
     * line's own value instead (4 translation, 16 further lines, 32 end, 64 romanization; the
     * other bits stand for the values that a copy always keeps).
     */
    public static LyricLine copy(LyricLine line, String translation, List extraLines, Long endTime, String roman, int mask) {
        return new LyricLine(line.time, line.text,
                (mask & 4) != 0 ? line.translation : translation,
                line.words,
                (mask & 16) != 0 ? line.extraLines : extraLines,
                (mask & 32) != 0 ? line.endTime : endTime,
                (mask & 64) != 0 ? line.roman : roman,
                line.tag, 0);
    }

    /** The lines shown under the text: its translation when there is one, then the further lines. */
    public List<String> translations() {
        List<String> lines = new java.util.ArrayList<>();
        if (translation != null && !translation.trim().isEmpty()) {
            lines.add(translation);
        }
        lines.addAll(extraLines);
        return lines;
    }

    /** The line's timed words (null without word timing). */
    public List<LyricWord> getWords() {
        return words;
    }

    public List<String> getExtraLines() {
        return extraLines;
    }

    public Long getEndTime() {
        return endTime;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LyricLine)) return false;
        LyricLine that = (LyricLine) other;
        return time == that.time && Objects.equals(text, that.text) && Objects.equals(translation, that.translation)
                && Objects.equals(words, that.words) && extraLines.equals(that.extraLines) && Objects.equals(endTime, that.endTime)
                && Objects.equals(roman, that.roman) && Objects.equals(tag, that.tag);
    }

    @Override
    public int hashCode() {
        return Objects.hash(time, text, translation, words, extraLines, endTime, roman, tag);
    }
}
