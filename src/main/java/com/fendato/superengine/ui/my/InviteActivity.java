/*
 * Shows the invite screen from activity_invite, binds its layout variable to InviteViewModel and
 * hands the binding to the view model in initData.
 */
package com.fendato.superengine.ui.my;

import android.os.Bundle;

import com.fendato.superengine.BR;
import com.fendato.superengine.R;
import com.fendato.superengine.ui.base.CommonActivity;

import unnamed.BaseInviteBinding;

public class InviteActivity extends CommonActivity<BaseInviteBinding, InviteViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_invite;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        viewModel.setBinding(binding);
    }
}
