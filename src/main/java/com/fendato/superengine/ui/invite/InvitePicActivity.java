/*
 * Hosts the invite-picture screen: it inflates fragment_invite, binds the view model as
 * BR.viewModel, gives it the binding, starts the share request and stores the activity that
 * setupViewPager needs.
 */
package com.fendato.superengine.ui.invite;

import android.os.Bundle;

import com.fendato.superengine.BR;
import com.fendato.superengine.R;
import com.fendato.superengine.ui.base.CommonActivity;

import unnamed.ActivityInvitePicBinding;

/**
 * 邀请
 */
public class InvitePicActivity extends CommonActivity<ActivityInvitePicBinding, InviteFmViewModel> {
    @Override
    public void initData() {
        viewModel.setBinding(binding);
        viewModel.reqShare();
        // setupViewPager reads this reference when the share reply arrives, so it has to be stored
        // before then.
        viewModel.setAppCompatActivity(this);
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.fragment_invite;
    }
}
