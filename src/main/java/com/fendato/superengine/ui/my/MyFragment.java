/*
 * Hosts the "my" page with MyViewModel, and initData hands the view model the binding plus this
 * fragment, which requestContacts needs for permission prompts. The unread count reloads on each
 * resume and whenever the fragment is shown again, while the index data reloads on resume only.
 */
package com.fendato.superengine.ui.my;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fendato.superengine.BR;
import com.fendato.superengine.R;

import me.goldze.mvvmhabit.base.BaseFragment;
import unnamed.MyIndexBaseBinding;

public class MyFragment extends BaseFragment<MyIndexBaseBinding, MyViewModel> {
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_my;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        viewModel.setBinding(binding);
        viewModel.setFragment(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hidden/shown switches do not trigger onResume, so this covers returning to the tab.
        if (!hidden)
            viewModel.getMsgNoReadNum();
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.getMsgNoReadNum();
        viewModel.reqIndexData();
    }
}
