/*
 * Hosts the business-circle report screen. It inflates act_friend_report and binds the viewModel
 * variable. It then hands the binding, and the circle id from the intent extra "id", to
 * FriendReportViewModel, which loads the report types and submits the report.
 */
package com.fendato.superengine.ui.friend

import android.os.Bundle
import com.fendato.superengine.BR
import com.fendato.superengine.R
import com.fendato.superengine.ui.base.CommonActivity
import unnamed.FriendReportBinding

class FriendReportActivity : CommonActivity<FriendReportBinding, FriendReportViewModel>() {
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.act_friend_report
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        super.initData()
        //关联ViewModel
        viewModel.binding = binding
        // 商圈的id
        viewModel.mCircleId = intent.getIntExtra("id", 0)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
