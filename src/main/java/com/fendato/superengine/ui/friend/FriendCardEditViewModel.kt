/*
 * Backs the friend card edit screen: it fills the form from an existing card or from the current
 * user, lets the user pick an industry, a region and one image, then checks the fields and saves.
 * Saving checks five fields in order and uploads the picked image only when no server URL is held.
 * It then sends the card through BusinessCardApi.edit and, once that call reports back, posts the
 * card on RxBus, opens a status page and finishes. avatarUrl and selectedMedia work as a pair:
 * setData seeds avatarUrl from the card, and setMedia clears it so that a newly picked image gets
 * uploaded. The industry list loads on first use and is kept in industryList.
 */
package com.fendato.superengine.ui.friend

import android.app.Application
import android.util.Log
import android.view.View
import android.widget.TextView
import com.fendato.superengine.R
import com.fendato.superengine.entity.BaseEntity
import com.fendato.superengine.entity.FriendCardInfo
import com.fendato.superengine.entity.IndustryInfo
import com.fendato.superengine.ui.base.CommonViewModel
import com.fendato.superengine.ui.common.StatusPageActivity
import com.fendato.superengine.ui.my.EditUserActivity
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.luck.picture.lib.tools.PictureFileUtils
import java.lang.ref.WeakReference
import unnamed.ActivityFriendCardEditBinding
import unnamed.ApiRequest
import unnamed.BaseResponseCallback
import unnamed.BusinessCardApi
import unnamed.GlideEngines
import com.blankj.utilcode.util.GsonUtils
import unnamed.ImageUploader
import unnamed.RegionManager
import unnamed.UserManager
import androidx.core.content.ContextCompat
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import unnamed.load
import unnamed.loadLocalMedia
import me.goldze.mvvmhabit.binding.command.BindingCommand
import com.blankj.utilcode.util.ToastUtils
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import unnamed.setGone
import me.goldze.mvvmhabit.bus.RxBus
import unnamed.CommonUtils.toJson

class FriendCardEditViewModel(application: Application) : CommonViewModel<ActivityFriendCardEditBinding>(application) {
    companion object {
        /**
         * The tag is taken from EditUserActivity, so log lines from this view model appear under
         * that class's name.
         */
        private val TAG = EditUserActivity::class.java.simpleName
    }

    /**
     * When null, setData prefills name and phone from UserManager, and reqUpdateCardInfo falls
     * back to the user's icon and a distributeCount of 0.
     */
    var mInfo: FriendCardInfo? = null// 当前名片信息
    /**
     * Also handed back to the gallery as its current selection when it is reopened.
     */
    var selectedMedia: LocalMedia?= null // 选中的图片

    /**
     * When non-null, saving skips the upload and reuses this URL; setData sets it from the card's
     * wxImg and setMedia resets it to null.
     */
    var avatarUrl:String? = null  // 已上传的图片地址
    /**
     * Last chosen position in industryList, used to preselect the picker row.
     */
    private var mIndustryIndex = 0
    /**
     * provinceIndex and cityIndex are positions into RegionManager's lists; both start at 0 and
     * are passed back as the picker's initial selection.
     */
    var provinceIndex = 0
    var cityIndex = 0
    private val maxSelectNum = 1
    //修改
    val clickUpdate = BindingCommand<Any>{
        reqUpdateImg()
    }
    // 添加图片
    val clickAddPic = BindingCommand<Any>{
        onAddPicClick()
    }
    /**
     * @return 是否不通过
     */
    private fun checkInput(tv: TextView): Boolean  {
        if (tv.text.toString().isEmpty()) {
            ToastUtils.showShort(tv.hint)
            return true
        }
        return false
    }

    //行业列表
    val industryList = mutableListOf<IndustryInfo>()
    // 行业选择
    var clickIndustry = BindingCommand<Any>{
        // The network request runs only while the cache is empty; a successful load fills it and
        // opens the picker, so later taps open the picker at once.
        if (industryList.isNotEmpty()){
            showIndustryDialog()
        }else{
            val param:MutableMap<String,String> = mutableMapOf()
            param += "id" to "${UserManager.getUserID()}"
            ApiRequest.post("/business_card/industry_list", param, this,
                BaseEntity::class.java,
                object : BaseResponseCallback<BaseEntity<*>>(activity) {
                    override fun onNext(response: BaseEntity<*>) {
                        // The untyped result is turned back into JSON and parsed with
                        // IndustryListTypeToken's generic type to get IndustryInfo items.
                        val list =
                            GsonUtils.fromJson<List<IndustryInfo>>(toJson(response.result), IndustryListTypeToken().type)
                        // A null parse leaves the cache empty, so the next tap requests the list
                        // again.
                        if (list != null) {
                            industryList.clear()
                            industryList.addAll(list)
                            showIndustryDialog()
                        }else{
                            ToastUtils.showShort(R.string.data_error)
                        }
                    }
                })
        }
    }

