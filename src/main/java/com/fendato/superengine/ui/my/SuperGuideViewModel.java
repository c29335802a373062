/*
 * Holds an observable title for a tab-pager screen; onCreate only passes through to the base
 * class.
 */
package com.fendato.superengine.ui.my;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.fendato.superengine.ui.base.CommonViewModel;

import unnamed.TabPagerDataBinding;

public class SuperGuideViewModel extends CommonViewModel<TabPagerDataBinding> {
   public ObservableField<String> title = new ObservableField<>();
    public SuperGuideViewModel(@NonNull Application application) {
        super(application);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
