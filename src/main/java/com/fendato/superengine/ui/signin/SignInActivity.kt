/*
 * Hosts the sign-in screen: the base activity inflates act_sign_in and binds the view model as its
 * viewModel variable, then initData hands the generated binding to that view model.
 */
package com.fendato.superengine.ui.signin

import android.os.Bundle
import com.fendato.superengine.BR
import com.fendato.superengine.R
import com.fendato.superengine.ui.base.CommonActivity
import unnamed.ActivitySignInBinding

class SignInActivity : CommonActivity<ActivitySignInBinding, SignInViewModel>() {
    override fun initContentView(savedInstanceState: Bundle?) = R.layout.act_sign_in

    override fun initVariableId() = BR.viewModel

    override fun initData() {
        super.initData()
        viewModel.setBinding(binding)
    }
}
