package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

/**
 * Draws a view as it is on screen into a new bitmap of its size.
 */
object ViewCaptureUtils {
    fun captureView(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }
}
