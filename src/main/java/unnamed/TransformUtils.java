package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Size;

/**
 * Utility class to assist with processing Transformations.
 */
public class TransformUtils {

    public static final RectF UNIT_RECT = new RectF(0, 0, 1, 1);

    public TransformUtils(Matrix matrix, Size size) {
    }

    public static Matrix getNormalizedToBuffer(Rect viewPortRect) {
            // Maps normalized coordinates to viewport pixels. For the rect (100,50)-(300,250), the
            // point (0.5, 0.5) maps to (200, 150).
            return unitToRectMatrix(new RectF(viewPortRect));
    }

    /**
     * Returns a matrix mapping the unit rectangle onto the given rectangle.
     *
     * @param rect the target rectangle
     */
    public static Matrix unitToRectMatrix(RectF rect) {
        Matrix matrix = new Matrix();
        // FILL scales each axis on its own, so the aspect ratio is not kept.
        matrix.setRectToRect(UNIT_RECT, rect, Matrix.ScaleToFit.FILL);
        return matrix;
    }

}
