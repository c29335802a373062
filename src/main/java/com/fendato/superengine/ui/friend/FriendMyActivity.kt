/*
 * Hosts the business-card screen: it copies an optional "info" card and an optional "id" string
 * from the launching intent into the view model, then starts the view model's loading. It also
 * frees the friend pop-ups on destroy and re-applies a light status-bar font on each resume.
 */
package com.fendato.superengine.ui.friend

import android.os.Bundle
import com.fendato.superengine.BR
import com.fendato.superengine.R
import com.fendato.superengine.entity.FriendCardInfo
import com.fendato.superengine.ui.base.CommonActivity
import unnamed.ActivityFriendMyBinding
import com.gyf.immersionbar.ImmersionBar

class FriendMyActivity : CommonActivity<ActivityFriendMyBinding, FriendMyViewModel>() {
    override fun initContentView(bundle: Bundle?): Int = R.layout.act_friend_my

    // data-binding variable id of the view model
    override fun initVariableId(): Int = BR.viewModel

    override fun initData() {
        super.initData()
        // The binding must be handed over before viewModel.initData, which reads views through it.
        viewModel.binding = binding
        viewModel.mInfo =
            intent.getSerializableExtra("info") as FriendCardInfo?
        viewModel.mUserId = if (intent.hasExtra("id")) intent.getStringExtra("id") else null
        viewModel.initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        FriendPopUtils.release(this)
    }

    override fun onResume() {
        super.onResume()
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .init()
    }
}
