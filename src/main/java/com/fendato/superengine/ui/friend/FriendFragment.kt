/*
 * Binds the fg_friend_circle layout to FriendViewModel through BR.viewModel. On initData it first
 * gives the view model its binding, then asks it for the user's card and the list.
 */
package com.fendato.superengine.ui.friend

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.fendato.superengine.BR
import com.fendato.superengine.R
import me.goldze.mvvmhabit.base.BaseFragment
import unnamed.FragmentFriendBinding

class FriendFragment : BaseFragment<FragmentFriendBinding, FriendViewModel>() {

    override fun initVariableId(): Int = BR.viewModel

    override fun initContentView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): Int = R.layout.fg_friend_circle

    override fun initData() {
        super.initData()
        viewModel.setBinding(binding)
        viewModel.reqMyCardInfo()
        viewModel.getList()
    }
}
