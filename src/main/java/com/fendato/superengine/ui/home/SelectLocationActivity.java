package com.fendato.superengine.ui.home;

import android.os.Bundle;

import com.fendato.superengine.BR;
import com.fendato.superengine.R;
import com.fendato.superengine.ui.base.CommonActivity;

import unnamed.SelectLocationBinding;

/**
 * Picks a place: a region, then a place found by keyword in it. SelectLocationViewModel returns the
 * pick ("result" as PoiInfo JSON, "adcode").
 */
public class SelectLocationActivity extends CommonActivity<SelectLocationBinding, SelectLocationViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_select_location;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        viewModel.setBinding(binding);
        viewModel.setAppCompatActivity(this);
    }
}
