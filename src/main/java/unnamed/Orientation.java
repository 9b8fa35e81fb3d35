/*
 * The axis of a scrolling list, a drag or a layout: vertical or horizontal.
 */
package unnamed;

public enum Orientation {
    Vertical,
    Horizontal
}
