/*
 * Offers share targets for a bitmap with a fixed title and closes after any choice. The left image
 * and subtitle call WeChatUtils.shareBitmap with 1 as the last argument, and the footer text and
 * right image call it with 0. Each of these four dismisses after starting the share; the title
 * text and content layout only dismiss.
 */
package com.fendato.superengine.view

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.fendato.superengine.R
import unnamed.DialogSelectShareBinding
import com.fendato.superengine.utils.WeChatUtils
import java.lang.ref.WeakReference

class SelectShareBitmapDialog(context: Activity, bitmap: Bitmap) : Dialog(context) {
    /**
     * Held weakly; the lazy binding reads it once, when init first touches binding.
     */
    val mContext = WeakReference(context)
    private val binding: DialogSelectShareBinding by lazy {
        DataBindingUtil.inflate<DialogSelectShareBinding>(LayoutInflater.from(mContext.get()), R.layout.dialog_select_share, null, false)
    }
    init {
        setContentView(binding.root)
        // The transparent background and match-parent size let the inflated layout fill the whole
        // window.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        binding.leftImage.setOnClickListener {
            WeChatUtils.instance.shareBitmap("超级引擎-注册领好礼","",bitmap,1)
            dismiss()
        }
        binding.subtitleText.setOnClickListener {
            WeChatUtils.instance.shareBitmap("超级引擎-注册领好礼","",bitmap,1)
            dismiss()
        }
        binding.footerText.setOnClickListener {
            WeChatUtils.instance.shareBitmap("超级引擎-注册领好礼","",bitmap,0)
            dismiss()
        }
        binding.rightImage.setOnClickListener {
            WeChatUtils.instance.shareBitmap("超级引擎-注册领好礼","",bitmap,0)
            dismiss()
        }
        binding.titleText.setOnClickListener{
            dismiss()
        }
        binding.contentLayout.setOnClickListener {
            dismiss()
        }
    }
}
