/*
 * Stand-in for the UI toolkit's measured child (its placeable) as the box, row and padding layouts
 * name it (see Composer): its measured width and height, which the placeable's packed size holds
 * too.
 */
package unnamed;

public abstract class MeasureScope extends Placeable {
    public int width;
    public int height;

    protected MeasureScope(int width, int height) {
        this.width = width;
        this.height = height;
        setMeasuredSize(((long) width << 32) | (height & 0xffffffffL));
    }
}
