/*
 * Base for objects that supply a UiState through createPolicy: the states of an image painter
 * (EmptyPainterState, LoadingState, PainterSuccess, ErrorState), each with its painter.
 */
package unnamed;

public abstract class LayoutPolicyProvider {
    public abstract UiState createPolicy();

    /** The painter of this image state (AsyncPainterState reads it so). */
    public final UiState painter() {
        return createPolicy();
    }
}
