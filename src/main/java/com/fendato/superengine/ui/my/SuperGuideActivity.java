/*
 * Two-tab guide screen: a ViewPager2 holds two SuperGuideFmFragment pages, and TabLayoutMediator
 * labels the tabs to match them. initData copies the "title" extra into the view model, and
 * onCreate builds the pager after super.onCreate.
 */
package com.fendato.superengine.ui.my;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.fendato.superengine.BR;
import com.fendato.superengine.R;
import com.fendato.superengine.ui.base.CommonActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import unnamed.TabPagerDataBinding;

public class SuperGuideActivity extends CommonActivity<TabPagerDataBinding, SuperGuideViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_super_guide;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        viewModel.setBinding(binding);
        Bundle bundle = getIntent().getExtras();
        // Without extras the view model keeps its default title.
        if (bundle == null) {
            return;
        }

        // The title field receives the "title" extra, e.g. "超级指南" from MyViewModel.
        String title = bundle.getString("title");
        if (!TextUtils.isEmpty(title))
            viewModel.title.set(title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTabLayoutViewpager2();
    }

    private void initTabLayoutViewpager2() {
        // With only two pages, a limit of 2 keeps both fragments alive while switching.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Position 0 gets type 1 and position 1 gets type 2; the tab labels below must
                // stay in this order.
                if (position == 1)
                    return SuperGuideFmFragment.newInstance(2);
                else
                    return SuperGuideFmFragment.newInstance(1);
            }

            @Override
            public int getItemCount() {
                // Must match the positions handled in onConfigureTab.
                return 2;
            }
        });

        // attach runs after setAdapter because the mediator reads the adapter's item count when it
        // builds the tabs.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                switch (position) {
                    case 0:
                        tab.setText("视频");
                        break;
                    case 1:
                        tab.setText("文章");
                        break;
                }
            }
        }).attach();
    }
}
