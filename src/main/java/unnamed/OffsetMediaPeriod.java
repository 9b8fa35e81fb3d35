/*
 * Wraps a media period so that every position it reports is shifted later by offsetUs. Positions
 * coming in are reduced by the offset before the wrapped source sees them, and positions going out
 * are increased by it. prepare must run first, since it stores the listener that the callbacks
 * forward to; they pass this wrapper rather than the source. Sample streams are wrapped the same
 * way in OffsetSampleStream.
 */
package unnamed;

// 把被包装 period 的所有位置整体平移一个固定偏移量
public final class OffsetMediaPeriod implements PeriodSource, PeriodCallback {
    public final PeriodSource source; // 被包装的 period
    public final long offsetUs; // 时间偏移量
    public PeriodCallback callback; // 本 wrapper 对外通告的 listener

    public OffsetMediaPeriod(PeriodSource mediaPeriod, long offsetUs) {
        this.source = mediaPeriod;
        this.offsetUs = offsetUs;
    }

    @Override
    public void onPrepared(PeriodSource mediaPeriod) {
        PeriodCallback callback = this.callback;
        callback.getClass();
        // Reports the wrapper, not the inner period, so the listener only ever sees this object; a
        // call before prepare throws at getClass.
        callback.onPrepared(this);
    }

    @Override
    public boolean isLoading() {
        return this.source.isLoading();
    }

    @Override
    public boolean continueLoading(LoadingRequest loadingInfo) {
        LoadingRequestBuilder builder = new LoadingRequestBuilder(0);
        // With an offset of 1000000, a request at 1500000 reaches the source as 500000. Speed and
        // last rebuffer time are copied unchanged.
        builder.positionUs = loadingInfo.positionUs - this.offsetUs;
        builder.playbackSpeed = loadingInfo.playbackSpeed;
        builder.lastRebufferTime = loadingInfo.lastRebufferTime;
        return this.source.continueLoading(new LoadingRequest(builder));
    }

    @Override
    public long selectTracks(TrackSelectionSpec[] selections, boolean[] mayRetainStreamFlags,
                   TrackStream[] streams, boolean[] streamResetFlags,
                   long positionUs) {
        final TrackStream[] wrappedStreams = new TrackStream[streams.length];
        for (int i = 0; i < streams.length; i++) {
            // Every non-null stream passed in must be an OffsetSampleStream, or the cast throws;
            // the source sees only the inner streams.
            final OffsetSampleStream sampleStream = (OffsetSampleStream) streams[i];
            wrappedStreams[i] = sampleStream != null ? sampleStream.source : null;
        }
        final long selectTracksPositionUs =
                this.source.selectTracks(selections, mayRetainStreamFlags, wrappedStreams,
                        streamResetFlags, positionUs - this.offsetUs);
        // 内部 stream 变化时重新包装
        for (int i = 0; i < streams.length; i++) {
            final TrackStream inner = wrappedStreams[i];
            if (inner == null) {
                streams[i] = null;
            } else if (streams[i] == null
                    || ((OffsetSampleStream) streams[i]).source != inner) {
                streams[i] = new OffsetSampleStream(inner, this.offsetUs);
            }
        }
        return selectTracksPositionUs + this.offsetUs;
    }

    @Override
    public void maybeThrowPrepareError() {
        String device = PlatformInfo.DEVICE;
        this.source.maybeThrowPrepareError();
    }

    @Override
    public long nextLoadPosition() {
        final long nextLoadPositionUs = this.source.nextLoadPosition();
        // Long.MIN_VALUE is returned unshifted, so the caller still sees that exact value instead
        // of a shifted number.
        if (nextLoadPositionUs == Long.MIN_VALUE) {
            return -9223372036854775808L;
        }
        return nextLoadPositionUs + this.offsetUs;
    }

    @Override
    public long readDiscontinuity() {
        final long durationUs = this.source.readDiscontinuity();
        // This sentinel is likewise returned unchanged; any other value is shifted.
        if (durationUs == -9223372036854775807L) {
            return -9223372036854775807L;
        }
        return durationUs + this.offsetUs;
    }

    @Override
    public long adjustedSeekPosition(long positionUs, SeekSettings seekParameters) {
        // There is no sentinel check here or in seekTo. With an offset of 1000000, seeking to
        // 2000000 asks the source for 1000000 and shifts its answer back.
        return this.source.adjustedSeekPosition(positionUs - this.offsetUs, seekParameters) + this.offsetUs;
    }

    @Override
    public void prepare(PeriodCallback callback, long positionUs) {
        // The callback is stored before delegating because the source is handed this wrapper as
        // its callback and may call onPrepared during prepare.
        this.callback = callback;
        this.source.prepare(this, positionUs - this.offsetUs);
    }

    @Override
    public TrackGroupList trackGroups() {
        // Track groups carry no times, so they pass through unshifted.
        return this.source.trackGroups();
    }

    @Override
    public void onChildContinueLoadingRequested(LoadableSource loader) {
        ContinueLoadingCallback callback = this.callback;
        callback.getClass();
        callback.onChildContinueLoadingRequested(this);
    }
    @Override
    public long bufferedPosition() {
        final long bufferedPositionUs = this.source.bufferedPosition();
        if (bufferedPositionUs == Long.MIN_VALUE) {
            return -9223372036854775808L;
        }
        return bufferedPositionUs + this.offsetUs;
    }

    @Override
    public void reset() {
        this.source.reset();
    }

    @Override
    public long seekTo(long positionUs) {
        return this.source.seekTo(positionUs - this.offsetUs) + this.offsetUs;
    }

    @Override
    public void discardBuffer(long positionUs) {
        this.source.discardBuffer(positionUs - this.offsetUs);
    }

    @Override
    public void reevaluateBuffer(long positionUs) {
        this.source.reevaluateBuffer(positionUs - this.offsetUs);
    }
}
