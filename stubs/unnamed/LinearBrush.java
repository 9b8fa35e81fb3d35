/*
 * Part of the UI toolkit stand-in (see Composer): a gradient brush along x (its colours and the x
 * range they spread over). The stand-in draws nothing, so the brush is only kept.
 */
package unnamed;

import java.util.List;

public final class LinearBrush extends Brush {
    public final List colors;
    public final float startX;
    public final float endX;

    public LinearBrush(List colors, float startX, float endX) {
        this.colors = colors;
        this.startX = startX;
        this.endX = endX;
    }
}
