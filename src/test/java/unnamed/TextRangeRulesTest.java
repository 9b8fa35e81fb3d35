/*
 * TextRange stores a selection's start and end in one long through packTextRange, and static
 * getters read it back. Each test builds ranges with concrete numbers and checks the derived
 * bounds, length, direction, clamping and the rejection of negative ends.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The selection-range rules a text field (search keyword, playlist name) rests on. */
public class TextRangeRulesTest {
    @Test
    public void aRangeKnowsItsBoundsWhicheverWayItRuns() {
        // Start 7 and end 3 give min 3, max 7 and length 7 - 3 = 4. The range counts as reversed
        // because the start is after the end.
        long backwards = TextRange.packTextRange(7, 3);
        assertEquals(3, TextRange.getMin(backwards));
        assertEquals(7, TextRange.getMax(backwards));
        assertEquals(4, TextRange.getLength(backwards));
        assertTrue(TextRange.getReversed(backwards));
        assertTrue(TextRange.getCollapsed(TextRange.packTextRange(5, 5)));
        assertFalse(TextRange.getCollapsed(backwards));
        assertEquals("TextRange(7, 3)", TextRange.toStringImpl(backwards));
    }

    @Test
    public void clampingKeepsEachEndInsideTheTextAndNegativeEndsAreRefused() {
        long range = TextRange.packTextRange(2, 9);
        // Clamping to a text of length 5 keeps 2 and cuts 9 to 5. A range already inside, such as
        // 1 to 4, comes back as the identical long.
        long clamped = TextRange.coerceTextRange(range, 5);
        assertEquals(2, TextRange.getMin(clamped));
        assertEquals(5, TextRange.getMax(clamped));
        long inside = TextRange.packTextRange(1, 4);
        assertEquals(inside, TextRange.coerceTextRange(inside, 5));
        // A negative end is refused when the range is packed, not later.
        assertThrows(IllegalArgumentException.class, () -> TextRange.packTextRange(-1, 2));
    }
}
