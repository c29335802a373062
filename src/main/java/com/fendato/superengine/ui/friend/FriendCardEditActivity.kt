/*
 * Edit screen that gives the view model its binding and the FriendCardInfo sent as the "info"
 * extra.
 */
package com.fendato.superengine.ui.friend

import android.os.Bundle
import com.fendato.superengine.BR
import com.fendato.superengine.R
import com.fendato.superengine.entity.FriendCardInfo
import com.fendato.superengine.ui.base.CommonActivity
import unnamed.ActivityFriendCardEditBinding

class FriendCardEditActivity:CommonActivity<ActivityFriendCardEditBinding,FriendCardEditViewModel>() {
    override fun initData() {
        // Binding and info are both assigned before setData runs, so setData can read them.
        viewModel.binding=binding
        // A missing extra gives null; an extra of another type throws ClassCastException.
        viewModel.mInfo= intent.getSerializableExtra("info") as FriendCardInfo?
        viewModel.setData()
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
       return R.layout.act_friend_card_edit
    }

    override fun initVariableId(): Int {
      return BR.viewModel
    }

}
