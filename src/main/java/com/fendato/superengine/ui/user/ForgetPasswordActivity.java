/*
 * Sets up the password-reset screen: it inflates activity_forget_password, binds
 * ForgetPasswordViewModel to the layout's viewModel variable, and hands the view model the binding
 * so that it can read the input fields.
 */
package com.fendato.superengine.ui.user;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.fendato.superengine.BR;
import com.fendato.superengine.R;
import com.fendato.superengine.ui.base.CommonActivity;

import unnamed.ForgetPasswordBinding;

public class ForgetPasswordActivity extends CommonActivity<ForgetPasswordBinding, ForgetPasswordViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_forget_password;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        // The view model reads every input and the code label through this binding, so its
        // commands and onCreate need it set first.
        viewModel.setBinding(binding);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TestData();
    }

    private void TestData(){

    }
}
