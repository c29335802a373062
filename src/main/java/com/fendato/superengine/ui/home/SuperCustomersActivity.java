/*
 * Hosts a customer-search screen whose view model receives tab titles, a search mode and, in
 * periphery mode, a location from the launching Intent's extras. SUPER_PERIPHERY requires a
 * BDLocationEntity with a city; otherwise the screen shows a toast and closes. Two RecyclerViews
 * share one scroll listener that slides rootLayout out when a list reaches its bottom and back in
 * once it leaves the bottom. Results for request code 1 carry a POI as JSON plus an adcode, the
 * same extras SelectLocationViewModel returns, and are turned into a new location; request code 2
 * delivers a profession string.
 */
package com.fendato.superengine.ui.home;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.fendato.superengine.BR;
import com.fendato.superengine.R;
import com.fendato.superengine.entity.BDLocationEntity;
import com.fendato.superengine.ui.base.CommonActivity;

import unnamed.SuperCustomersBinding;
import unnamed.CommonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;

public class SuperCustomersActivity extends CommonActivity<SuperCustomersBinding, SuperCustomersViewModel> {

    public static final String SUPER_SAME_CITY = "SUPER_SAME_CITY"; // 同城
    public static final String SUPER_PERIPHERY = "SUPER_PERIPHERY"; // 周边
    public static final String SUPER_CUSTOMERS = "SUPER_CUSTOMERS";
    public static final String SUPER_CUSTOMERS_MANAGER = "SUPER_CUSTOMERS_MANAGER";

    @Override
    public int initContentView(Bundle savedInstanceState) {
        // 页面布局
        return R.layout.activity_super_customers;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        super.initParam();
        // 强制竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initRecyclerView();
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String[] data = bundle.getStringArray("data");
            if (data != null)
                viewModel.setTitleList(data);
            String type = bundle.getString("type");
            if(!TextUtils.isEmpty(type)) {
                viewModel.searchMode.set(type);
                // Safe to call equals here because type was just checked to be non-empty before
                // being stored.
                if(viewModel.searchMode.get().equals(SUPER_PERIPHERY)) {
                    BDLocationEntity location = (BDLocationEntity) bundle.getSerializable("BDLocationEntity");
                    if (location == null || TextUtils.isEmpty(location.getCity())) {
                        ToastUtils.showShort("定位失败");
                        finish();
                        return;
                    }
                    viewModel.location.set(location);
                }
            }
        }
    }

    @Override
    public void initData() {
        viewModel.setBinding(binding);
        viewModel.setAppCompatActivity(this);
    }

    private void initRecyclerView() {
        RecyclerView.OnScrollListener listener = new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // The visibility checks make each direction animate only once per state change,
                // not on every scroll callback.
                if (isSlideToBottom(recyclerView)) {
                    if (binding.rootLayout.getVisibility() != View.GONE) {
                        // Slides the layout down by its own height; fillAfter keeps it at the end
                        // position, and it is then marked GONE.
                        TranslateAnimation animation = new TranslateAnimation(0.0F, 0.0F, 0.0F, binding.rootLayout.getHeight());
                        animation.setDuration(500);
                        animation.setFillAfter(true);
                        binding.rootLayout.startAnimation(animation);
                        binding.rootLayout.setVisibility(View.GONE);
                    } else return;
                } else {
                    if (binding.rootLayout.getVisibility() == View.VISIBLE) {
                        return;
                    } else {
                        // The reverse slide, from one layout height below back to its normal
                        // place.
                        TranslateAnimation animation = new TranslateAnimation(0.0F, 0.0F, binding.rootLayout.getHeight(), 0.0F);
                        animation.setDuration(500);
                        animation.setFillAfter(true);
                        binding.rootLayout.startAnimation(animation);
                        binding.rootLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        };
        binding.recyclerView.addOnScrollListener(listener);
        binding.recyclerView2.addOnScrollListener(listener);
    }

    /**
     * 判断是否滑动到了底部
     */
    private boolean isSlideToBottom(RecyclerView recyclerView) {
        // A list counts as at the bottom only if it is taller than its view and extent plus offset
        // reach the range. For example, range 2000, height 800, extent 800 and offset 1200 give
        // 2000 >= 2000, which is true; a list that fits on screen never counts.
        return recyclerView != null
                && recyclerView.computeVerticalScrollRange() > recyclerView.getHeight()
                && recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >=
                recyclerView.computeVerticalScrollRange();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 1 && resultCode == RESULT_OK) {
            // Request code 1 expects the picked POI as JSON under "result" and its district code
            // under "adcode"; both must be present for the location to change.
            PoiInfo result = CommonUtils.fromJson(data.getStringExtra("result"), PoiInfo.class);
            String adcode = data.getStringExtra("adcode");
            if(result != null && !TextUtils.isEmpty(adcode)) {
                BDLocationEntity entity = new BDLocationEntity();
                entity.setProvince(result.getProvince());
                entity.setCity(result.getCity());
                entity.setDistrict(result.getArea());
                // Latitude and longitude stay empty strings when the POI has no location. town is
                // always empty, and district comes from the POI's area.
                String latitude="";
                String longitude="";
                if(result.getLocation() != null) {
                    latitude = String.valueOf(result.getLocation().latitude);
                    longitude = String.valueOf(result.getLocation().longitude);
                }
                entity.setLatitude(latitude);
                entity.setLongitude(longitude);
                entity.setTown("");
                entity.setStreet(result.getAddress());
                entity.setAdcode(adcode);
                viewModel.location.set(entity);
            }
        }
        // Request code 2 passes its "result" string straight to the view model as the profession.
        if (requestCode == 2 && resultCode == RESULT_OK && data != null) {
            viewModel.setProfession(data.getStringExtra("result"));
        }
    }
}
