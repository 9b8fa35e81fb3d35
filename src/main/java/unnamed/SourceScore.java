/*
 * One lyric lookup's result, as LyricsSearch's three providers return it and the lyric source
 * page ranks it (DisplayComponents calls it LyricResult): the lyric text, its translation (null
 * when the provider has none), the provider's label, the match score, the provider's key, the
 * parsed lines when the provider parsed them itself (LRCLIB's word-timed file) and one value no
 * caller sets. getLines parses the text (LRC, word-timed or TTML) with its translation when no
 * lines were given. Value equality over the seven values.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public final class SourceScore {
    public final String lyrics;
    public final String translation;
    public final String sourceLabel;
    public final int score;
    public final String sourceKey;
    public final List lines;
    public final Object extra;
    private List parsed;

    /** Bits of mask leave a value at its default (null): 2 translation, 32 lines, 64 the last value. */
    public SourceScore(String lyrics, String translation, String sourceLabel, int score, String sourceKey,
                       List lines, Object extra, int mask) {
        this.lyrics = lyrics;
        this.translation = (mask & 2) != 0 ? null : translation;
        this.sourceLabel = sourceLabel;
        this.score = score;
        this.sourceKey = sourceKey;
        this.lines = (mask & 32) != 0 ? null : lines;
        this.extra = (mask & 64) != 0 ? null : extra;
    }

    /** A copy with the score and the lines replaced; bits of mask keep the result's own instead (8 score, 32 lines). */
    public static SourceScore copy(SourceScore result, int score, List lines, int mask) {
        return new SourceScore(result.lyrics, result.translation, result.sourceLabel,
                (mask & 8) != 0 ? result.score : score, result.sourceKey,
                (mask & 32) != 0 ? result.lines : lines, result.extra, 0);
    }

    /** The timed lines: those given, else the text parsed and its translation merged in. */
    public synchronized List getLines() {
        if (lines != null) {
            return lines;
        }
        if (parsed == null) {
            parsed = LyricParser.mergeTranslations(LyricParser.groupLinesByTime(LyricParser.parseTtml(lyrics)),
                    translation == null ? "" : translation, "", true, false);
        }
        return parsed;
    }

    /** Whether the text gives any timed line. */
    public boolean hasLines() {
        return !getLines().isEmpty();
    }

    /** The lookup gave lines (MediaItemResolver's name). */
    public boolean isLoaded() {
        return hasLines();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SourceScore)) return false;
        SourceScore that = (SourceScore) other;
        return score == that.score && Objects.equals(lyrics, that.lyrics) && Objects.equals(translation, that.translation)
                && Objects.equals(sourceLabel, that.sourceLabel) && Objects.equals(sourceKey, that.sourceKey)
                && Objects.equals(lines, that.lines) && Objects.equals(extra, that.extra);
    }

    @Override
    public int hashCode() {
        return Objects.hash(lyrics, translation, sourceLabel, score, sourceKey, lines, extra);
    }

    @Override
    public String toString() {
        return "LyricResult(source=" + sourceKey + ", score=" + score + ")";
    }
}
