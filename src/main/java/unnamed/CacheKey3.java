/*
 * Cache key built from a width, a height, a quality and a byte array. The array is compared by
 * content, so two keys made from equal bytes match even when they hold different array instances.
 */
package unnamed;

import java.util.Arrays;

public final class CacheKey3 {

    public final int width;
    public final byte[] data;
    public final int height;
    public final int quality;

    public CacheKey3(int width, int height, int quality, byte[] data) {
        this.width = width;
        this.data = data;
        this.height = height;
        this.quality = quality;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (CacheKey3.class != o.getClass()) return false;
        CacheKey3 other = (CacheKey3) o;
        if (this.width != other.width) return false;
        if (this.height != other.height) return false;
        if (this.quality != other.quality) return false;
        // Arrays.equals compares element by element and treats two null arrays as equal.
        return Arrays.equals(this.data, other.data);
    }

    @Override
    public final int hashCode() {
        int result = this.width;
        // Fields are mixed with factor 31 in the order width, data, height, quality.
        // Arrays.hashCode also works on content, which keeps the hash consistent with equals, and
        // a null array contributes 0.
        result = result * 31 + Arrays.hashCode(this.data);
        result = result * 31 + this.height;
        result = result * 31 + this.quality;
        return result;
    }
}
