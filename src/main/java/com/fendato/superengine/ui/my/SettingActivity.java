/*
 * Settings screen: inflates activity_setting and binds SettingViewModel as the layout's viewModel
 * variable, which carries every action on the screen.
 */
package com.fendato.superengine.ui.my;

import android.os.Bundle;

import com.fendato.superengine.BR;
import com.fendato.superengine.R;
import com.fendato.superengine.ui.base.CommonActivity;

import unnamed.ViewBindingBase;

public class SettingActivity extends CommonActivity<ViewBindingBase, SettingViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_setting;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
