package com.fendato.superengine.ui.home;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.animation.TranslateAnimation;

import androidx.recyclerview.widget.RecyclerView;

import com.fendato.superengine.R;
import com.fendato.superengine.ui.base.CommonActivity;

import unnamed.CustomersBindingBase;
import com.gyf.immersionbar.ImmersionBar;

public class CustomersManagerActivity extends CommonActivity<CustomersBindingBase, CustomersManagerViewModel> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initRecyclerView();
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();

    }


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_customers_manager;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void initParam() {
        super.initParam();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void initData() {
        viewModel.setBinding(binding);
        viewModel.setAppCompatActivity(this);
    }

    //初始化RecyclerView
    private void initRecyclerView() {
        //滑动监听
        RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // At the bottom of the list binding.layoutCustomersBottom slides down by its own height and is hidden.
                // Anywhere else it slides back up and is shown again.
                if (isSlideToBottom(recyclerView)) {
                    // onScrolled fires many times per scroll. This check makes the slide-out run
                    // once per transition instead of restarting on every callback.
                    if (binding.layoutCustomersBottom.getVisibility() == View.GONE) {
                        return;
                    }
                    // This moves binding.layoutCustomersBottom along Y from 0 to its height. For example, a 120 px
                    // view ends 120 px below its laid-out position.
                    TranslateAnimation animation = new TranslateAnimation(0, 0, 0,
                            binding.layoutCustomersBottom.getHeight());//平移动画
                    animation.setDuration(500);
                    animation.setFillAfter(true);//动画终止时停留在最后一帧~不然会回到没有执行前的状态
                    binding.layoutCustomersBottom.startAnimation(animation);
                    // Visibility is set at once, not when the animation ends, because it is the
                    // state both guards read.
                    binding.layoutCustomersBottom.setVisibility(View.GONE);
                } else {
                    if (binding.layoutCustomersBottom.getVisibility() == View.VISIBLE) {
                        return;
                    }
                    TranslateAnimation animation = new TranslateAnimation(0, 0, binding.layoutCustomersBottom.
                            getHeight(), 0);//平移动画
                    animation.setDuration(500);
                    animation.setFillAfter(true);//动画终止时停留在最后一帧~不然会回到没有执行前的状态
                    binding.layoutCustomersBottom.startAnimation(animation);
                    binding.layoutCustomersBottom.setVisibility(View.VISIBLE);
                }
            }
        };
        binding.rvCustomers.addOnScrollListener(onScrollListener);
    }

    //计算到达底部
    private boolean isSlideToBottom(RecyclerView recyclerView) {

        // This is true only when the content is taller than the view and extent plus offset has
        // reached the range. For example, with range 2000, height 800, extent 800 and offset 1200,
        // 2000 ≥ 2000 counts as the bottom. A list shorter than the view never counts, and a null
        // view returns false.
        return recyclerView != null && recyclerView.computeVerticalScrollRange() > recyclerView
                .getHeight() && recyclerView.computeVerticalScrollExtent()
                + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange();
    }
}
