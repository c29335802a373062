package com.fendato.superengine.ui.money;

import android.os.Bundle;

import com.fendato.superengine.ui.base.CommonActivity;

import unnamed.CashRecordBinding;

public class CashRecordActivity extends CommonActivity<CashRecordBinding, CashRecordViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return 2131492916;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void initData() {
        viewModel.setBinding(binding);

    }


}
