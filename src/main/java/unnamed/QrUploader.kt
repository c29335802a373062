/*
 * Passes the URL that ImageUploader reports for the image to block, and skips the call when that
 * URL is null.
 */
package unnamed

import com.fendato.superengine.ui.base.CommonViewModel
import com.luck.picture.lib.entity.LocalMedia

/**
 * 上传名片二维码，成功时回调图片地址
 */
object QrUploader {
    fun upload(viewModel: CommonViewModel<*>, media: LocalMedia, block: (String) -> Unit) {
        ImageUploader.upload(viewModel, media) { url ->
            url?.let(block)
        }
    }
}
