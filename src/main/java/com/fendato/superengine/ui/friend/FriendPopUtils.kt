/*
 * Drives the friend-circle popup flow for each Activity. showPopDialog builds or reuses a confirm
 * dialog that shows the monthly remaining count. showTimeDialog picks a send time and writes its
 * label back into that confirm dialog, and confirming calls reqPop, which posts to
 * /business_circle/set_pop_up. Both dialogs are cached in maps keyed by the Activity, so reqPop
 * reads the picked time through getPopUpTimeStr. Entries stay until release is called for that
 * Activity, and PopupSendCallback lowers the shared remaining count on success.
 */
package com.fendato.superengine.ui.friend

import android.app.Activity
import android.content.Context
import com.fendato.superengine.R
import com.fendato.superengine.entity.BaseEntity
import com.fendato.superengine.ui.base.CommonViewModel
import com.fendato.superengine.ui.common.StatusPageActivity
import com.fendato.superengine.view.CustomAttachPopupVIPOpenTips
import com.fendato.superengine.view.PopupTimeDialog
import okhttp3.ResponseBody
import unnamed.AgreementDialog
import unnamed.ApiRequest
import unnamed.BaseResponseCallback
import unnamed.CommonUtils
import unnamed.FriendCircleActions
import com.lxj.xpopup.XPopup
import com.blankj.utilcode.util.ToastUtils
import unnamed.UserManager

object FriendPopUtils {
    /**
     * Returns the object itself, so instance and FriendPopUtils are the same singleton.
     */
    val instance get() = this

    /**
     * Holds one confirm dialog per Activity; the time picker's callback also reads this map to
     * update the time shown in the dialog.
     */
    private val popMap = mutableMapOf<Activity, AgreementDialog>()
    private val timeDialogMap = mutableMapOf<Activity, PopupTimeDialog>()

    fun reqPop(
        activity: Activity, friendCircleId: Int, model: CommonViewModel<*>
    ) {
        val map = HashMap<String, String>()
        // The request is blocked only when a time dialog exists for this activity and reports the
        // current moment as not allowed; the toast names the 00:00 to 06:00 quiet window.
        if (timeDialogMap[activity] != null && !timeDialogMap[activity]!!.isCurrentPopupAble()) {
            ToastUtils.showShort("为防止打扰到用户休息，每天00:00 ~ 06:00禁止弹屏")
            return
        }
        map["id"] = UserManager.getUserID().toString()
        map["bc_id"] = friendCircleId.toString()
        map["pop_up_time"] = getPopUpTimeStr(activity)
        // The activity is passed twice: once as the target for the status page and once as the
        // callback's context.
        ApiRequest.post(
            "/business_circle/set_pop_up",
            map,
            model,
            ResponseBody::class.java,
            PopupSendCallback(activity, activity)
        )
    }

    /**
     * Falls back to an empty string when no time dialog was ever opened for this activity.
     */
    fun getPopUpTimeStr(activity: Activity) = timeDialogMap[activity]?.getPopUpTimeStr() ?: ""

    fun release(activity: Activity) {
        popMap.remove(activity)
        timeDialogMap.remove(activity)
    }

    fun showPopDialog(
        activity: Activity, friendCircleId: Int, viewModel: CommonViewModel<*>
    ) {
        // The dialog is built once per activity; a reused dialog gets the current remaining count
        // on each show.
        var popDialog: AgreementDialog? = popMap[activity]
        if (popDialog == null) {
            popDialog = AgreementDialog(activity)
            popDialog.setView(R.layout.dialog_popup_friend)
            popDialog.setContent("本月剩余${FriendCircleActions.popUpNum}次")
            popDialog.addClickListener(PopupActionListener(popDialog, activity, viewModel))
        }
        // Only a newly built dialog is stored; a cached one is already in the map.
        if (popMap[activity] == null) {
            popMap[activity] = popDialog
        }
        // The circle id is set on every show, so a reused dialog confirms for the most recent
        // circle.
        popDialog.setFriendCircleId(friendCircleId)
        popDialog.binding?.tvContent?.text = "本月剩余${FriendCircleActions.popUpNum}次"
        popDialog.show()
    }

    /**
     * 显示选择时间的弹窗
     */
    fun showTimeDialog(
        activity: Activity,
        callback: ((Int, Int) -> Unit)? = null
    ) {
        var timeDialog = timeDialogMap[activity]
        if (timeDialog == null) {
            timeDialog = PopupTimeDialog(activity) { dayOffset, hour ->
                // dayOffset ：0 今天  1 明天
                if (dayOffset != -1) {
                    // A dayOffset of -1 skips both the caller's callback and the label update.
                    callback?.invoke(dayOffset, hour)
                    popMap[activity]?.run {
                        // An hour of -1 selects the instant-popup label instead of a clock time.
                        if (hour == -1) {
                            setTime("即时弹窗")
                        } else {
                            // Single-digit hours are zero-padded: dayOffset 1 with hour 8 gives
                            // the tomorrow label plus 08:00, and dayOffset 0 with hour 14 gives
                            // the today label plus 14:00.
                            setTime("${if (dayOffset == 0) "今天" else "明天"}  ${if (hour < 10) "0" else ""}$hour:00")
                        }
                    }
                }
            }
        }
        if (timeDialogMap[activity] == null) {
            timeDialogMap[activity] = timeDialog
        }
        timeDialog.show()
    }

    /**
     * 弹屏按钮监听
     */
    private class PopupActionListener(
        private val dialog: AgreementDialog,
        private val activity: Activity,
        private val model: CommonViewModel<*>
    ) : AgreementDialog.DialogCallback {

        override fun onCancel() {

        }

        override fun onSure() {
            // Reads the circle id stored on the dialog by the latest showPopDialog call.
            FriendPopUtils.reqPop(activity, dialog.getFriendCircleId(), model)
        }

        override fun onShowTime() {
            // Opens the time picker with no callback; the picked time reaches the confirm dialog
            // through popMap instead.
            FriendPopUtils.showTimeDialog(activity)
        }

    }

    /**
     * 弹屏
     */
    private class PopupSendCallback(private val activity: Activity, context: Context) :
        BaseResponseCallback<ResponseBody>(context) {

        override fun onNext(response: ResponseBody) {
            // The body is read once as a string and parsed as a BaseEntity to check the result.
            val baseEntity = CommonUtils.fromJson(response.string(), BaseEntity::class.java)
            if (baseEntity.isOk()) {
                // 弹屏数量减1
                FriendCircleActions.popUpNum = (FriendCircleActions.popUpNum - 1).coerceAtLeast(0)
                StatusPageActivity.start(
                    activity,
                    "type_friend_popup",
                    "弹屏成功",
                    baseEntity.message
                )
            } else if (baseEntity.code == 402) {
                // vip的弹窗提示
                XPopup.Builder(activity)
                    .asCustom(CustomAttachPopupVIPOpenTips(activity, baseEntity.message))
                    .show()
            } else {
                // Failures other than code 402 only show the server message as a toast.
                ToastUtils.showShort(baseEntity.message)
            }
        }

    }

}
