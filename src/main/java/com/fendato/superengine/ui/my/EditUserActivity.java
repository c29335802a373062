/*
 * Opens the profile edit screen and fills in the view model's nickname from the launch extras.
 */
package com.fendato.superengine.ui.my;

import android.os.Bundle;
import android.text.TextUtils;

import com.fendato.superengine.BR;
import com.fendato.superengine.R;
import com.fendato.superengine.ui.base.CommonActivity;

import unnamed.EditUserBinding;

public class EditUserActivity extends CommonActivity<EditUserBinding, EditUserViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_edit_user;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        // When launched without extras this returns early, before setBinding, so the view model
        // gets no binding.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            return;
        }
        String nickName = bundle.getString("nickName");
        // An empty or missing nickname leaves the field at its default.
        if (!TextUtils.isEmpty(nickName)) {
            viewModel.nickname.set(nickName);
        }
        viewModel.setBinding(binding);
    }
}
