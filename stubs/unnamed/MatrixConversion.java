/*
 * Part of the UI toolkit stand-in (see Composer): an Android 3x3 matrix as the toolkit's 4x4
 * column-major float matrix.
 */
package unnamed;

import android.graphics.Matrix;

public final class MatrixConversion {
    private MatrixConversion() {
    }

    /** Writes matrix into out (16 floats, column-major). */
    public static void toMatrix4(Matrix matrix, float[] out) {
        float[] v = new float[9];
        matrix.getValues(v);
        out[0] = v[Matrix.MSCALE_X];
        out[1] = v[Matrix.MSKEW_Y];
        out[2] = 0F;
        out[3] = v[Matrix.MPERSP_0];
        out[4] = v[Matrix.MSKEW_X];
        out[5] = v[Matrix.MSCALE_Y];
        out[6] = 0F;
        out[7] = v[Matrix.MPERSP_1];
        out[8] = 0F;
        out[9] = 0F;
        out[10] = 1F;
        out[11] = 0F;
        out[12] = v[Matrix.MTRANS_X];
        out[13] = v[Matrix.MTRANS_Y];
        out[14] = 0F;
        out[15] = v[Matrix.MPERSP_2];
    }
}
