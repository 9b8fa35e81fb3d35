/*
 * Checks DurationParser on sample inputs. The cases cover clock forms with minutes, hours and
 * fractional seconds, suffixes s, ms and m, and a bare number read as seconds. Refused inputs are
 * a 75 in a clock field, non-numeric text, and a sum past Long.MAX_VALUE.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

/** The time values of word-timed (TTML) lyrics: clock form and unit suffixes, bad input refused. */
public class DurationParserTest {
    @Test
    public void clockFormAndUnitsGiveWholeMilliseconds() {
        // For example, 01:02.5 is 1 minute plus 2.5 seconds, which is 62,500 ms, and 1:02:03 is
        // 3,600 + 120 + 3 seconds, which is 3,723,000 ms.
        assertEquals(62_500L, DurationParser.parseDurationMillis("01:02.5"));
        assertEquals(3_723_000L, DurationParser.parseDurationMillis("1:02:03"));
        assertEquals(1_500L, DurationParser.parseDurationMillis("1.5s"));
        assertEquals(250L, DurationParser.parseDurationMillis("250ms"));
        assertEquals(120_000L, DurationParser.parseDurationMillis("2m"));
        assertEquals(2_000L, DurationParser.parseDurationMillis("2"));
    }

    @Test
    public void outOfRangeFieldsAndOverflowAreRefused() {
        assertThrows(IllegalArgumentException.class, () -> DurationParser.parseDurationMillis("01:75"));
        assertThrows(IllegalArgumentException.class, () -> DurationParser.parseDurationMillis("abc"));
        assertThrows(IllegalArgumentException.class, () -> DurationParser.checkedAdd(Long.MAX_VALUE, 1L));
    }
}