    // 省市
    var province = ""
    var city = ""

    // 地区选择
    var clickArea = BindingCommand<Any>{
        RegionManager.showPicker(activity, 2,this,
            provinceIndex,cityIndex){ options1, options2, _, _, _ ->
            provinceIndex = options1
            cityIndex = options2
            province = RegionManager.provinceList[provinceIndex].pickerViewText
            city = RegionManager.cityList[provinceIndex][cityIndex].pickerViewText
            binding?.tvArea?.text  = String.format("%s %s",province,city)
        }
    }
    private fun onAddPicClick() {
        // Holds the current pick, if any, so the gallery opens with it already checked.
        val selectList: MutableList<LocalMedia> = mutableListOf()
        selectedMedia?.let {
            selectList.add(it)
        }
        // 进入相册
        PictureSelector.create(activity)
            .openGallery(PictureMimeType.ofImage()) // 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
            .imageEngine(GlideEngines.createGlideEngine()) // 外部传入图片加载引擎，必传项
            .maxSelectNum(maxSelectNum) // 最大图片选择数量 int
            .minSelectNum(1) // 最小选择数量 int
            .maxVideoSelectNum(1) // 视频最大选择数量 int
            .imageSpanCount(4) // 每行显示个数 int
            .isReturnEmpty(false) // 未选择数据时点击按钮是否可以返回
            .selectionMode(PictureConfig.SINGLE) // 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
            .isPreviewImage(true) // 是否可预览图片 true or false
            .isCamera(true) // 是否显示拍照按钮 ture or false
            .isZoomAnim(true) // 图片列表点击 缩放效果 默认true
            .imageFormat(PictureMimeType.PNG).isEnableCrop(true) // 是否裁剪 true or false
            .isCompress(true) // 是否压缩 true or false
            .synOrAsy(false) //同步true或异步false 压缩 默认同步
            .freeStyleCropEnabled(true) // 裁剪框是否可拖拽 true or false
            .circleDimmedLayer(false) // 是否圆形裁剪 true or false
            .setCircleStrokeWidth(3) // 设置圆形裁剪边框粗细 int
            .showCropFrame(true) // 是否显示裁剪矩形边框 圆形裁剪时建议设为false
            .showCropGrid(false) // 是否显示裁剪矩形网格 圆形裁剪时建议设为false
            .cutOutQuality(90) // 裁剪输出质量 默认100 int
            .minimumCompressSize(100) // 小于100kb的图片不压缩
            .selectionData(selectList)
            .forResult(PictureResultListener(this))
    }
     /**
      * Keeps only a weak reference, so a pending picker callback does not hold the view model; if
      * it has been collected, the result is dropped.
      */
     class PictureResultListener(vm:FriendCardEditViewModel):OnResultCallbackListener<LocalMedia>{
         private val viewModelRef:WeakReference<FriendCardEditViewModel> = WeakReference<FriendCardEditViewModel>(vm)
        override fun onResult(result: MutableList<LocalMedia>) {
            for (media in result) {
                Log.i(TAG, "是否压缩:" + media.isCompressed)
                Log.i(TAG, "压缩:" + media.compressPath)
                Log.i(TAG, "原图:" + media.path)
                Log.i(TAG, "是否裁剪:" + media.isCut)
                Log.i(TAG, "裁剪:" + media.cutPath)
                Log.i(TAG, "是否开启原图:" + media.isOriginal)
                Log.i(TAG, "原图路径:" + media.originalPath)
                Log.i(TAG, "Android Q 特有Path:" + media.androidQToPath)
                Log.i(TAG, "宽高: " + media.width + "x" + media.height)
                Log.i(TAG, "Size: " + media.size)
            }
            // Only the first item is used, matching the single-selection setup.
            viewModelRef.get()?.setMedia(result[0])
        }

        override fun onCancel() {
            Log.i(TAG, "PictureSelector Cancel")
        }

    }

