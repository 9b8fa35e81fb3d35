/*
 * Presents a single-period child timeline as if it began at startUs and ended at endUs. The
 * constructor checks the requested bounds and clamps them against the child's first window.
 * getWindow and getPeriod then read the child's window 0 and period 0, shift positions by startUs
 * and replace durations. Every index passed in is ignored, because only one period is accepted.
 */
package unnamed;

/**
 * A {@link Timeline} wrapping another {@link Timeline} to provide a clipped view of its child for a
 * defined time interval.
 *
 * <p>The value -9223372036854775807L marks an unset time.
 */
public final class ClippedTimeline extends ForwardingTimeline {

  public final long startUs;
  public final long endUs;
  public final long durationUs;
  public final boolean isLive;

  /**
   * Creates a new clipping {@link Timeline} that wraps the specified {@link Timeline}.
   *
   * @param timeline The wrapped timeline.
   * @param startPositionUs The start position of the clipped window in the wrapped timeline, in
   *     microseconds. Negative values are treated as zero.
   * @param endPositionUs The end position of the clipped window in the wrapped timeline, in
   *     microseconds. {@link Long#MIN_VALUE} can be used to indicate the end of the source.
   * @param allowDynamicClippingUpdates Whether a non-zero start position is allowed even if the
   *     wrapped window is neither dynamic nor seekable.
   * @throws IllegalClippingException If the timeline could not be clipped.
   */
  public ClippedTimeline(
      Timeline timeline, long startPositionUs, long endPositionUs, boolean allowDynamicClippingUpdates)
      throws IllegalClippingException {
    super(timeline);
    // The raw bounds are compared before any clamping, so an end before the start fails even if
    // clamping would later fix it. Long.MIN_VALUE skips this check.
    if (endPositionUs != Long.MIN_VALUE && endPositionUs < startPositionUs) {
      throw new IllegalClippingException(2, startPositionUs, endPositionUs);
    }
    // The rest of the constructor assumes exactly one period, and so do both getters, which always
    // read index 0.
    if (timeline.getPeriodCount() != 1) {
      throw new IllegalClippingException(0);
    }
    Window window = timeline.getWindow(0, new Window(), 0);
    startPositionUs = Math.max(0, startPositionUs);
    // This uses the start after negatives became zero, so a negative start never fails this check.
    if (!allowDynamicClippingUpdates
        && !window.isDynamic
        && startPositionUs != 0
        && !window.isSeekable) {
      throw new IllegalClippingException(1);
    }
    // Example: with a 10 s window, an end of Long.MIN_VALUE becomes 10 s. A requested end of 15 s
    // is cut to 10 s below, and a start of 12 s then drops to 10 s, which gives a zero duration.
    // With an unset window duration, no clamping happens.
    endPositionUs = endPositionUs == Long.MIN_VALUE ? window.durationUs : Math.max(0, endPositionUs);
    if (window.durationUs != -9223372036854775807L) {
      if (endPositionUs > window.durationUs) {
        endPositionUs = window.durationUs;
      }
      if (startPositionUs > endPositionUs) {
        startPositionUs = endPositionUs;
      }
    }
    this.startUs = startPositionUs;
    this.endUs = endPositionUs;
    // An unset end keeps the duration unset instead of subtracting the start from the marker.
    this.durationUs =
        endPositionUs == -9223372036854775807L
            ? -9223372036854775807L
            : (endPositionUs - startPositionUs);
    // The clip stays live only while it reaches the live edge, meaning its end is unset or equals
    // the window's known duration.
    isLive =
        window.isLive
            && (endUs == -9223372036854775807L
                || (window.durationUs != -9223372036854775807L && endUs == window.durationUs));
  }

  @Override
  public final PeriodInfo getPeriod(int periodIndex, PeriodInfo period, boolean setIds) {
    timeline.getPeriod(/* periodIndex= */ 0, period, setIds);
    // Positions become relative to the clip start. Example: child position 0 with a 2 s start
    // gives -2 s, and a 4 s clip then gives a period duration of 4 - (-2) = 6 s.
    long positionInWindowUs = period.positionInWindowUs - startUs;
    long durationUs =
        this.durationUs != -9223372036854775807L
            ? this.durationUs - positionInWindowUs
            : -9223372036854775807L;
    // Ad data is replaced by AdPlaybackState.NONE and the window index is forced to 0.
    period.set(
        period.id,
        period.uid,
        /* windowIndex= */ 0,
        durationUs,
        positionInWindowUs,
        period.isPlaceholder);
    return period;
  }

  @Override
  public final Window getWindow(
      int windowIndex, Window window, long defaultPositionProjectionUs) {
    timeline.getWindow(/* windowIndex= */ 0, window, 0);
    // The clipped window begins startUs into the child's period, so its default position moves
    // forward by that amount.
    window.positionInFirstPeriodUs += startUs;
    window.durationUs = durationUs;
    window.isLive = isLive;
    // Clamps the default position into the range from startUs to endUs, then makes it relative.
    // Example: end 8 s, start 2 s, clip end 6 s gives max(8, 2) = 8, then min(8, 6) = 6, then 6 -
    // 2 = 4 s.
    if (window.defaultPositionUs != -9223372036854775807L) {
      window.defaultPositionUs = Math.max(window.defaultPositionUs, startUs);
      window.defaultPositionUs =
          (endUs == -9223372036854775807L
              ? window.defaultPositionUs
              : Math.min(window.defaultPositionUs, endUs)) - startUs;
    }
    // presentationStartMs is in milliseconds, so the start offset is converted before it is added.
    long startMs = FutureTransforms.toMillis(startUs);
    if (window.presentationStartMs != -9223372036854775807L) {
      window.presentationStartMs += startMs;
    }
    if (window.windowStartTimeMs != -9223372036854775807L) {
      window.windowStartTimeMs += startMs;
    }
    return window;
  }
}
