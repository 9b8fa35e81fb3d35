/*
 * Stand-in for the UI toolkit's padding values (see PaddingValues) given by their four sides in dp: start,
 * top, end, bottom; left and right follow the layout direction.
 */
package unnamed;

public final class Padding implements PaddingValues {
    public final float start;
    public final float top;
    public final float end;
    public final float bottom;

    public Padding(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }

    @Override
    public float a(LayoutDirection layoutDirection) {
        return layoutDirection == LayoutDirection.Rtl ? end : start;
    }

    @Override
    public float b(LayoutDirection layoutDirection) {
        return layoutDirection == LayoutDirection.Rtl ? start : end;
    }

    @Override
    public float c() {
        return top;
    }

    @Override
    public float d() {
        return bottom;
    }
}