    /**
     * Builds a new card from the form text, the held province and city, and url as wxImg; userIcon
     * and distributeCount carry over from mInfo.
     */
    private fun reqUpdateCardInfo(url: String){

        val id = UserManager.getUserID()
        // 姓名 电话 微信 行业 省 市 头像
        val userName = binding.etName.text.toString()
        val wxId = binding.etWeChat.text.toString()
        val mobile = binding.etPhone.text.toString()
        val industry = binding.tvIndustry.text.toString()
        val newCardInfo = FriendCardInfo(name = userName, mobile = mobile, wxId = wxId, industry = industry,
            province = province, city = city, wxImg = url,
            userIcon = mInfo?.userIcon ?: UserManager.getMyIndex().user_icon,
            distributeCount = mInfo?.distributeCount ?: 0, id = id)
        // The lambda marks the card as set, broadcasts it to RxBus subscribers, shows the success
        // status page and closes this screen.
        BusinessCardApi.edit(this,newCardInfo){
            newCardInfo.updateSetBusinessCard(true)
            RxBus.getDefault().post(newCardInfo)

            StatusPageActivity.start(activity,"type_edit_friend_card","保存成功",null)
            finish()
        }
    }

    /**
     * Checks run in the order name, phone, WeChat, industry, area; the first empty one shows its
     * hint and ends the save.
     */
    private fun reqUpdateImg() {
        if (checkInput(binding.etName)) {
            return
        }
        if (checkInput(binding.etPhone)) {
            return
        }
        if (checkInput(binding.etWeChat)) {
            return
        }
        if (checkInput(binding.tvIndustry)) {
            return
        }
        if (checkInput(binding.tvArea)) {
            return
        }

        // 上传图片
        if (avatarUrl == null) {
            if (selectedMedia == null) {
                ToastUtils.showShort(getString(R.string.input_error_user_icon))
                return
            }
            // 图片上传完毕，更新修改信息
            ImageUploader.upload(this, selectedMedia!!) { s ->
                if (s == null) {
                    ToastUtils.showShort(R.string.data_error)
                } else {
                    reqUpdateCardInfo(s)
                }
            }
        }else{
            // 图片上传完毕，更新修改信息
            reqUpdateCardInfo(avatarUrl!!)
        }

    }
    private fun showIndustryDialog() {
        // The picker is rebuilt on each call. It preselects mIndustryIndex and writes the chosen
        // industry name into tvIndustry, using an empty string when the name is null.
        val pvOptions: OptionsPickerView<IndustryInfo> = OptionsPickerBuilder(
            activity,
            OnOptionsSelectListener { options1: Int, _: Int, _: Int, _: View? ->
                //返回的分别是三个级别的选中位置
                mIndustryIndex = options1
                binding.tvIndustry.text = industryList[options1].industry ?: ""
            })
            .setSubmitColor(ContextCompat.getColor(activity, R.color.white))//确定按钮文字颜色
            .setCancelColor(ContextCompat.getColor(activity, R.color.white))//取消按钮文字颜色
            .setTitleColor(ContextCompat.getColor(activity, R.color.black))//标题文字颜色
            .setTextColorCenter(ContextCompat.getColor(activity, R.color.white))
            .setSelectOptions(mIndustryIndex)
            .build()
        // Hands the picker a copy of the cached list.
        pvOptions.setPicker(industryList.toList())
        pvOptions.setTitleText("行业选择")
        pvOptions.show()
    }
    /**
     * Needs binding to be ready and mInfo to be assigned first, since it reads both.
     */
    fun setData(){
        if (mInfo == null){
            binding.etName.setText(UserManager.getMyIndex().nickname)
            binding.etPhone.setText(UserManager.getUserName())
        }else{
            binding.imgQr.load(mInfo!!.wxImg)
            // 姓名 电话 微信 行业 省 市 头像
            binding.etName.setText(mInfo!!.name?:"")
            binding.etPhone.setText(mInfo!!.mobile?:"")
            binding.etWeChat.setText(mInfo!!.wxId ?: "")
            binding.tvIndustry.text = mInfo!!.industry ?: ""
            // The area is shown if either part is present, and a missing part prints as empty; a
            // province alone gives "province " with a trailing space.
            val showArea = (mInfo!!.province != null) || (mInfo!!.city != null)
            if (showArea){
                binding.tvArea.text  = String.format("%s %s",mInfo!!.province ?: "",mInfo!!.city ?: "")
            }

            // Keeping province and city here means saving sends them again even if the region
            // picker is never opened; the picker indices stay at 0.
            avatarUrl = mInfo!!.wxImg
            province = mInfo!!.province?:""
            city = mInfo!!.city?:""
        }
    }

    /**
     * Clearing avatarUrl forces the next save to upload this image, and the QR tip is hidden while
     * an image is set.
     */
    fun setMedia(mediaTemp: LocalMedia?) {
        selectedMedia = mediaTemp
        avatarUrl = null
        binding?.imgQr?.let {
            it.loadLocalMedia(mediaTemp,activity)
        }
        binding?.tvQrTip?.let {
            it.setGone(mediaTemp != null)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the files the picture selector cached, such as its compressed and cropped
        // copies.
        PictureFileUtils.deleteAllCacheDirFile(activity)
    }
}
