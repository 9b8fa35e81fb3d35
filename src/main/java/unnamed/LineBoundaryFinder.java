/*
 * Finds line-based text ranges before and after an offset in the text from BaseTextFinder. Runs of
 * newlines are skipped, and the range ends at the next line end.
 */
package unnamed;

public final class LineBoundaryFinder extends BaseTextFinder {
    public static LineBoundaryFinder instance;

    public final boolean isLineEnd(int offset) {
        // A line ends at an offset whose previous character is not a newline and that is at the
        // end of the text or on a newline. In "ab\ncd", offsets 2 and 5 qualify.
        return offset > 0 && getText().charAt(offset - 1) != '\n' && (offset == getText().length() || getText().charAt(offset) == '\n');
    }

    @Override
    public final int[] findParagraphAfter(int offset) {
        int length = getText().length();
        int start = 0;
        // Null when the text is empty or the offset is at or past its end; a negative offset
        // starts from 0.
        if (length <= 0 || offset >= length) {
            return null;
        }
        if (offset >= 0) {
            start = offset;
        }
        while (start < length && getText().charAt(start) == '\n' && (getText().charAt(start) == '\n' || (start != 0 && getText().charAt(start - 1) != '\n'))) {
            start++;
        }
        if (start >= length) {
            return null;
        }
        // Example: "ab\ncd" from offset 2 skips the newline to start 3, then end moves to 5,
        // giving the range 3 to 5.
        int end = start + 1;
        while (end < length && !isLineEnd(end)) {
            end++;
        }
        return getRange(start, end);
    }

    @Override
    public final int[] findParagraphBefore(int offset) {
        int length = getText().length();
        if (length <= 0 || offset <= 0) {
            return null;
        }
        // Offsets past the end are clamped to the length; trailing newlines are stepped back over
        // before the line is searched.
        int end = offset > length ? length : offset;
        while (end > 0 && getText().charAt(end - 1) == '\n' && !isLineEnd(end)) {
            end--;
        }
        if (end <= 0) {
            return null;
        }
        int start = end - 1;
        // Walks back to the first character after the previous newline. Example: "ab\ncd" from
        // offset 5 gives start 3 and end 5.
        while (start > 0 && (getText().charAt(start) == '\n' || (start != 0 && getText().charAt(start - 1) != '\n'))) {
            start--;
        }
        return getRange(start, end);
    }
}
