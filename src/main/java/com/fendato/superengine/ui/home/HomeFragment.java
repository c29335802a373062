package com.fendato.superengine.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fendato.superengine.R;

import unnamed.BaseHomeBinding;
import me.goldze.mvvmhabit.base.BaseFragment;

public class HomeFragment extends BaseFragment<BaseHomeBinding, HomeViewModel> {


    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_home;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.setBinding(binding);
        viewModel.setFragment(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Flipping stops while the fragment is hidden and restarts when it is shown. Any exception
        // is printed and not rethrown.
        try {
            if (hidden) {
                binding.marqueeView.stopFlipping();

            }else {
            binding.marqueeView.startFlipping();
        }
        } catch (
                Exception e)

        {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // onPause and onResume together keep binding.marqueeView flipping only while the fragment is
        // resumed.
        binding.marqueeView.stopFlipping();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.marqueeView.startFlipping();
    }

    //点击监听器
    public interface ItemClickListener {
        void onClicked(View v, int position);
    }
}
