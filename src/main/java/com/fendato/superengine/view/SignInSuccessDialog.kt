/*
 * Shows a sign-in reward: today's amount followed by a yuan unit in the amount text, and a confirm
 * button that names tomorrow's amount and dismisses on tap.
 */
package com.fendato.superengine.view

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.SpanUtils
import com.fendato.superengine.R
import unnamed.RelativeDataBinding as DialogSignInSuccessBinding
import java.lang.ref.WeakReference
import java.util.Locale

class SignInSuccessDialog(context: Activity,today:String,tomorrow:String) : Dialog(context) {
    val mContext = WeakReference(context)
    private val binding: DialogSignInSuccessBinding by lazy {
        DataBindingUtil.inflate<DialogSignInSuccessBinding>(LayoutInflater.from(mContext.get()), R.layout.dialog_sign_in_success, null, false)
    }
    init {
        setContentView(binding.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // Null when the Activity reference is cleared. SpanUtils then gets 43 with the sp flag
        // set; otherwise it gets the resource's pixel size with the flag cleared.
        val px43 = mContext.get()?.resources?.getDimensionPixelOffset(R.dimen.x43)
        // The font size applies to the unit suffix only, since SpanUtils styles the segment
        // appended last.
        SpanUtils.with(binding.tvAmount).append(today).append("元").setFontSize(px43?:43,px43 == null).create()

        binding.tvConfirm.text = String.format(Locale.CHINA,"明天签到可得%s元",tomorrow)

        binding.tvConfirm.setOnClickListener{
            dismiss()
        }

    }
}
