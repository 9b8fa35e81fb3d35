/*
 * The player's state as the screens show it: nothing loaded, switching to another stream,
 * buffering, ready, failed or finished. Each has the label shown when no other status text is
 * set; isLoading marks the states that wait for data and isPreparing the one that waits for a new
 * stream.
 */
package unnamed;

public enum PlaybackStatus {
    Idle("\u672a\u64ad\u653e", false, false),
    Switching("\u6b63\u5728\u5207\u6362\u2026", true, true),
    Buffering("\u7f13\u51b2\u4e2d\u2026", true, false),
    Ready("\u5c31\u7eea", false, false),
    Failed("\u64ad\u653e\u5931\u8d25", false, false),
    Finished("\u5df2\u64ad\u5b8c", false, false);

    public final String label;
    public final boolean isLoading;
    public final boolean isPreparing;

    PlaybackStatus(String label, boolean isLoading, boolean isPreparing) {
        this.label = label;
        this.isLoading = isLoading;
        this.isPreparing = isPreparing;
    }

    public final String getLabel() {
        return label;
    }
}
