/*
 * Shares a FriendCircleInfo link through WeChatUtils.shareUrlToTimeline from the same share layout
 * as the bitmap dialog. The left image and subtitle send the post content as the title, with 1 as
 * the last argument. The footer text and right image send a fixed title with the content as
 * description and 0. Share taps leave the dialog open; only the title text and content layout
 * dismiss it.
 */
package com.fendato.superengine.view

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.fendato.superengine.R
import unnamed.DialogSelectShareBinding
import com.fendato.superengine.entity.FriendCircleInfo
import com.fendato.superengine.utils.WeChatUtils
import java.lang.ref.WeakReference

class SelectShareFriendDialog(context: Activity, info:FriendCircleInfo) : Dialog(context) {
    /**
     * Held weakly; read only by the lazy binding's inflater.
     */
    val mContext = WeakReference(context)
    private val binding: DialogSelectShareBinding by lazy {
        DataBindingUtil.inflate<DialogSelectShareBinding>(LayoutInflater.from(mContext.get()), R.layout.dialog_select_share, null, false)
    }
    init {
        setContentView(binding.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        binding.leftImage.setOnClickListener {
            // A null content or shareUrl becomes an empty string rather than stopping the share.
            WeChatUtils.instance.shareUrlToTimeline(it.context,info.content?:"","",info.shareUrl?:"",null, 1)
        }
        binding.subtitleText.setOnClickListener {
            WeChatUtils.instance.shareUrlToTimeline(it.context,info.content?:"","",info.shareUrl?:"",null, 1)
        }
        binding.footerText.setOnClickListener {
            WeChatUtils.instance.shareUrlToTimeline(it.context,"超级引擎-商友圈分享",info.content?:"",info.shareUrl?:"",null, 0)
        }
        binding.rightImage.setOnClickListener {
            WeChatUtils.instance.shareUrlToTimeline(it.context,"超级引擎-商友圈分享",info.content?:"",info.shareUrl?:"",null, 0)
        }
        binding.titleText.setOnClickListener{
            dismiss()
        }
        binding.contentLayout.setOnClickListener {
            dismiss()
        }
    }
}
