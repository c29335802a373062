/*
 * Loads the available report types for a business circle and submits the one the user selects.
 * onCreate attaches the adapter to the RecyclerView and requests /business_circle/report_type,
 * whose reply fills reportList. reportCommand then checks that the adapter has a selection before
 * reqReport posts it to /business_circle/report. The hosting activity must set mCircleId and
 * binding, and a successful submit opens a status page and finishes the screen.
 */
package com.fendato.superengine.ui.friend

import android.app.Activity
import android.app.Application
import androidx.recyclerview.widget.LinearLayoutManager
import com.fendato.superengine.R
import com.fendato.superengine.entity.BaseEntity
import com.fendato.superengine.entity.FriendReportInfo
import com.fendato.superengine.entity.FriendReportListInfo
import com.fendato.superengine.ui.base.CommonViewModel
import com.fendato.superengine.ui.common.StatusPageActivity
import unnamed.ApiRequest
import unnamed.BaseResponseCallback
import me.goldze.mvvmhabit.binding.command.BindingAction
import me.goldze.mvvmhabit.binding.command.BindingCommand
import unnamed.FriendReportBinding
import unnamed.ReportTypeAdapter
import com.blankj.utilcode.util.ToastUtils
import unnamed.UserManager

class FriendReportViewModel(application: Application) :
    CommonViewModel<FriendReportBinding>(application) {

    /**
     * Stays 0 until the activity copies in the intent extra.
     */
    var mCircleId = 0

    val reportList = arrayListOf<FriendReportInfo>()

    /**
     * Built lazily on first use so that activity is available; it shares reportList, so appending
     * to the list and calling notifyDataSetChanged refreshes it.
     */
    private val adapter by lazy { ReportTypeAdapter(activity, reportList) }

    var reportCommand: BindingCommand<*> = BindingCommand<Void>(object : BindingAction {
        override fun call() {
            // A selected index of -1 means nothing is chosen, so no request is sent.
            if(adapter.selected == -1){
                ToastUtils.showShort(R.string.please_choose_report_type)
                return
            }
            reqReport()
        }
    })

    // 初始化rv
    private fun initRv() {
        binding.rvReport.layoutManager =
            LinearLayoutManager(activity)
        binding.rvReport.adapter = adapter
    }
    // 提交举报
    private fun reqReport() {
        val map = HashMap<String, String>()
        map["id"] = UserManager.getUserID().toString()
        map["bc_id"] = mCircleId.toString()
        // The selected index picks the entry in reportList; a null type is sent as an empty
        // string.
        map["type"] = "${reportList[adapter.selected].type ?: ""}"
        ApiRequest.post(
            "/business_circle/report",
            map,
            this,
            BaseEntity::class.java,
            object : BaseResponseCallback<BaseEntity<*>>(activity, "举报") {
                override fun onNext(`object`: BaseEntity<*>) {
                    StatusPageActivity.start(
                        activity,
                        "type_report",
                        "提交成功",
                        "您的举报信息已提交系统审核\n感谢您的支持！"
                    )
                    // Closes the report screen after the success page has been started.
                    finish()
                }

            }
        )
    }
    // 获取举报类型
    private fun reqReportType() {
        val map = HashMap<String, String>()
        map["id"] = UserManager.getUserID().toString()
        ApiRequest.post(
            "/business_circle/report_type",
            map,
            this,
            FriendReportListInfo::class.java,
            object : BaseResponseCallback<FriendReportListInfo>(activity, "获取举报类型") {
                override fun onNext(`object`: FriendReportListInfo) {
                    // Appends the returned types, treating a null list as empty; this runs once,
                    // from onCreate.
                    reportList.addAll(`object`.list ?: arrayListOf())
                    adapter.notifyDataSetChanged()
                }
            }
        )
    }

    override fun onCreate() {
        super.onCreate()
        // The adapter is attached before the type request, so the reply only needs
        // notifyDataSetChanged.
        initRv()
        reqReportType()
    }


}
