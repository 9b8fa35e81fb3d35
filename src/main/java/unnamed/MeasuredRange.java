/*
 * Immutable record pairing an AnnotatedString with start and end offsets held as longs.
 */
package unnamed;

public final class MeasuredRange {
    public final AnnotatedString text;
    public final long startOffset;
    public final long endOffset;

    public MeasuredRange(AnnotatedString annotatedString, long j, long j2) {
        text = annotatedString;
        startOffset = j;
        endOffset = j2;
    }
}
