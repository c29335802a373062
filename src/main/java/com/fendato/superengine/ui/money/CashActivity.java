package com.fendato.superengine.ui.money;

import android.os.Bundle;

import com.fendato.superengine.ui.base.CommonActivity;

import unnamed.CashBinding;

public class CashActivity extends CommonActivity<CashBinding, CashViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return 2131492915;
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
