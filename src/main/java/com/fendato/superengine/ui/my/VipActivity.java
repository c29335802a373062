package com.fendato.superengine.ui.my;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.SpanUtils;
import com.fendato.superengine.R;
import com.fendato.superengine.entity.HomeBannerEntity;
import com.fendato.superengine.ui.base.CommonActivity;

import com.blankj.utilcode.util.GsonUtils;
import unnamed.VipBindingBase;
import androidx.core.content.ContextCompat;
import me.goldze.mvvmhabit.utils.SPUtils;
import unnamed.UserManager;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Chooses which VIP package starts selected and which ones may be picked, then fills the tab
 * labels and the agreement text.
 */
@SuppressLint("NonConstantResourceId")
public class VipActivity extends CommonActivity<VipBindingBase,VipViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_vip;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void initData() {
        viewModel.setBinding(binding);
        setName();

        Bundle extras = getIntent().getExtras();
        // Without extras, packageType stays 0 and enabledLevels stays empty, so reqIndexData
        // enables no package.
        if (extras != null) {
            // A given package type is preselected and is the only one that can be picked. It must
            // be numeric or parseInt throws.
            String packageType = extras.getString("packageType");
            if (!TextUtils.isEmpty(packageType)) {
                viewModel.packageType.set(Integer.parseInt(packageType));
                viewModel.enabledLevels.add(Integer.parseInt(packageType));
            } else {
                // No package given: preselect and enable packages by the user's VIP level
                switch (UserManager.getUserVIPLevel()) {
                    // Level 1 preselects package 4 but still lets 2 to 5 be chosen. Levels 2 to 5
                    // start on their own package and enable it and every one above. Any other
                    // level sets nothing.
                    case 1:
                        viewModel.packageType.set(4);
                        viewModel.enabledLevels.add(2);
                        viewModel.enabledLevels.add(3);
                        viewModel.enabledLevels.add(4);
                        viewModel.enabledLevels.add(5);
                        break;
                    case 2:
                        viewModel.packageType.set(2);
                        viewModel.enabledLevels.add(2);
                        viewModel.enabledLevels.add(3);
                        viewModel.enabledLevels.add(4);
                        viewModel.enabledLevels.add(5);
                        break;
                    case 3:
                        viewModel.packageType.set(3);
                        viewModel.enabledLevels.add(3);
                        viewModel.enabledLevels.add(4);
                        viewModel.enabledLevels.add(5);
                        break;
                    case 4:
                        viewModel.packageType.set(4);
                        viewModel.enabledLevels.add(4);
                        viewModel.enabledLevels.add(5);
                        break;
                    case 5:
                        viewModel.packageType.set(5);
                        viewModel.enabledLevels.add(5);
                        break;

                }
            }

        }

        SpanUtils.with(binding.agreementText)
                .append("点击支付即表示您同意")
                .append("《超级引擎付费协议》")
                .setForegroundColor(ContextCompat.getColor(this, R.color.blue_3e))
                .create();
    }

    private void setName() {
        // Without a cached entity the default labels are used. A cached entity must carry at least
        // three titles.
        HomeBannerEntity entity = GsonUtils.fromJson(SPUtils.getInstance("HomeBannerEntity").getString("info"), HomeBannerEntity.class);
        binding.customersTitleText.setText(entity == null ? "全国客源" : entity.getTitles().get(0));
        binding.peripheryTitleText.setText(entity == null ? "附近客源" : entity.getTitles().get(1));
        binding.managerTitleText.setText(entity == null ? "客源管理" : entity.getTitles().get(2));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume so the status bar keeps light text after returning here.
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }
}
