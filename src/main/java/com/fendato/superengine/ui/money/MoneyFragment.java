/*
 * Hosts the money screen: it hands the binding to the view model and builds the bill list once,
 * then on each resume refreshes the VIP level, summary data and first bill page.
 */
package com.fendato.superengine.ui.money;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fendato.superengine.BR;
import com.fendato.superengine.R;

import me.goldze.mvvmhabit.base.BaseFragment;
import unnamed.MoneyBindingBase;
import unnamed.UserManager;

public class MoneyFragment extends BaseFragment<MoneyBindingBase, MoneyViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_money;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        viewModel.setBinding(binding);
        viewModel.initRecyclerView();
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.vipLevel.set(UserManager.getUserVIPLevel());
        viewModel.reqIndexData();
        // Setting currentPage to 1 first makes the response handler clear the old list before
        // adding rows.
        viewModel.reqBills(viewModel.currentPage = 1);
    }
}
