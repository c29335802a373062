package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

/**
 * 截取控件为图片
 */
object ViewCaptureUtils {

    /**
     * Draws the view as laid out now into a bitmap of its size.
     */
    fun captureView(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }
}
