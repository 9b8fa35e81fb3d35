/*
 * Robolectric tests of the lyric rules. LyricParser turns LRC, word-stamped LRC and TTML text into
 * lists of LyricLine; groupLinesByTime and mergeTranslations fold a second lyric into those lines;
 * and LyricsSearch scores online candidates against a Song. The parser hands back raw Lists, so
 * line() casts each element to LyricLine.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules: LRC, word-timed and TTML lyrics parsed and timed, translations merged, online matches scored. */
@RunWith(RobolectricTestRunner.class)
public class LyricRulesTest {
    private static LyricLine line(List lines, int index) {
        return (LyricLine) lines.get(index);
    }

    @Test
    public void lrcLinesTakeTheOffsetEveryStampAndABlankLineEndsTheLineBeforeIt() {
        // The offset of 500 is added to each stamp. "first" becomes 1500, and the double-stamped
        // "again" becomes two lines, 3000 and 4500. The blank stamp at 5000 adds no line but ends
        // the one before at 5500. The first line has no end, since a text line follows it.
        List lines = LyricParser.parseTtml("[offset:500]\n[00:01.00]first\n[00:02.50][00:04.00]again\n[00:05.00]");
        assertEquals(3, lines.size());
        assertEquals(1500L, line(lines, 0).time);
        assertEquals("again", line(lines, 1).text);
        assertEquals(4500L, line(lines, 2).time);
        assertEquals(Long.valueOf(5500L), line(lines, 2).endTime);
        assertNull(line(lines, 0).endTime);
    }

    @Test
    public void wordStampsGiveTimedWordsAndTheLineText() {
        // Each word runs from its stamp to the next: Hello 10000–10500 and world 10500–11000, the
        // trailing stamp closing the last word. The line text is the words joined.
        LyricLine line = line(LyricParser.parseTtml("[00:10.00]<00:10.00>Hello <00:10.50>world<00:11.00>"), 0);
        assertEquals("Hello world", line.text);
        LyricWord second = line.words.get(1);
        assertEquals(10500L, second.start);
        assertEquals(Long.valueOf(11000L), second.end);
    }

    @Test
    public void ttmlSpansAreWordsAndItsTranslationRoleIsTheTranslation() {
        String ttml = "<tt xmlns=\"http://www.w3.org/ns/ttml\" xmlns:ttm=\"http://www.w3.org/ns/ttml#metadata\"><body><div>"
                + "<p begin=\"00:01.000\" end=\"00:03.000\"><span begin=\"00:01.000\" end=\"00:02.000\">Hi </span>"
                + "<span begin=\"00:02.000\" end=\"00:03.000\">there</span><span ttm:role=\"x-translation\">你好</span></p>"
                + "</div></body></tt>";
        // The p's begin of 00:01.000 gives the time 1000. The two timed spans become the words,
        // and the span with the translation role goes to translation instead of into the text or
        // words.
        LyricLine line = line(LyricParser.parseTtml(ttml), 0);
        assertEquals(1000L, line.time);
        assertEquals("Hi there", line.text);
        assertEquals("你好", line.translation);
        assertEquals(2, line.words.size());
    }

    @Test
    public void aTranslationJoinsTheNearestLineWithin150Ms() {
        // The translation at 1100 is 100 ms from the line at 1000, within 150, so it joins. The
        // one at 3500 is 500 ms from 3000, so that line gets none.
        List lines = LyricParser.mergeTranslations(LyricParser.groupLinesByTime(LyricParser.parseTtml("[00:01.00]你好\n[00:03.00]世界")),
                "[00:01.10]hello\n[00:03.50]world", "", true, false);
        assertEquals("hello", line(lines, 0).translation);
        assertNull(line(lines, 1).translation);
    }

    @Test
    public void aTtmlLinesRomanAndEveryTextOfASameTimeTranslationStayUnderIt() {
        String ttml = "<tt xmlns=\"http://www.w3.org/ns/ttml\" xmlns:ttm=\"http://www.w3.org/ns/ttml#metadata\"><body><div>"
                + "<p begin=\"00:01.000\" end=\"00:03.000\"><span begin=\"00:01.000\" end=\"00:03.000\">Hi</span><span ttm:role=\"x-translation\">你好</span>"
                + "<span ttm:role=\"x-roman\">ni hao</span></p></div></body></tt>";
        // As a lyric with its translation is read: grouped by time, then the translation merged in.
        LyricLine line = line(LyricParser.mergeTranslations(LyricParser.groupLinesByTime(LyricParser.parseTtml(ttml)),
                "[00:01.00]hello\n[00:01.00]salut", "", true, false), 0);
        assertEquals("hello", line.translation);
        assertEquals(Arrays.asList("ni hao", "salut"), line.extraLines);
    }

    @Test
    public void onlineMatchesNeedTheTitleTheArtistsAndAnAlbumOrDuration() throws Exception {
        Song song = new Song("p", new JSONObject().put("title", "Don't Stop").put("artist", "A / B").put("album", "X").put("duration", 200), "s", "");
        // Same album (35), 0.4 s apart (30 - 4) and synced (8); artists in another order and case.
        assertEquals(Integer.valueOf(69), LyricsSearch.scoreMatch("dont stop", "b、a", "x", 200.4, song, true));
        // Only one of the song's two artists matches, so there is no score.
        assertNull(LyricsSearch.scoreMatch("Don't Stop", "A", "X", 200, song, true));
        // A different album with the same duration still gives no score.
        assertNull(LyricsSearch.scoreMatch("Don't Stop", "A/B", "Y", 200, song, true));
        // With no album, 4 s away from the song's duration is too far, so there is no score.
        assertNull(LyricsSearch.scoreMatch("Don't Stop", "A/B", "", 204, song, true));
    }

    @Test
    public void anLrclibRowWithAWordTimedFileCarriesItsLinesAndScoresTheSyncBonus() throws Exception {
        Song song = new Song("p", new JSONObject().put("title", "T").put("artist", "A").put("album", "X").put("duration", 100), "s", "");
        JSONObject row = new JSONObject().put("trackName", "T").put("artistName", "A").put("albumName", "X").put("duration", 100)
                .put("syncedLyrics", "[00:01.00]ab").put("id", 7)
                .put("lyricsfile", "lines:\n- {start_ms: 1000, end_ms: 2000, text: ab, words: [{start_ms: 1000, text: a}, {start_ms: 1500, text: b}]}\n");
        // Exact title, artist, duration (30), album (35) and the synced bonus (8) give 73.
        SourceScore result = LyricsSearch.parseLrclibEntry(song, row).getPayload();
        assertEquals(30 + 35 + 8, result.score);
        LyricLine line = (LyricLine) result.getLines().get(0);
        // The end time and the two words come from the lyricsfile entry, as the synced text alone
        // carries no end.
        assertEquals(Long.valueOf(2000L), line.endTime);
        assertEquals(2, line.words.size());
        // A row marked instrumental is rejected outright.
        assertNull(LyricsSearch.parseLrclibEntry(song, new JSONObject(row.toString()).put("instrumental", true)));
    }
}
