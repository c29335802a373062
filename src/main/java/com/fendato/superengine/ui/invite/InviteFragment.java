/*
 * Shows the invite screen: the base fragment is given the fragment_invite layout and the viewModel
 * binding variable id, then initData gives the view model the binding, starts its share request
 * and passes it the host activity.
 */
package com.fendato.superengine.ui.invite;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fendato.superengine.BR;
import com.fendato.superengine.R;

import me.goldze.mvvmhabit.base.BaseFragment;
import unnamed.FragmentInviteBinding;

public class InviteFragment extends BaseFragment<FragmentInviteBinding, InviteFmViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_invite;
    }


    @Override
    public int initVariableId() {
        // data-binding variable id used for the view model
        return BR.viewModel;
    }

    @Override
    public void initData() {
        // The host activity is only passed after reqShare has been called; getActivity returns
        // null if the fragment is not attached.
        viewModel.setBinding(binding);
        viewModel.reqShare();
        viewModel.setAppCompatActivity(getActivity());
    }




}
