/*
 * Stand-in for the UI toolkit's intrinsic measure scope (see Composer): where a layout is asked
 * for its intrinsic sizes; it knows the layout direction. A measure scope (LayoutDirectionProvider)
 * is one too.
 */
package unnamed;

public interface IntrinsicScope {
    default LayoutDirection getLayoutDirection() {
        return LayoutDirection.Ltr;
    }
}
