/*
 * Encodes the bitmap as PNG into memory and returns the bytes. With needRecycle, the bitmap is
 * recycled after compressing and must not be used again.
 */
package unnamed

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream

/**
 * 图片转字节（微信缩略图）
 */
fun Bitmap.bmpToByteArray(needRecycle: Boolean): ByteArray {
    val output = ByteArrayOutputStream()
    compress(Bitmap.CompressFormat.PNG, 100, output)
    if (needRecycle) {
        recycle()
    }
    return output.toByteArray()
}
