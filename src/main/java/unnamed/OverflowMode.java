/*
 * Enumerates four overflow modes, with ordinals 0 to 3 in the order declared.
 */
package unnamed;

public enum OverflowMode {
    Visible,
    Clip,
    ExpandIndicator,
    ExpandOrCollapseIndicator;

}
