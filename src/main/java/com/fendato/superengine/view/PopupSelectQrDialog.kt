/*
 * Lets the user view, replace or save the QR image of a friend card in a full-screen dialog.
 * setQrUrl supplies the card and, through imgQr's enabled flag, marks whether it is the user's
 * own. Tapping the image opens a single-image picker, whose result returns through
 * MediaResultListener to setMedia. The save button then uploads the chosen file, writes its URL
 * into the card, saves the card and passes the URL to the constructor callback. On another user's
 * card the same button instead stores a capture of the image in the gallery.
 */
package com.fendato.superengine.view

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.fendato.superengine.R
import com.fendato.superengine.entity.FriendCardInfo
import com.fendato.superengine.ui.base.CommonViewModel
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.tencent.bugly.crashreport.CrashReport
import java.lang.ref.WeakReference
import java.util.Date
import unnamed.ActivityNavigator
import unnamed.BusinessCardApi
import unnamed.CommonUtils
import unnamed.GlideEngines
import unnamed.QrUploader
import com.blankj.utilcode.util.ToastUtils
import unnamed.ViewCaptureUtils

class PopupSelectQrDialog(vm: CommonViewModel<*>, block: (String?) -> Unit) : Dialog(vm.activity) {

    /**
     * Held weakly, so each use reads it again and the step is skipped once it returns null.
     */
    val mViewModel: WeakReference<CommonViewModel<*>> = WeakReference(vm)
    private val onUploaded = block
    private val binding: unnamed.DialogSelectQrBinding by lazy {
        DataBindingUtil.inflate<unnamed.DialogSelectQrBinding>(
            LayoutInflater.from(mViewModel.get()?.activity),
            R.layout.dialog_select_qr,
            null,
            false
        )
    }
    /**
     * Set by the picker and cleared only after a successful card save; while non-null, the save
     * button uploads instead of closing or capturing.
     */
    private var selectedMedia: LocalMedia? = null
    private var cardInfo: FriendCardInfo? = null

    init {
        setContentView(binding.root)
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        with(binding) {
            ivClose.setOnClickListener {
                dismiss()
            }
            ivSave.setOnClickListener {
                val theMedia = selectedMedia
                // Three cases: an image was picked and a card is known, so it uploads; nothing was
                // picked on an enabled image (own card), so it just closes; otherwise (someone
                // else's card) the image is saved to the gallery.
                if (theMedia != null && cardInfo != null && mViewModel.get() != null) {
                    mViewModel.get()?.let { model ->
                        QrUploader.upload(model, theMedia) { url ->
                            cardInfo?.let {
                                it.wxImg = url
                                reqUpdateCardInfo(it)
                            }
                        }
                    }
                } else if (imgQr.isEnabled) {
                    dismiss()
                } else {
                    savePicture()
                }
            }
            imgQr.setOnClickListener {
                onAddPicClick()
            }
        }
    }

    private fun onAddPicClick() {
        // The current pick is passed as selectionData, so the picker opens with it already
        // selected.
        val selectData: MutableList<LocalMedia> = arrayListOf<LocalMedia>().apply {
            selectedMedia?.let { add(it) }
        }
        PictureSelector.create(mViewModel.get()?.activity)
            .openGallery(PictureMimeType.ofImage()) //相册 图片.ofImage() 视频.ofVideo() 音频 .ofAudio() 图片和视频.ofAll()
            .imageEngine(GlideEngines.createGlideEngine())
            .maxSelectNum(1)
            .minSelectNum(1)
            .maxVideoSelectNum(1)
            .imageSpanCount(4)// 每行显示个数 int
            .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
            .selectionMode(PictureConfig.SINGLE)//多选or单选PictureConfig.MULTIPLE : PictureConfig.SINGLE
            .isPreviewImage(true)// 是否可预览图片 true or false
            .isCamera(true)// 是否显示拍照按钮 true or false
            .isZoomAnim(true)// 图片列表点击 缩放效果
            .imageFormat(".png")// 拍照保存图片格式后缀
            .isEnableCrop(true)// 是否裁剪 true or false
            .isCompress(true)// 是否压缩 true or false
            .synOrAsy(false)//同步true或异步false 压缩
            .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
            .circleDimmedLayer(false)// 是否圆形裁剪 true or false
            .setCircleStrokeWidth(3)// 设置圆形裁剪边框粗细
            .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
            .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
            .cutOutQuality(90)// 裁剪输出质量
            .minimumCompressSize(100)// 小于100kb的图片不压缩
            .selectionData(selectData)// 先前已选择的照片集合 []
            .forResult(MediaResultListener(this))
    }

    class MediaResultListener(dialog: PopupSelectQrDialog) : OnResultCallbackListener<LocalMedia> {
        /**
         * The picker keeps this listener, but the dialog is held weakly, so a result that arrives
         * after the dialog is collected is dropped.
         */
        val dialogRef = WeakReference(dialog)

        override fun onResult(result: MutableList<LocalMedia>) {
            // The picker runs in single-select mode, so only the first entry is used.
            dialogRef.get()?.setMedia(result[0])
        }

        override fun onCancel() {
        }
    }

    /**
     * Only after the edit call succeeds are the pick cleared, the callback given the new URL and
     * the dialog closed; if the view model is gone, nothing is sent.
     */
    fun reqUpdateCardInfo(info: FriendCardInfo) {
        mViewModel.get()?.let { model ->
            BusinessCardApi.edit(model, info) {
                selectedMedia = null
                ToastUtils.showShort("保存成功")
                onUploaded.invoke(info.wxImg)
                dismiss()
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun savePicture() {
        try {
            ToastUtils.showShort("正在保存...")
            // A null result from saveImage is turned into an exception, so the same catch logs it,
            // reports it to Bugly and shows the generic error instead of the success toast.
            val bitmap: Bitmap = ViewCaptureUtils.captureView(binding.imgQr)
            //保存
            CommonUtils.saveImage(
                mViewModel.get()?.activity,
                bitmap, "SuperEngine", CommonUtils.date2Str(Date(), "yyyyMMddHHmmss")
            ) ?: throw IllegalStateException("图片保存失败")
            ToastUtils.showShort("图片已保存到相册")
            this.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
            CrashReport.postCatchedException(e)
            ToastUtils.showShort(R.string.string_error_something)
        }
    }

    fun setMedia(media: LocalMedia?) {
        selectedMedia = media
        ActivityNavigator.loadLocalMedia(binding.imgQr, media, mViewModel.get()?.activity)
        // The demo group is hidden once an image is picked and shown again when media is null.
        ActivityNavigator.setGone(binding.groupDemo, media != null)
    }

    fun setQrUrl(info: FriendCardInfo?, isMine: Boolean) {
        cardInfo = info
        // Only the owner's card keeps the image clickable for picking; the save handler also reads
        // this flag to choose between closing and saving a capture.
        binding.imgQr.isEnabled = isMine
        ActivityNavigator.load(binding.imgQr, info?.wxImg)
    }
}
