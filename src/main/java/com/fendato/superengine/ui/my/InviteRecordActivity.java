/*
 * Hosts the invite-record list from activity_invite_record. After the base onCreate it copies the
 * "type" string from the intent extras into the view model's type field. InviteViewModel's
 * openRecords passes "1".
 */
package com.fendato.superengine.ui.my;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.fendato.superengine.BR;
import com.fendato.superengine.R;
import com.fendato.superengine.ui.base.CommonActivity;

import unnamed.InviteRecordBinding;

public class InviteRecordActivity extends CommonActivity<InviteRecordBinding, InviteRecordViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_invite_record;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        viewModel.setBinding(binding);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // With no extras, type keeps its default "1". If the extras lack the "type" key, getString
        // returns null and type becomes null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            viewModel.type.set(bundle.getString("type"));
        }
    }
}
