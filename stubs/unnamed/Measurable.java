/*
 * Stand-in for the UI toolkit's measurable (see Composer): a child that a layout measures under
 * constraints (a packed long), giving its placeable (MeasureScope: its measured width and height);
 * its parent data is what its modifiers tell the parent layout (ProviderData for a box child).
 */
package unnamed;

public interface Measurable extends IntrinsicMeasurable {
    MeasureScope measure(long constraints);

    default Object getParentData() {
        return null;
    }
}
