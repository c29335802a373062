/*
 * Uploads one picked image and reports its address to block. upload chooses the best local file
 * and posts it with the user id through ApiRequest. It attaches either a callback built on
 * BaseResponseCallback with the view model's activity or a quiet observer. Both callbacks keep the
 * last value from onNext and pass it to block on completion, or pass null on error.
 */
package unnamed

import android.content.Context
import com.fendato.superengine.ui.base.CommonViewModel
import com.luck.picture.lib.entity.LocalMedia
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * 上传一张图片，回调图片地址（失败为 null）
 */
object ImageUploader {
    val instance get() = this

    fun upload(viewModel: CommonViewModel<*>, media: LocalMedia, isShowLoading: Boolean = true, block: (String?) -> Unit) {
        val params = hashMapOf("id" to UserManager.getUserID().toString())
        val files = hashMapOf("file" to filePath(media))
        val callback = if (isShowLoading) UploadCallback(viewModel.activity, block) else QuietCallback(block)
        ApiRequest.postFiles("/upload/image", params, files, viewModel, String::class.java, callback)
    }

    /**
     * The compressed file, else the cropped one, else the original.
     */
    private fun filePath(media: LocalMedia): String = when {
        media.isCompressed && !media.compressPath.isNullOrEmpty() -> media.compressPath
        media.isCut && !media.cutPath.isNullOrEmpty() -> media.cutPath
        // When neither the compressed nor the cropped output is usable, androidQToPath is tried
        // before the raw path.
        !media.androidQToPath.isNullOrEmpty() -> media.androidQToPath
        else -> media.path
    }

    private class UploadCallback(context: Context, private val block: (String?) -> Unit) :
        BaseResponseCallback<String>(context, "上传图片") {
        private var url: String? = null
        override fun onNext(response: String) {
            url = response
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            // Runs after the base handling, so the caller still learns of the failure, as null.
            block(null)
        }

        override fun onComplete() {
            super.onComplete()
            block(url)
        }
    }

    private class QuietCallback(private val block: (String?) -> Unit) : Observer<String> {
        private var url: String? = null
        override fun onSubscribe(d: Disposable) {}
        override fun onNext(response: String) {
            url = response
        }

        override fun onError(e: Throwable) {
            block(null)
        }

        override fun onComplete() {
            // If the stream completes without a value, block receives null.
            block(url)
        }
    }
}
