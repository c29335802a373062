/*
 * One page of the guide screen: newInstance stores the type as a string argument, and initData
 * passes the binding to the view model and then copies that type into it. Both tabs use this same
 * layout and differ only in type.
 */
package com.fendato.superengine.ui.my;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fendato.superengine.BR;
import com.fendato.superengine.R;

import me.goldze.mvvmhabit.base.BaseFragment;
import unnamed.SuperGuideFmBinding;

public class SuperGuideFmFragment extends BaseFragment<SuperGuideFmBinding, SuperGuideFmViewModel> {
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_super_guide_video;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.setBinding(binding);
        // A fragment created without newInstance has no arguments, and type stays unset.
        if (getArguments() != null)
            viewModel.type.set(getArguments().getString("type"));
    }

    public static SuperGuideFmFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        // Stored as a string because the view model's type field is filled from getString.
        bundle.putString("type", String.valueOf(type));
        SuperGuideFmFragment fragment = new SuperGuideFmFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
