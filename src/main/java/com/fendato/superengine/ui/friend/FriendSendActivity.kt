/*
 * Sets up the screen for sending a friend-circle post. It wires the binding to
 * FriendSendViewModel, keeps a live character counter, routes the title bar's send button to
 * clickSend and shows the remaining monthly popup count. Destroying the screen clears the dialogs
 * that FriendPopUtils cached for it.
 */
package com.fendato.superengine.ui.friend

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import com.fendato.superengine.BR
import com.fendato.superengine.R
import com.fendato.superengine.ui.base.CommonActivity
import java.util.Calendar
import unnamed.FriendCircleActions
import unnamed.FriendSendBinding

class FriendSendActivity : CommonActivity<FriendSendBinding, FriendSendViewModel>() {
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.act_friend_send
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        super.initData()
        //关联ViewModel
        viewModel.binding = binding
        // 输入监听
        binding.etContent.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                // Shows the current length against 200; for example, 37 characters display as
                // (37/200).
                binding.tvEditCount.text = "(${s.toString().length}/200)"
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

        })
        // 发送按钮
        binding.rootTitleBar.findViewById<TextView>(R.id.tvSendBtn).setOnClickListener {
            viewModel.clickSend()
        }
        // Before 06:00 the shown time is preset to today 06:00, the end of the 00:00 to 06:00
        // window named in the FriendPopUtils toast.
        if(Calendar.getInstance().get(Calendar.HOUR_OF_DAY) < 6){
            binding.tvPopupTime.text = "今天 06:00"
        }
        binding.tvRemain.text = "本月剩余${FriendCircleActions.popUpNum}次"
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes this activity's entries from the FriendPopUtils maps, so its cached dialogs are
        // not reused after it is destroyed.
        FriendPopUtils.release(this)
    }
}
