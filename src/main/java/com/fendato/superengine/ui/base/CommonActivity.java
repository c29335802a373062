/*
 * Shared base for data-bound screens. On creation it applies a dark-font immersive status bar,
 * then looks up optional "layout_return" and "tv_title_bar" views by resource name, so layouts
 * with a title bar get a back button and a title from the "title" intent extra. It hands a
 * CommonViewModel a reference to this activity and marks it foreground. It also re-applies
 * AutoSize global density adaptation whenever resources are requested.
 */
package com.fendato.superengine.ui.base;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.jessyan.autosize.AutoSizeCompat;

import com.gyf.immersionbar.ImmersionBar;

public abstract class CommonActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseActivity<V, VM> {
    private TextView tvTitle;


    @Override
    public Resources getResources() {
        // runOnUiThread executes at once on the UI thread and queues otherwise, so from a
        // background caller the density is adjusted only after these resources are returned.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AutoSizeCompat.autoConvertDensityOfGlobal((CommonActivity.super.getResources()));
            }
        });
        return super.getResources();
    }

    public void initImmersionBar() {
        //设置共同沉浸式样式
        ImmersionBar.with(this).statusBarDarkFont(true)
                .init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initImmersionBar();
        try {
            // Views are found by name at runtime so subclasses with other layouts still work;
            // without a back view the title setup is skipped too, so a title only appears in
            // layouts that have both views.
            View backView = findViewById(getResources().getIdentifier("layout_return", "id", getPackageName()));
            if (backView == null) {
                return;
            }
            backView.setOnClickListener(v -> onBackClicked(v));
            // May stay null; setTitle checks for that.
            tvTitle = findViewById(getResources().getIdentifier("tv_title_bar", "id", getPackageName()));

            Bundle bundle = getIntent().getExtras();
            if (bundle == null) {
                return;
            }
            String title = bundle.getString("title");
            // A missing or empty title leaves whatever text the layout shows.
            if (TextUtils.isEmpty(title)) {
                return;
            }
            setTitle(title);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void registorUIChangeLiveDataCallBack() {
        super.registorUIChangeLiveDataCallBack();
        // Gives the view model an activity to show dialogs on and to compare with the top activity
        // when bus events arrive.
        if (viewModel instanceof CommonViewModel) {
            ((CommonViewModel) viewModel).isForeground = true;
            ((CommonViewModel) viewModel).cachedActivity = this;
        }

    }

    /**
     * An overload taking String that writes to the custom title view rather than the window title,
     * and does nothing when the layout has no title view.
     */
    public void setTitle(String title) {
        if (tvTitle == null) {
            return;
        }
        tvTitle.setText(title);
    }

    private void onBackClicked(View v) {
        finish();
    }
}
