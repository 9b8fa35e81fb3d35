/*
 * Averages each ARGB pixel with the twelve neighbours around it in one direction. Results go to a
 * separate output array, so every read sees the unblurred input. Both arrays are indexed row by
 * row as y * width + x and must hold height * width values.
 */
package unnamed;

public final class PixelBlur {
    public static final PixelBlur INSTANCE = new PixelBlur();

    // 13-tap box blur of ARGB pixels, along rows when horizontal, else along columns.
    public static final void blurPixels(int height, int width, int[] in, int[] out, boolean horizontal) {
        int column;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int red = 0;
                int a = 0;
                int green = 0;
                int blue = 0;
                for (int offset = -6; offset <= 6; offset++) {
                    if (horizontal) {
                        // Sampled indices go through ListUtils.T with bounds 0 and width - 1
                        // (height - 1 vertically), so no read falls outside the row or column.
                        column = ListUtils.T(x + offset, 0, width - 1);
                    } else {
                        column = x;
                    }
                    int row = y;
                    if (horizontal) {
                        row = y;
                    } else {
                        row = ListUtils.T(y + offset, 0, height - 1);
                    }

                    int c = in[row * width + column];
                    a += c >>> 24;
                    red += c >>> 16 & 0xFF;
                    green += c >>> 8 & 0xFF;
                    blue += c >>> 0 & 0xFF;
                }

                // Each channel sum is at most 13 * 255 = 3315, so dividing by 13 keeps it within
                // 0..255 and the shifted channels never overlap; e.g. 13 opaque pixels give alpha
                // 3315 / 13 = 255.
                out[y * width + x] = a / 13 << 24 | red / 13 << 16 | green / 13 << 8 | blue / 13 << 0;
            }
        }
    }
}
