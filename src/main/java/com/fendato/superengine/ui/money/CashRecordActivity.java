/*
 * Hosts the withdrawal history list. It supplies the record layout and the viewModel binding
 * variable, then gives the binding to the view model, which builds the list and its paging from
 * it.
 */
package com.fendato.superengine.ui.money;

import android.os.Bundle;

import com.fendato.superengine.BR;
import com.fendato.superengine.R;
import com.fendato.superengine.ui.base.CommonActivity;

import unnamed.CashRecordBinding;

public class CashRecordActivity extends CommonActivity<CashRecordBinding, CashRecordViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_cash_record;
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
