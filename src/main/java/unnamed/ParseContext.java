/*
 * One open element of LyricParser's TTML walk: its name, begin and end, whether it lies in the
 * body, the times of the timed word span it sits in, whether whitespace is kept, the annotation
 * span it feeds and whether it opened that span.
 */
package unnamed;

public final class ParseContext {
    public final String name;
    public final long begin;
    public final Long end;
    public final boolean inBody;
    public final Long spanStart;
    public final Long spanEnd;
    public final boolean preserveSpace;
    public final TextSpan span;
    public final boolean ownsSpan;

    public ParseContext(String name, long begin, Long end, boolean inBody, Long spanStart, Long spanEnd,
                        boolean preserveSpace, TextSpan span, boolean ownsSpan) {
        this.name = name;
        this.begin = begin;
        this.end = end;
        this.inBody = inBody;
        this.spanStart = spanStart;
        this.spanEnd = spanEnd;
        this.preserveSpace = preserveSpace;
        this.span = span;
        this.ownsSpan = ownsSpan;
    }
}
