/*
 * The values an image request takes when it sets none itself: the dispatchers of its four stages,
 * its transition, whether it decodes at exactly the asked size, its bitmap config and hardware and
 * RGB_565 permissions, its placeholder, error and fallback drawables, and its memory, disk and
 * network cache policies. copy makes a new set from an old one: each value whose bit in keep
 * (bit i for value i, in that order) is clear takes the given value.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class RequestDefaults {
    public final CoroutineDispatcher interceptorDispatcher;
    public final CoroutineDispatcher fetcherDispatcher;
    public final CoroutineDispatcher decoderDispatcher;
    public final CoroutineDispatcher transformationDispatcher;
    public final TransitionFactory transitionFactory;
    public final boolean exactSize;
    public final Bitmap.Config bitmapConfig;
    public final boolean allowHardware;
    public final Drawable placeholder;
    public final boolean allowRgb565;
    public final Drawable error;
    public final Drawable fallback;
    public final CachePolicy memoryCachePolicy;
    public final CachePolicy diskCachePolicy;
    public final CachePolicy networkCachePolicy;

    public RequestDefaults() {
        this(new Object[]{Dispatchers.getMain().getImmediate(), Dispatchers.getIO(), Dispatchers.getIO(),
                Dispatchers.getIO(), DefaultSetting.INSTANCE, false, Bitmap.Config.ARGB_8888, true, null, false,
                null, null, CachePolicy.ENABLED, CachePolicy.ENABLED, CachePolicy.ENABLED});
    }

    private RequestDefaults(Object[] v) {
        interceptorDispatcher = (CoroutineDispatcher) v[0];
        fetcherDispatcher = (CoroutineDispatcher) v[1];
        decoderDispatcher = (CoroutineDispatcher) v[2];
        transformationDispatcher = (CoroutineDispatcher) v[3];
        transitionFactory = (TransitionFactory) v[4];
        exactSize = (Boolean) v[5];
        bitmapConfig = (Bitmap.Config) v[6];
        allowHardware = (Boolean) v[7];
        placeholder = (Drawable) v[8];
        allowRgb565 = (Boolean) v[9];
        error = (Drawable) v[10];
        fallback = (Drawable) v[11];
        memoryCachePolicy = (CachePolicy) v[12];
        diskCachePolicy = (CachePolicy) v[13];
        networkCachePolicy = (CachePolicy) v[14];
    }

    public static RequestDefaults copy(RequestDefaults from, Object value, int keep) {
        Object[] v = {from.interceptorDispatcher, from.fetcherDispatcher, from.decoderDispatcher,
                from.transformationDispatcher, from.transitionFactory, from.exactSize, from.bitmapConfig,
                from.allowHardware, from.placeholder, from.allowRgb565, from.error, from.fallback,
                from.memoryCachePolicy, from.diskCachePolicy, from.networkCachePolicy};
        for (int i = 0; i < v.length; i++) {
            if ((keep & (1 << i)) == 0) {
                v[i] = value;
            }
        }
        return new RequestDefaults(v);
    }
}
