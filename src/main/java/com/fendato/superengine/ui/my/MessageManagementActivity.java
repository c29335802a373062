/*
 * Shows the message management screen from activity_message_management, binds its layout variable
 * to MessageManagementViewModel and passes the binding to that view model in initData.
 */
package com.fendato.superengine.ui.my;

import android.os.Bundle;

import com.fendato.superengine.BR;
import com.fendato.superengine.R;
import com.fendato.superengine.ui.base.CommonActivity;

import unnamed.MessageManagementBinding;

public class MessageManagementActivity extends CommonActivity<MessageManagementBinding, MessageManagementViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_message_management;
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
