/*
 * Builds a matrix that maps a view's local points to window coordinates, then hands it with the
 * point array to MatrixConversion.toMatrix4.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

public final class ViewCoordinates {
    public static final ViewCoordinates INSTANCE = new ViewCoordinates();

    public final void mapToWindowCoordinates(View view, float[] fArr, Matrix matrix, int[] iArr) {
        matrix.reset();
        view.transformMatrixToGlobal(matrix);
        // Walk up to the root view of the hierarchy
        ViewParent parent = view.getParent();
        while (parent instanceof View) {
            View parentView = (View) parent;
            view = parentView;
            parent = parentView.getParent();
        }
        view.getLocationOnScreen(iArr);
        int startX = iArr[0];
        int startY = iArr[1];
        view.getLocationInWindow(iArr);
        // transformMatrixToGlobal maps to screen coordinates, so shifting by the root's window
        // position minus its screen position converts the result to window coordinates. A root at
        // (0, 100) on screen and (0, 0) in the window shifts by (0, -100).
        matrix.postTranslate(iArr[0] - startX, iArr[1] - startY);
        MatrixConversion.toMatrix4(matrix, fArr);
    }
}
