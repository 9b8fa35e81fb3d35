/*
 * Stand-in for a result cell: holds one value (a channel result, a context) handed from a callee to
 * its caller. DONE is the shared cell that says a call finished with nothing to hand on.
 */
package unnamed;

public final class ResultBox {
    public static final ResultBox DONE = new ResultBox(null);

    public volatile Object value;

    /** Set by a stream request whose plugin has no stream at the quality asked (QualityResolver). */
    public volatile boolean unavailable;

    public ResultBox(Object value) { this.value = value; }

    public ResultBox(int unused) { this((Object) null); }
}
