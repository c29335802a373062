/*
 * Holds no state of its own; both constructors pass straight to CommonViewModel, one with a
 * supplied BaseModel, typed to the main screen's binding.
 */
package com.fendato.superengine.ui.main;

import android.app.Application;

import com.fendato.superengine.ui.base.CommonViewModel;

import unnamed.ActivityMainBinding;
import me.goldze.mvvmhabit.base.BaseModel;

public class MainViewModel extends CommonViewModel<ActivityMainBinding> {

    public MainViewModel(Application application) {
        super(application);
    }

    public MainViewModel(Application application, BaseModel model) {
        super(application, model);
    }

}
