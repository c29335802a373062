/*
 * Backs a screen for composing a post with up to three images, text and an optional scheduled
 * popup. onCreate builds the image grid, and the picker callback refills the grid's list with each
 * new selection. clickSend checks the input, then reqUploadImg uploads the images one after
 * another, collecting each result in imgList before reqSend posts the form. A successful post
 * broadcasts an event over RxBus, opens a status page and closes this screen. picAddListener is a
 * property, so it is created with the object, before onCreate passes it to the adapter.
 */
package com.fendato.superengine.ui.friend

import android.app.Application
import android.content.pm.ActivityInfo
import android.text.TextUtils
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.fendato.superengine.R
import com.fendato.superengine.entity.BaseEntity
import com.fendato.superengine.entity.SimpleEventInfo
import com.fendato.superengine.ui.base.CommonViewModel
import com.fendato.superengine.ui.common.StatusPageActivity
import com.fendato.superengine.ui.my.EditUserActivity
import com.fendato.superengine.view.CustomAttachPopupVIPOpenTips
import com.fendato.superengine.view.pictureselector.FullyGridLayoutManager
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnItemClickListener
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.luck.picture.lib.tools.PictureFileUtils

import java.lang.ref.WeakReference

import okhttp3.ResponseBody

import unnamed.ApiRequest
import unnamed.BaseResponseCallback
import unnamed.CommonUtils
import unnamed.FriendCircleActions
import unnamed.FriendSendBinding
import unnamed.GlideEngines
import unnamed.GridImageAdapter
import com.blankj.utilcode.util.GsonUtils
import unnamed.ImageUploader
import com.lxj.xpopup.XPopup
import com.blankj.utilcode.util.ToastUtils
import unnamed.UserManager
import me.goldze.mvvmhabit.binding.command.BindingAction
import me.goldze.mvvmhabit.binding.command.BindingCommand
import me.goldze.mvvmhabit.bus.RxBus

