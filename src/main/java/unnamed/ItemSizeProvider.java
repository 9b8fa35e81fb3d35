/*
 * Builds, for item i, one SizedItem per candidate source size in itemSizes, and marks each with
 * whether its pixel area is no larger than the best candidate. The cell to fill is maxSize when
 * present, otherwise the spec's default size. The first pass finds the smallest source area that
 * still covers at least 98% of that cell after aspect-preserving scaling. The second pass uses
 * that area to set each item's flag.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import android.graphics.Point;

public final class ItemSizeProvider implements ItemMeasurer {
    public final GridSpec spec;
    public final String label;
    public final int[] weights;
    public final Point maxSize;

    public ItemSizeProvider(GridSpec spec, String label, int[] weights, Point maxSize) {
        this.spec = spec;
        this.label = label;
        this.weights = weights;
        this.maxSize = maxSize;
    }

    @Override
    public final ImmutableList measure(int i, ItemList itemSizes, int[] weights) {
        int weight = this.weights[i];
        GridSpec gridSpec = this.spec;
        Point point = this.maxSize;
        // Both cell dimensions come from the same source: maxSize when it is non-null, otherwise
        // both spec defaults.
        int width = point != null ? point.x : gridSpec.defaultWidth;
        int height = point != null ? point.y : gridSpec.defaultHeight;
        boolean swapAxes = gridSpec.swapAxes;

        // Smallest source area that still covers 98% of the scaled cell size
        int bestArea = Integer.MAX_VALUE;
        // If either dimension is Integer.MAX_VALUE the scan is skipped and bestArea stays
        // Integer.MAX_VALUE, so every item is flagged true in the second pass.
        if (width != Integer.MAX_VALUE && height != Integer.MAX_VALUE) {
            for (int indexItem = 0; indexItem < itemSizes.count; indexItem++) {
                RequestConfig request = itemSizes.items[indexItem];
                int sourceWidth = request.width;
                int sourceHeight = request.height;
                if (sourceWidth > 0 && sourceHeight > 0) {
                    int cellWidth = width;
                    int cellHeight = height;
                    // With swapAxes set, the cell is turned to match the source's orientation. For
                    // example, a 400x300 landscape source and a 100x200 cell are treated as a
                    // 200x100 cell.
                    if (swapAxes) {
                        boolean sourceLandscape = sourceWidth > sourceHeight;
                        boolean cellLandscape = cellWidth > cellHeight;
                        if (sourceLandscape != cellLandscape) {
                            cellWidth = height;
                            cellHeight = width;
                        }
                    }

                    // Cross-multiplying compares the aspect ratios without division. The scaled
                    // size fills one cell axis exactly and rounds the other up. Example: source
                    // 400x300, cell 200x100 gives 40000 < 60000, so the scaled size is
                    // (ceil(40000/300)=134, 100).
                    int requiredWidth = sourceWidth * cellHeight;
                    int requiredHeight = sourceHeight * cellWidth;
                    Point scaledSize = requiredWidth >= requiredHeight
                            ? new Point(cellWidth, DivisionUtil.divideRoundUp(requiredHeight, sourceWidth))
                            : new Point(DivisionUtil.divideRoundUp(requiredWidth, sourceHeight), cellHeight);

                    int sourceArea = request.width * sourceHeight;
                    // Continuing the example, 400 >= (int)(134*0.98)=131 and 300 >= 98, so area
                    // 120000 becomes bestArea if it is smaller than any earlier match. The int
                    // truncation of the 98% bound loosens the test slightly.
                    if (request.width >= (int) (scaledSize.x * 0.98f) && sourceHeight >= (int) (scaledSize.y * 0.98f) && sourceArea < bestArea) {
                        bestArea = sourceArea;
                    }
                }
            }
        }
        
        ItemListBuilder listBuilder = ListFactory.newBuilder();
        for (int index = 0; index < itemSizes.count; index++) {
            RequestConfig request = itemSizes.items[index];
            // A width or height of -1 gives an unknown area. Such an item is flagged only when no
            // bestArea was found.
            int requestArea = request.width != -1 && request.height != -1 ? request.width * request.height : -1;
            // Items at or below the best covering area are flagged, so smaller sources count as
            // well, not only the exact best one.
            boolean isUnique = bestArea == Integer.MAX_VALUE || (requestArea != -1 && requestArea <= bestArea);
            
            // The per-entry weight comes from the weights argument at this entry's index, while
            // weight comes from the stored array at position i.
            listBuilder.add(new SizedItem(i, itemSizes, index, gridSpec, weights[index], label, weight, isUnique));
        }
        return listBuilder.build();
    }
}
