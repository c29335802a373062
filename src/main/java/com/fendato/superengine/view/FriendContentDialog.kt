/*
 * Displays friend-circle messages that arrive by push in a full-screen dialog that queues them.
 * Each call to show(info) resets the push notification state, appends the message and redraws the
 * head. The next button drops the head and draws the one after it. Closing or cancelling empties
 * the queue, so a later show starts from a single message. The detail button opens the message
 * being displayed, and the send button opens the composer.
 */
package com.fendato.superengine.view

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import cn.jpush.android.api.JPushInterface
import com.fendato.superengine.R
import com.fendato.superengine.app.jpush.PushMessageReceiver
import com.fendato.superengine.entity.FriendCircleInfo
import com.fendato.superengine.ui.friend.FriendDetailActivity
import com.fendato.superengine.ui.friend.FriendSendActivity
import unnamed.ActivityNavigator
import unnamed.CommonUtils
import me.goldze.mvvmhabit.utils.SPUtils
import com.blankj.utilcode.util.ToastUtils

/**
 * Shows queued friend-circle messages one at a time; the head of messages is always the one on
 * screen.
 */
class FriendContentDialog(private val mContext: Context) : Dialog(mContext) {

    /**
     * Inflated without a parent and first touched by setContentView in init, so the layout exists
     * before any listener is attached.
     */
    private val binding: unnamed.DialogFriendContentBinding by lazy {
        DataBindingUtil.inflate<unnamed.DialogFriendContentBinding>(
            LayoutInflater.from(mContext),
            R.layout.dialog_friend_content,
            null,
            false
        )
    }
    /**
     * Grows only through show(info) and shrinks when next removes the head or when close or cancel
     * clears it.
     */
    private var messages: MutableList<FriendCircleInfo> = mutableListOf()

    init {
        setContentView(binding.root)
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        with(binding) {
            // The queue is still empty at construction, so this call draws nothing; the views are
            // first filled by show(info).
            setData()

            tvSend.setOnClickListener {
                mContext.startActivity(Intent(mContext, FriendSendActivity::class.java))
            }
            tvContent.setOnLongClickListener {
                CommonUtils.setClipboard(tvContent.context, tvContent.text.toString())
                ToastUtils.showShort("成功复制到粘贴板")
                true
            }
            tvDetail.setOnClickListener {
                // Index 0 is the message on screen, so the detail page matches what the user is
                // reading.
                FriendDetailActivity.start(mContext, messages[0], null, false)
            }
            imgClose.setOnClickListener {
                messages.clear()
                dismiss()
            }
            // the same when the dialog is closed with the back button
            setOnCancelListener { messages.clear() }

            tvNext.setOnClickListener {
                // Example: with 3 queued, removing the head leaves 2 and setData draws the new
                // head with next visible; one more tap leaves 1 and hides next.
                messages.removeAt(0)
                setData()
            }
        }
    }

    /**
     * Does nothing on an empty queue, so whatever was drawn last stays in the views.
     */
    private fun setData() {
        if (messages.size > 0) {
            with(binding) {
                val info = messages[0]

                tvName.text = info.userName
                ActivityNavigator.loadAvatar(imgAvatar, info.userIcon)
                tvContent.text = info.content

                // the next button is only shown while more than one message is queued
                ActivityNavigator.setGone(tvNext, messages.size <= 1)
            }
        }
    }

    fun show(info: FriendCircleInfo) {
        // Showing a message counts as reading the pending pushes, so the tray, the badge and the
        // stored unread count are all reset to zero. A call made while the dialog is already open
        // only appends to the tail; the head stays on screen and only the next button's visibility
        // changes.
        JPushInterface.clearAllNotifications(mContext.applicationContext)
        JPushInterface.setBadgeNumber(context, 0)
        SPUtils.getInstance().put(PushMessageReceiver.KEY_MSG_COUNT, 0)
        messages.add(info)
        setData()
        show()
    }
}