class FriendSendViewModel(application: Application) :
    CommonViewModel<FriendSendBinding>(application) {

    companion object {
        @JvmField
        val TAG: String = EditUserActivity::class.java.simpleName
    }

    /**
     * One limit used both by the grid adapter and by the picker, so the number the picker allows
     * always matches what the grid accepts.
     */
    private val maxSelectNum = 3
    private var adapter: GridImageAdapter? = null

    /**
     * Holds upload results in grid order; reqUploadImg fills it and reqSend sends it as a JSON
     * array.
     */
    private val imgList: MutableList<String> = ArrayList()

    /**
     * The time dialog reports hour -1 for an immediate popup. Otherwise it gives a day (0 for
     * today, else tomorrow) and an hour. For example, day 1 and hour 9 show the tomorrow label
     * followed by 09:00.
     */
    var clickPopupTime: BindingCommand<*> = BindingCommand<Any>(BindingAction {

        FriendPopUtils.instance.showTimeDialog(activity) { day, hour ->
            if (hour == -1) {
                binding.tvPopupTime.text = "即时弹窗"
            } else {
                binding.tvPopupTime.text = StringBuilder().run {
                    append(if (day == 0) "今天" else "明天")
                    append("  ")
                    // Pads single-digit hours to two digits, so 9 becomes 09 while 14 stays 14.
                    append(if (hour < 10) "0" else "")
                    append(hour)
                    append(":00")
                    toString()
                }
            }

        }
    })


    /**
     * Runs once from onCreate. It sets up a three-column grid whose adapter shows the picked
     * media, opens the picker through picAddListener, and opens a viewer matching the tapped
     * item's media type.
     */
    private fun initRecyclerView() {
        try {
            val manager = FullyGridLayoutManager(
                activity,
                3, RecyclerView.VERTICAL, false
            )
            binding.rvPic.layoutManager = manager
            adapter = GridImageAdapter(activity, picAddListener)
            adapter!!.setSelectMax(maxSelectNum)
            binding.rvPic.adapter = adapter
            adapter!!.setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(
                    v: View, position: Int
                ) {
                    // The size check keeps an empty list from reaching the index lookup below.
                    val mData = adapter!!.getData()
                    if (mData.size > 0) {
                        val media = mData[position]
                        val pictureType = media.mimeType
                        val mediaType = PictureMimeType.getMimeType(pictureType)
                        when (mediaType) {
                            PictureConfig.TYPE_VIDEO -> {

                                // Plays the video from androidQToPath when it is non-empty, and
                                // otherwise from path.
                                PictureSelector.create(activity)
                                    .themeStyle(R.style.picture_default_style)
                                    .externalPictureVideo(
                                        if (TextUtils.isEmpty(
                                                media.androidQToPath
                                            )
                                        ) media.path else media.androidQToPath
                                    )
                            }
                            PictureConfig.TYPE_AUDIO -> {

                                // Audio picks the opposite way: a content URI in path is swapped
                                // for androidQToPath, and a plain file path is used as is.
                                PictureSelector
                                    .create(activity)
                                    .externalPictureAudio(
                                        if (PictureMimeType.isContent(
                                                media.path
                                            )
                                        ) media.androidQToPath else media.path
                                    )
                            }
                            else -> {

                                // Images open in a swipeable preview of the whole list, starting
                                // at the tapped position.
                                PictureSelector.create(activity)
                                    .themeStyle(R.style.picture_default_style) // xml设置主题
                                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) //横屏 or 竖屏
                                    .isNotPreviewDownload(true) //预览图片长按是否可以下载
                                    .imageEngine(GlideEngines.createGlideEngine()) // 外部传入图片加载引擎
                                    .openExternalPreview(position, mData)
                            }
                        }
                    }
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Called only after every image has uploaded, so imgList holds one entry per grid item. The
     * screen's current text, switch state and popup time are read at this point.
     */
    private fun reqSend() {
        val params = HashMap<String, String>().apply {
            put("id", UserManager.getUserID().toString())
            put("content", binding.etContent.text.toString())
            put("image_list", GsonUtils.toJson(imgList))
            // The switch becomes "1" or "0" and also decides, on success, whether the popup
            // counter is reduced.
            put("pop_up", if (binding.switcher.isChecked) "1" else "0")
            put("pop_up_time", FriendPopUtils.instance.getPopUpTimeStr(activity))
        }
        ApiRequest.post(
            "/business_circle/distribute",
            params,
            this,
            ResponseBody::class.java,
            object : BaseResponseCallback<ResponseBody>(activity, "发布商友圈") {
                override fun onNext(
                    response: ResponseBody
                ) {
                    // The body is read once as a string and parsed into a BaseEntity. Its result
                    // code picks one of three outcomes below.
                    val entity = CommonUtils.fromJson(
                        response.string(),
                        BaseEntity::class.java
                    )

                    if (entity.isOk()) {
                        if (binding.switcher.isChecked) {
                            // Uses up one popup and never goes below zero: a count of 2 becomes 1,
                            // and 0 stays 0.
                            FriendCircleActions.popUpNum = Math.max(0, FriendCircleActions.popUpNum - 1)
                        }

                        // Lets other screens subscribed to RxBus know that a post went out.
                        RxBus.getDefault()
                            .post(
                                SimpleEventInfo(
                                    "FriendSendSuccess",
                                    true
                                )
                            )
                        StatusPageActivity.start(
                            activity,
                            "type_friend_send",
                            "发布成功",
                            entity.message
                        )
                        // Closes this screen after starting the status page, so going back skips
                        // the composer.
                        finish()
                    } else if (entity.code == 402) {
                        // Code 402 shows the server message in a VIP tips popup instead of a
                        // toast.
                        XPopup.Builder(activity).asCustom(
                                CustomAttachPopupVIPOpenTips(
                                    activity,
                                    entity.message
                                )
                            )
                            .show()


                    } else ToastUtils.showShort(entity.message)
                }

            })

    }

    // 逐张上传图片，全部上传完成后发布
    private fun reqUploadImg(index: Int = 0) {
        // Only the first call resets the list, so a new attempt after a failed upload does not
        // keep results from the earlier attempt.
        if (index == 0) {
            imgList.clear()
        }
        val mData = adapter?.getData()
        if (mData != null && mData.size > index) {
            // Each upload starts only from the callback of the one before. This keeps imgList in
            // grid order, and with three images, indexes 0, 1 and 2 upload and index 3 calls
            // reqSend.
            ImageUploader.instance.upload(this, mData[index], false) {
                // A null result shows a toast and ends the chain, so nothing is sent and no later
                // images upload.
                if (it == null) {
                    ToastUtils.showShort("图片上传失败：数据异常")
                } else {
                    imgList.add(it)
                    reqUploadImg(index + 1)
                }
            }

        } else {
            reqSend()
        }
    }

    /**
     * Needs at least one image and non-empty text, checked in that order with a toast for each.
     * After that it starts the upload chain at index 0.
     */
    fun clickSend() {
        val mData = adapter?.getData()
        val total = mData?.size ?: 0
        if (total == 0) {
            ToastUtils.showShort(R.string.content_send_selects)
            return
        }
        if (binding.etContent.text.length == 0) {
            ToastUtils.showShort(R.string.content_send_content)
            return
        }
        reqUploadImg()

    }

    private val picAddListener =  object :GridImageAdapter.OnAddPicClickListener{
        override fun onAddPicClick() {
            // Opens the gallery with the current grid items already selected. The callback's
            // result is therefore the full new selection, up to maxSelectNum.
            PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngines.createGlideEngine())
                .maxSelectNum(
                    maxSelectNum
                ) // 最大图片选择数量
                .minSelectNum(1) // 最小选择数量
                .maxVideoSelectNum(1) // 视频最大选择数量
                .imageSpanCount(4) // 每行显示个数
                .isReturnEmpty(false) // 未选择数据时点击按钮是否可以返回
                .selectionMode(PictureConfig.MULTIPLE) // 多选
                .isPreviewImage(true) // 是否可预览图片
                .isCamera(true) // 是否显示拍照按钮
                .isZoomAnim(true) // 图片列表点击 缩放效果
                .imageFormat(".png") // 拍照保存图片格式后缀
                .isCompress(true) // 是否开启压缩
                .synOrAsy(false)
                .freeStyleCropEnabled(true) // 裁剪框是否可拖拽
                .circleDimmedLayer(true) // 是否圆形裁剪
                .setCircleStrokeWidth(3) // 设置圆形裁剪边框粗细
                .showCropFrame(false) // 是否显示裁剪矩形边框
                .showCropGrid(false).selectionData(adapter!!.getData())
                .cutOutQuality(90)
                .minimumCompressSize(100) // 小于100kb的图片不压缩
                .forResult(
                    MediaResultCallback(
                        adapter
                    )
                )
        }

    }

    override fun onCreate() {
        super.onCreate()
        initRecyclerView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the picker's cached files, such as compressed and cropped copies, when the
        // screen is destroyed.
        PictureFileUtils.deleteAllCacheDirFile(activity)
    }


    /**
     * A nested class rather than an inner one, so it holds no reference to the ViewModel. The
     * adapter is held only weakly while the picker is open.
     */
    class MediaResultCallback(adapter: GridImageAdapter?) :
        OnResultCallbackListener<LocalMedia> {
        private val adapterRef: WeakReference<GridImageAdapter?> = WeakReference(adapter)
        override fun onResult(result: List<LocalMedia>) {
            for (media in result) {
                Log.i(TAG, "是否压缩:" + media.isCompressed())
                Log.i(TAG, "压缩:" + media.compressPath)
                Log.i(TAG, "原图:" + media.path)
                Log.i(TAG, "是否裁剪:" + media.isCut())
                Log.i(TAG, "裁剪:" + media.cutPath)
                Log.i(TAG, "是否开启原图:" + media.isOriginal())
                Log.i(TAG, "原图路径:" + media.originalPath)
                Log.i(TAG, "Android Q 特有Path:" + media.androidQToPath)
                Log.i(TAG, "宽高: " + media.width + "x" + media.height)
                Log.i(TAG, "Size: " + media.size)
            }
            // If the adapter has already been collected, the result is only logged. Otherwise it
            // replaces the grid's whole list, since the picker returns the full selection.
            val adapter: GridImageAdapter? = adapterRef.get()
            if (adapter != null) {
                adapter.setList(result)
                adapter.notifyDataSetChanged()
            }
        }

        override fun onCancel() {
            Log.i(TAG, "PictureSelector Cancel")
        }


    }

}
