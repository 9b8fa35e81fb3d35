/*
 * Stand-in for the media engine's utility class: time-unit conversions and scaling, channel
 * masks, posting to a handler, binary search in a sorted long list, and the shared constants the
 * engine's classes read in their static initializers; a future's transform.
 */
package unnamed;

import android.media.AudioFormat;
import android.os.Handler;
import android.os.Looper;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class FutureTransforms {
    /** The engine's log tag and name, read by the classes that log. */
    public static final String TAG = "Media";
    public static final String tag = TAG;
    public static final String LABEL = "media3";
    public static final String a = "media3.";
    public static final String SHARED_PREFIX = a;
    /** An empty byte array, shared. */
    public static final byte[] bytes = new byte[0];

    private FutureTransforms() {}

    public static long toMillis(long timeUs) {
        return timeUs == Player.TIME_UNSET || timeUs == Long.MIN_VALUE ? timeUs : timeUs / 1000L;
    }

    public static long msToUs(long timeMs) {
        return timeMs == Player.TIME_UNSET || timeMs == Long.MIN_VALUE ? timeMs : timeMs * 1000L;
    }

    /** value * multiplier / divisor without overflow, rounded as asked. */
    public static long scaleLargeTimestamp(long value, long multiplier, long divisor, RoundingMode rounding) {
        if (divisor >= multiplier && divisor % multiplier == 0) {
            return BigDecimal.valueOf(value).divide(BigDecimal.valueOf(divisor / multiplier), 0, rounding).longValueExact();
        }
        if (multiplier >= divisor && multiplier % divisor == 0) {
            return value * (multiplier / divisor);
        }
        return BigDecimal.valueOf(value).multiply(BigDecimal.valueOf(multiplier))
                .divide(BigDecimal.valueOf(divisor), 0, rounding).longValue();
    }

    /** The output channel mask for a channel count, or 0 (invalid) for a count it has none for. */
    public static int getChannelMask(int channelCount) {
        switch (channelCount) {
            case 1: return AudioFormat.CHANNEL_OUT_MONO;
            case 2: return AudioFormat.CHANNEL_OUT_STEREO;
            case 3: return AudioFormat.CHANNEL_OUT_STEREO | AudioFormat.CHANNEL_OUT_FRONT_CENTER;
            case 4: return AudioFormat.CHANNEL_OUT_QUAD;
            case 5: return AudioFormat.CHANNEL_OUT_QUAD | AudioFormat.CHANNEL_OUT_FRONT_CENTER;
            case 6: return AudioFormat.CHANNEL_OUT_5POINT1;
            case 7: return AudioFormat.CHANNEL_OUT_5POINT1 | AudioFormat.CHANNEL_OUT_BACK_CENTER;
            case 8: return AudioFormat.CHANNEL_OUT_7POINT1_SURROUND;
            case 10: return AudioFormat.CHANNEL_OUT_5POINT1POINT4;
            case 12: return AudioFormat.CHANNEL_OUT_7POINT1POINT4;
            case 24: return AudioFormat.CHANNEL_OUT_9POINT1POINT6 | AudioFormat.CHANNEL_OUT_FRONT_LEFT_OF_CENTER
                    | AudioFormat.CHANNEL_OUT_FRONT_RIGHT_OF_CENTER | AudioFormat.CHANNEL_OUT_LOW_FREQUENCY_2
                    | AudioFormat.CHANNEL_OUT_BACK_CENTER | AudioFormat.CHANNEL_OUT_TOP_CENTER;
            default: return AudioFormat.CHANNEL_INVALID;
        }
    }

    /** Posts runnable to handler's thread; false when that thread has stopped. */
    public static boolean post(Handler handler, Runnable runnable) {
        return handler.getLooper().getThread().isAlive() && handler.post(runnable);
    }

    /** Runs runnable now when already on handler's thread, else posts it. */
    public static boolean postOrRun(Handler handler, Runnable runnable) {
        if (handler.getLooper() == Looper.myLooper()) {
            runnable.run();
            return true;
        }
        return post(handler, runnable);
    }

    /** Checks that the caller runs on the main thread. */
    public static void checkState() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Not on the main thread");
        }
    }

    /**
     * In a sorted list, the index of the first of the values at the greatest value not above
     * target; 0 when every value is above it.
     */
    public static int floorIndex(GrowableLongArray list, long target) {
        int low = 0;
        int high = list.size - 1;
        int found = -1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            if (list.get(mid) <= target) {
                found = mid;
                low = mid + 1;
            } else {
                high = mid - 1;
            }
        }
        if (found == -1) {
            return 0;
        }
        while (found > 0 && list.get(found - 1) == list.get(found)) {
            found--;
        }
        return found;
    }

    /**
     * True when the session's player plays for its session (owner): it wants to play and is
     * neither idle nor ended, so a play/pause toggle pauses it.
     */
    public static boolean isOwnedBy(SessionPlayer playback, ClientRequest owner) {
        int state = playback.player.getPlaybackState();
        return playback.player.getPlayWhenReady() && state != Player.STATE_IDLE && state != Player.STATE_ENDED
                && !owner.impl.isReleased();
    }

    /** The future of function applied to future's value, run on the thread that completes it. */
    public static ListenableFuture transform(ListenableFuture future, AsyncFunction function) {
        return Futures.transformAsync(future, function, MoreExecutors.directExecutor());
    }

    /** Lets go of playback: the toggle's pause. */
    public static void release(SessionPlayer playback) {
        playback.pause();
    }
}
