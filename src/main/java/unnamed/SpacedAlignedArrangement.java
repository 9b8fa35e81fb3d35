/*
 * Horizontal and vertical arrangement that places items one after another with a fixed gap. Any
 * space left over is then shifted as a block by an `Alignment`. Items are clamped inside the
 * available size, so the gap shrinks when space runs out. Right-to-left layout fills from the end.
 */
package unnamed;

public final class SpacedAlignedArrangement implements HorizontalArrangement, VerticalArrangement, UiValues, SharedMarker {
    public final float spacing;
    public final Alignment alignment;
    /**
     * Always equal to `spacing`; this is the value `getSpacing` reports.
     */
    public final float totalSize;

    public SpacedAlignedArrangement(float spacing, Alignment alignment) {
        this.spacing = spacing;
        this.alignment = alignment;
        this.totalSize = spacing;
    }

    @Override
    public final float getSpacing() {
        return this.totalSize;
    }

    @Override
    public final void arrange(int totalSize, LayoutDirectionProvider density, int[] sizes, int[] outPositions) {
        // The vertical entry point always lays out left to right.
        arrange(density, totalSize, sizes, LayoutDirection.Ltr, outPositions);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof SpacedAlignedArrangement) {
            SpacedAlignedArrangement spacedAlignedArrangement = (SpacedAlignedArrangement) obj;
            if (Dp.equalValues(this.spacing, spacedAlignedArrangement.spacing) && this.alignment.equals(spacedAlignedArrangement.alignment)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The constant 1231 is folded in between the spacing hash and the alignment hash, so equal
        // instances hash equally.
        int result = (Float.floatToIntBits(this.spacing) * 31 + 1231) * 31;
        return this.alignment.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "Arrangement#spacedAligned(" + Dp.toDisplayString(this.spacing) + ", " + this.alignment + ')';
    }

    @Override
    public final void arrange(Density density, int totalSize, int[] sizes, LayoutDirection layoutDirection, int[] outPositions) {
        // An empty size array leaves `outPositions` untouched.
        if (sizes.length == 0) {
            return;
        }
        int spacingPx = density.toPx(this.spacing);
        boolean isRtl = layoutDirection == LayoutDirection.Rtl;
        int totalRemaining;
        if (isRtl) {
            // Items are laid out from the end towards the start
            int available = totalSize;
            int extraSpace = 0;
            for (int index = 0; index < sizes.length; index++) {
                // Each item is placed at the end of the remaining space, clamped at 0. For total
                // 100, sizes [20, 30] and a gap of 10: positions are 80 then 40, available ends at
                // 30, and 40 px remain.
                outPositions[index] = Math.max(0, available - sizes[index]);
                // The gap is capped by the space left before the item, so items crowded at 0 get
                // no gap.
                extraSpace = Math.min(spacingPx, outPositions[index]);
                available = outPositions[index] - extraSpace;
            }
            totalRemaining = available + extraSpace;
        } else {
            int position = 0;
            int extraSpace = 0;
            for (int index = 0; index < sizes.length; index++) {
                int size = sizes[index];
                // The position is clamped so the item never runs past `totalSize`. With total 100,
                // sizes [20, 30] and a gap of 10, the positions are 0 and 30, and the next free
                // position is 70.
                outPositions[index] = Math.min(position, totalSize - size);
                extraSpace = Math.min(spacingPx, totalSize - outPositions[index] - size);
                position = outPositions[index] + size + extraSpace;
            }
            // The trailing gap after the last item is not counted as used, so that example leaves
            // 100 − 60 = 40.
            totalRemaining = totalSize - (position - extraSpace);
        }
        if (totalRemaining > 0) {
            // The alignment decides how far the whole group moves within the leftover space.
            int lastSpacingCorrection = this.alignment.align(totalRemaining, layoutDirection);
            if (isRtl) {
                // In RTL the items already sit at the end, so the shift is measured relative to
                // that. An alignment result equal to the remainder, such as 40, gives a correction
                // of 0.
                lastSpacingCorrection -= totalRemaining;
            }
            if (lastSpacingCorrection != 0) {
                int length = outPositions.length;
                for (int i = 0; i < length; i++) {
                    outPositions[i] = outPositions[i] + lastSpacingCorrection;
                }
            }
        }
    }
}
