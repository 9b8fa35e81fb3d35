/*
 * Stand-in for the media engine's progressive media source: one item read from start to end
 * through a data source that its data source factory makes, with the extractors, DRM manager,
 * load-error policy and continue-loading byte count its factory gave it. Prepared, it opens the
 * item on a loader thread and reads its start to learn its duration, then publishes a one-window
 * timeline on the looper it was prepared on (none, and the error kept for
 * maybeThrowSourceInfoRefreshError, when the item can't be read). A WAV header also gives the
 * format of its one audio track (format), which the player reports as its tracks. It creates no media periods: the
 * player stand-in reads no samples.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ProgressiveSource extends MediaSourceBase implements PlayableSource {
    private static final ExecutorService LOADER = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "source-loader");
        t.setDaemon(true);
        return t;
    });

    public final ItemInfo item;
    public final ContextProvider dataSourceFactory;
    public final ExtractorSupplier extractors;
    public final DrmManager drmManager;
    public final SpanOwner loadErrorPolicy;
    public final int continueLoadingBytes;
    /** Why the last preparation found no timeline; null while none failed. */
    private IOException error;
    /** The audio track's format as the item's start shows it (a WAV header), else null. */
    public volatile Format format;
    /** Counts preparations, so that the result of one released meanwhile is dropped. */
    private int loads;

    public ProgressiveSource(ItemInfo item, ContextProvider dataSourceFactory, ExtractorSupplier extractors, DrmManager drmManager,
            SpanOwner loadErrorPolicy, int continueLoadingBytes, Object downloadExecutor) {
        this.item = item;
        this.dataSourceFactory = dataSourceFactory;
        this.extractors = extractors;
        this.drmManager = drmManager;
        this.loadErrorPolicy = loadErrorPolicy;
        this.continueLoadingBytes = continueLoadingBytes;
    }

    @Override
    public ItemInfo item() {
        return item;
    }

    @Override
    public DataSource3 newDataSource() {
        return dataSourceFactory.createDataSource();
    }

    @Override
    public ItemInfo getMediaItem() {
        return item;
    }

    @Override
    public void prepareSourceInternal(PlaybackListener transferListener) {
        Handler handler = new Handler(looper != null ? looper : Looper.getMainLooper());
        int load = ++loads;
        error = null;
        LOADER.execute(() -> {
            try {
                Format[] found = new Format[1];
                long durationMs = probeDurationMs(item, newDataSource(), transferListener, found);
                long durationUs = durationMs == Player.TIME_UNSET ? Player.TIME_UNSET : durationMs * 1000L;
                handler.post(() -> {
                    if (load != loads) return;
                    format = found[0];
                    refreshSource(new Timeline.QueueTimeline(Collections.singletonList(item), new long[]{durationUs}));
                });
            } catch (IOException | RuntimeException e) {
                IOException failure = e instanceof IOException ? (IOException) e : new IOException(e.getMessage(), e);
                handler.post(() -> {
                    if (load != loads) return;
                    error = failure;
                    refreshSource(null);
                });
            }
        });
    }

    @Override
    public void maybeThrowSourceInfoRefreshError() {
        if (error != null) throw new UncheckedIOException(error);
    }

    @Override
    public PeriodHandle createPeriod(PeriodId id, SampleAllocator allocator, long startPositionUs) {
        throw new UnsupportedOperationException("the player stand-in reads no samples");
    }

    @Override
    public void releasePeriod(PeriodHandle period) {
    }

    @Override
    public void releaseSourceInternal() {
        loads++;
        error = null;
    }

    /**
     * Opens the item's source and reads its start: a WAV header gives the duration from its byte
     * rate and data size; an item's "durationMs" extra gives it outright; otherwise the length at
     * 128 kbit/s, or unknown for a stream of unknown length. A WAV header's format goes to format[0].
     */
    static long probeDurationMs(ItemInfo item, DataSource3 source, PlaybackListener transferListener, Format[] format) throws IOException {
        long given = item.extras.getLong("durationMs", -1L);
        if (transferListener != null) source.addTransferListener(transferListener);
        try {
            long length = source.open(new DataSpec(item.source.uri));
            byte[] head = new byte[64];
            int got = 0;
            while (got < head.length) {
                int n = source.read(head, got, head.length - got);
                if (n == -1) break;
                got += n;
            }
            format[0] = wavFormat(head, got);
            if (given >= 0L) return given;
            long wav = wavDurationMs(head, got, length);
            if (wav >= 0L) return wav;
            if (length > 0L) return length * 8L / 128L;
            return Player.TIME_UNSET;
        } finally {
            source.close();
        }
    }

    /** The PCM track a RIFF/WAVE header describes (channels, sample rate, bits per sample), or null for any other start. */
    static Format wavFormat(byte[] h, int n) {
        if (n < 36 || h[0] != 'R' || h[1] != 'I' || h[2] != 'F' || h[3] != 'F' || h[8] != 'W' || h[9] != 'A') return null;
        FormatBuilder b = new FormatBuilder();
        b.sampleMimeType = "audio/raw";
        b.channelCount = (h[22] & 0xFF) | (h[23] & 0xFF) << 8;
        b.sampleRate = (h[24] & 0xFF) | (h[25] & 0xFF) << 8 | (h[26] & 0xFF) << 16 | (h[27] & 0xFF) << 24;
        int bits = (h[34] & 0xFF) | (h[35] & 0xFF) << 8;
        boolean isFloat = ((h[20] & 0xFF) | (h[21] & 0xFF) << 8) == 3;
        b.pcmEncoding = isFloat ? 4 : bits == 8 ? 3 : bits == 16 ? 2 : bits == 24 ? 21 : bits == 32 ? 22 : -1;
        return b.build();
    }

    /** The duration a RIFF/WAVE header gives, or -1 for any other start. */
    static long wavDurationMs(byte[] h, int n, long length) {
        if (n < 44 || h[0] != 'R' || h[1] != 'I' || h[2] != 'F' || h[3] != 'F' || h[8] != 'W' || h[9] != 'A') return -1L;
        long byteRate = (h[28] & 0xFFL) | (h[29] & 0xFFL) << 8 | (h[30] & 0xFFL) << 16 | (h[31] & 0xFFL) << 24;
        long dataSize = (h[40] & 0xFFL) | (h[41] & 0xFFL) << 8 | (h[42] & 0xFFL) << 16 | (h[43] & 0xFFL) << 24;
        if (length > 44L && (dataSize == 0L || dataSize > length - 44L)) dataSize = length - 44L;
        return byteRate <= 0L ? -1L : dataSize * 1000L / byteRate;
    }
}
