/*
 * The player's state as the screens show it: nothing loaded, switching to another stream,
 * buffering, ready, failed or finished. Each has the label shown when no other status text is
 * set; isLoading marks the states that wait for data and isPreparing the one that waits for a new
 * stream; isPending is either of those, and isBlocking marks the failure that stops playback.
 * blocksSeeking: a pending or failed player takes no seek (the phone's /state reports it so).
 */
package unnamed;

public enum PlaybackStatus {
    Idle("\u672a\u64ad\u653e", false, false, false),
    Switching("\u6b63\u5728\u5207\u6362\u2026", true, true, false),
    Buffering("\u7f13\u51b2\u4e2d\u2026", true, false, false),
    Ready("\u5c31\u7eea", false, false, false),
    Failed("\u64ad\u653e\u5931\u8d25", false, false, true),
    Finished("\u5df2\u64ad\u5b8c", false, false, false);

    public final String label;
    public final boolean isLoading;
    public final boolean isPreparing;
    public final boolean isPending;
    public final boolean isBlocking;
    public final boolean blocksSeeking;

    PlaybackStatus(String label, boolean isLoading, boolean isPreparing, boolean isBlocking) {
        this.label = label;
        this.isLoading = isLoading;
        this.isPreparing = isPreparing;
        this.isPending = isLoading || isPreparing;
        this.isBlocking = isBlocking;
        this.blocksSeeking = this.isPending || isBlocking;
    }

    public final String getLabel() {
        return label;
    }
}
