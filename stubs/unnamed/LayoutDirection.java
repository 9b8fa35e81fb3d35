/*
 * Stand-in for the UI toolkit's layout direction (see Composer).
 */
package unnamed;

public enum LayoutDirection {
    Ltr,
    Rtl
}
