/*
 * Holds the fixed inputs for one image request: the Context, bitmap config and color space, size
 * and scale, three decoding flags, disk and memory cache keys, transformations, headers, and the
 * memory, disk and network cache policies. Every field is final and set once by the constructor,
 * so an instance never changes after it is built. equals and hashCode compare by value over these
 * fields, so two instances built separately from matching inputs are equal.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.os.Build;

import java.util.Arrays;

public final class ImageOptions {
    public final String diskCacheKey;
    public final boolean allowHardware;
    public final boolean premultipliedAlpha;
    public final TransformationList transformations;
    public final Context context;
    public final Headers memoryCacheKey;
    public final CachePolicy diskPolicy;
    public final CachePolicy networkPolicy;
    public final boolean allowRgb565;
    public final Bitmap.Config config;
    public final CachePolicy memoryPolicy;
    public final Size sizeResolver;
    public final Scale scale;
    /**
     * equals reads this only on API 26 and above, so below that two instances that differ only in
     * color space are still equal.
     */
    public final ColorSpace colorSpace;
    public final HeaderMap headers;

    public ImageOptions(Context context, Bitmap.Config config, ColorSpace colorSpace, Size sizeResolver,
                        Scale scale, boolean premultipliedAlpha, boolean allowHardware,
                        boolean allowRgb565, String diskCacheKey,
                        Headers memoryCacheKey, TransformationList transformations,
                        HeaderMap headers, CachePolicy memoryPolicy, CachePolicy diskPolicy,
                        CachePolicy networkPolicy) {
        super();
        this.context = context;
        this.config = config;
        this.colorSpace = colorSpace;
        this.sizeResolver = sizeResolver;
        this.scale = scale;
        this.premultipliedAlpha = premultipliedAlpha;
        this.allowHardware = allowHardware;
        this.allowRgb565 = allowRgb565;
        this.diskCacheKey = diskCacheKey;
        this.memoryCacheKey = memoryCacheKey;
        this.transformations = transformations;
        this.headers = headers;
        this.memoryPolicy = memoryPolicy;
        this.diskPolicy = diskPolicy;
        this.networkPolicy = networkPolicy;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ImageOptions)) {
            return false;
        }
        ImageOptions o = (ImageOptions) other;
        // Enums and primitive flags are compared with ==, and reference fields go through
        // Objects2.areEqual. The color space test is true without any check before API 26, because
        // ColorSpace does not exist there.
        return Objects2.areEqual(this.context, o.context)
                && this.config == o.config
                && (Build.VERSION.SDK_INT < 26 || Objects2.areEqual(this.colorSpace, o.colorSpace))
                && Objects2.areEqual(this.sizeResolver, o.sizeResolver)
                && this.scale == o.scale
                && this.allowRgb565 == o.allowRgb565
                && this.premultipliedAlpha == o.premultipliedAlpha
                && this.allowHardware == o.allowHardware
                && Objects2.areEqual(this.diskCacheKey, o.diskCacheKey)
                && Objects2.areEqual(this.memoryCacheKey, o.memoryCacheKey)
                && Objects2.areEqual(this.transformations, o.transformations)
                && Objects2.areEqual(this.headers, o.headers)
                && this.memoryPolicy == o.memoryPolicy
                && this.diskPolicy == o.diskPolicy
                && this.networkPolicy == o.networkPolicy;
    }

    @Override
    public final int hashCode() {
        // Holds the disk cache key's hash and stays 0 when that key is null.
        int i = 0;
        // Builds the usual multiply-by-31 chain in field order. Context, config, sizeResolver,
        // scale, memoryCacheKey, transformations, headers and the three policies are dereferenced
        // directly, so a null in any of them throws NullPointerException here.
        int code = context.hashCode() * 31;
        code = config.hashCode() + code;
        code *= 31;
        ColorSpace cs = this.colorSpace;
        code = (cs != null ? cs.hashCode() : 0) + code;
        code *= 31;
        code = sizeResolver.hashCode() + code;
        code *= 31;
        // Each boolean adds 1231 for true and 1237 for false, the values Boolean.hashCode uses.
        // With all three flags true, each step is previous * 31 + 1231.
        code = ((((scale.hashCode() + code) * 31 + (premultipliedAlpha ? 1231 : 1237))
                * 31 + (allowHardware ? 1231 : 1237))
                * 31 + (allowRgb565 ? 1231 : 1237)) * 31;
        String key = this.diskCacheKey;
        if (key != null) {
            i = key.hashCode();
        }
        // The memory cache key adds the hash of the contents of its data array, so keys whose
        // bytes are equal hash alike.
        code = (((code + i) * 31) + Arrays.hashCode(memoryCacheKey.data)) * 31;
        // Transformations and headers are hashed through their items and entries collections.
        code = transformations.items.hashCode() + code;
        code *= 31;
        code = headers.entries.hashCode() + code;
        code = ((((code * 31 + memoryPolicy.hashCode()) * 31 + diskPolicy.hashCode()) * 31)
                + networkPolicy.hashCode());
        return code;
    }
}
