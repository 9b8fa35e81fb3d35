/*
 * Stand-in for the UI toolkit's measure result (see Composer): a layout's size, alignment lines and
 * how it places its children (kept; the stand-in runs no layout).
 */
package unnamed;

import java.util.Map;

public interface MeasureOutcome {
    int width();

    int height();

    default int getWidth() {
        return width();
    }

    default int getHeight() {
        return height();
    }

    Map lines();

    void place();

    BiCallback extraBlock();

    ComposableFunction placementBlock();

    ComposableFunction rulerBlock();
}
