/*
 * Shows the detail screen for one friend-circle post. start and startNew put the post, an optional
 * FriendCardInfo and a from-user flag into Intent extras. initData copies those extras and the
 * binding onto FriendDetailViewModel before calling its initData, and sets the title text itself.
 * onDestroy passes the activity to FriendPopUtils.release.
 */
package com.fendato.superengine.ui.friend

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.fendato.superengine.BR
import com.fendato.superengine.R
import com.fendato.superengine.entity.FriendCardInfo
import com.fendato.superengine.entity.FriendCircleInfo
import com.fendato.superengine.ui.base.CommonActivity
import unnamed.ActivityFriendDetailBinding

class FriendDetailActivity : CommonActivity<ActivityFriendDetailBinding, FriendDetailViewModel>() {

    companion object {
        private const val KEY_INFO = "INFO"
        private const val KEY_USER_INFO = "USER_INFO"
        private const val KEY_FROM_USER = "FROM_USER"
        @JvmStatic
        fun start(
            context: Context,
            info: FriendCircleInfo,
            userInfo: FriendCardInfo?,
            isFromUser: Boolean
        ) {
            // Launches with no extra flags, into the caller's task.
            context.startActivity(
                Intent(context, FriendDetailActivity::class.java)
                    .putExtra(KEY_INFO, info)
                    .putExtra(KEY_USER_INFO, userInfo)
                    .putExtra(KEY_FROM_USER, isFromUser)
            )
        }
        @JvmStatic
        fun startNew(context:Context,info: FriendCircleInfo,
            userInfo: FriendCardInfo?,
            isFromUser: Boolean ){
            context.startActivity(Intent(context,FriendDetailActivity::class.java)
                .putExtra(KEY_INFO,info)
                .putExtra(KEY_USER_INFO,userInfo)
                .putExtra(KEY_FROM_USER,isFromUser)
                .apply {
                    // NEW_TASK lets a non-Activity Context start the screen, and CLEAR_TOP closes
                    // any activities above an existing instance in that task.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                })
        }
    }


    override fun initContentView(savedInstanceState: Bundle?): Int =
        R.layout.act_friend_detail

    override fun initVariableId(): Int = BR.viewModel

    override fun initData() {
        super.initData()
        // The binding and all three extras are assigned before viewModel.initData() is called at
        // the end of this method.
        viewModel.binding = this.binding
        // Both casts are to nullable types, so a missing extra gives null, and a missing from-user
        // flag defaults to false.
        viewModel.mInfo = intent.getSerializableExtra(KEY_INFO) as FriendCircleInfo?
        viewModel.mUserInfo = intent.getSerializableExtra(KEY_USER_INFO) as FriendCardInfo?
        viewModel.isFromUser = intent.getBooleanExtra(KEY_FROM_USER,false)
        viewModel.initData()
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        tvTitle.text = "商友圈详情"
    }


    /**
     * Runs after the base teardown, handing this activity to FriendPopUtils.release.
     */
    override fun onDestroy() {
        super.onDestroy()
        FriendPopUtils.instance.release(this)
    }
}
