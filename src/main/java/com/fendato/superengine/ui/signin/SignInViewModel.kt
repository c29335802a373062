/*
 * Drives the sign-in screen. onCreate attaches the adapter in a seven-column grid and loads the
 * home info, which refills mData, refreshes the adapter and fills in the totals and the sign-in
 * image. Tapping sign in posts a request only while today's entry is missing or unsigned. A
 * successful request opens a dialog with today's and the next day's amounts, and closing it
 * reloads the home info. mData is the same list object the adapter holds, so reqHomeInfo clears
 * and refills it in place.
 */
package com.fendato.superengine.ui.signin

import android.app.Application
import androidx.recyclerview.widget.GridLayoutManager
import com.fendato.superengine.R
import com.fendato.superengine.entity.BaseEntity
import com.fendato.superengine.entity.SignInHomeInfo
import com.fendato.superengine.entity.SignInMoneyInfo
import com.fendato.superengine.ui.base.CommonViewModel
import com.fendato.superengine.ui.money.CashActivity
import com.fendato.superengine.view.SignInSuccessDialog
import java.text.DecimalFormat
import unnamed.ActivitySignInBinding
import unnamed.ApiRequest
import unnamed.BaseResponseCallback
import me.goldze.mvvmhabit.binding.command.BindingAction
import me.goldze.mvvmhabit.binding.command.BindingCommand
import unnamed.UserManager
import unnamed.start

class SignInViewModel(application: Application)
    : CommonViewModel<ActivitySignInBinding>(application) {

    /**
     * Lazy, so the adapter is built on first use; by then mData, declared below, has been
     * initialized, and both refer to one list.
     */
    private val mAdapterLazy = lazy { SignInAdapter(activity, mData) }
    private val mAdapter
        get() = mAdapterLazy.value

    private var mData = mutableListOf<SignInMoneyInfo>()

    /**
     * Two fixed decimals: 1.5 formats as "1.50", and 0 as "0.00".
     */
    val priceFormat = DecimalFormat("0.00")

    var signInAction = BindingCommand<Any>(BindingAction {
        // Blocks a repeat sign-in. With seven entries and today 2 already signed, nothing is sent;
        // with an empty list, the request goes out.
        if (mData.size <= mAdapter.today || !mData[mAdapter.today].isSignIn)
            reqSignIn()
    })

    var cashAction = BindingCommand<Any>(BindingAction {
        activity.start(CashActivity::class.java, "提现")
    })

    private fun reqHomeInfo() {
        val params = mutableMapOf<String, String>()
        params["id"] = UserManager.getUserID().toString()
        ApiRequest.post("/sign_in/index", params, this, SignInHomeInfo::class.java,
            object : BaseResponseCallback<SignInHomeInfo>(activity) {
                override fun onNext(response: SignInHomeInfo) {
                    mData.clear()
                    response.list?.let {
                        mData.addAll(it)
                    }
                    mAdapter.notifyDataSetChanged()
                    // A null total shows as 0.00, and a null count as 0 days.
                    binding.tvAmount.text = priceFormat.format(response.totalMoney ?: 0f)
                    binding.tvCounter.text = "已累计签到${response.totalNum ?: 0}天"
                    // Uses the same index check as signInAction, so the image shows signed only
                    // when today's entry exists and is signed.
                    binding.imgSignIn.setImageResource(if (mData.size > mAdapter.today && mData[mAdapter.today].isSignIn) R.drawable.img_sign_in_did else R.drawable.img_sign_in_un_did)
                }
            })
    }

    private fun reqSignIn() {
        val params = mutableMapOf<String, String>()
        params["id"] = UserManager.getUserID().toString()
        ApiRequest.post("/sign_in/signIn", params, this, BaseEntity::class.java,
            object : BaseResponseCallback<BaseEntity<*>>(activity) {
                override fun onNext(response: BaseEntity<*>) {
                    // reqSignIn does not update mData itself; the new state arrives only through
                    // the reload that runs when the dialog is dismissed.
                    showSuccessDialog()
                }
            })
    }

    private fun showSuccessDialog() {
        // If there is no entry at today's index, no dialog opens, and so the screen is not
        // reloaded.
        if (mData.size > mAdapter.today) {
            // Example: today's money 0.3 shows as "0.30"; with seven entries on Sunday (today 6),
            // the next amount comes from index 0.
            val current = priceFormat.format(mData[mAdapter.today].money ?: 0f)
            // 明天的金额，今天是最后一天时取第一天的金额
            val next = priceFormat.format(
                if (mData.size > mAdapter.today + 1) mData[mAdapter.today + 1].money ?: 0f
                else mData[0].money ?: 0f
            )
            val dialog = SignInSuccessDialog(activity, current, next)
            dialog.setOnDismissListener {
                reqHomeInfo()
            }
            dialog.show()
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Seven columns, one per weekday, matching the adapter's 0..6 index.
        binding.rvSignIn.layoutManager = GridLayoutManager(activity, 7)
        binding.rvSignIn.adapter = mAdapter
        reqHomeInfo()
    }
}
