/*
 * Sets up the login screen: it inflates activity_login, binds LoginViewModel to the layout's
 * viewModel variable, gives the view model both the binding and this activity, and sets the status
 * bar with light (non-dark) font through ImmersionBar.
 */
package com.fendato.superengine.ui.user;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.fendato.superengine.BR;
import com.fendato.superengine.R;
import com.fendato.superengine.ui.base.CommonActivity;

import unnamed.LoginBinding;
import com.gyf.immersionbar.ImmersionBar;

public class LoginActivity extends CommonActivity<LoginBinding, LoginViewModel> {

    @Override
    public int initContentView(final Bundle savedInstanceState){
        return R.layout.activity_login;
    }
    @Override
    public int initVariableId(){
        return BR.viewModel;
    }
    @Override
    public void initData(){
        viewModel.setBinding(binding);
        // The view model holds this only weakly and needs it for the permission request, the
        // loading dialog and reading the device id.
        viewModel.setAppCompatActivity(this);
    }
    @SuppressLint("CheckResult")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        TestData();
    }

    private void TestData(){

    }
}
