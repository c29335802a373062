/*
 * Opens the password screen and copies the requested mode, one of the three type constants, from
 * the launch extras into the view model, which uses it to pick the code type, the endpoint and the
 * success page.
 */
package com.fendato.superengine.ui.my;

import android.os.Bundle;
import android.text.TextUtils;

import com.fendato.superengine.BR;
import com.fendato.superengine.R;
import com.fendato.superengine.ui.base.CommonActivity;

import unnamed.ActivityDataBinding;

public class ChangePwdActivity extends CommonActivity<ActivityDataBinding, ChangePwdViewModel> {

    /**
     * Expected values of the "type" extra; the view model switches on them.
     */
    public static final String TYPE_CHANGE_LOGIN_PWD = "change_login_pwd";
    public static final String TYPE_CHANGE_PAY_PWD = "change_pay_pwd";
    public static final String TYPE_SET_PAY_PWD = "set_pay_pwd";

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_change_pwd;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        viewModel.setBinding(binding);
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            return;
        }
        // With no extras or an empty type, pwdType stays null.
        String pwdType = bundle.getString("type");
        if (TextUtils.isEmpty(pwdType)) {
            return;
        }
        viewModel.pwdType.set(pwdType);
    }
}
