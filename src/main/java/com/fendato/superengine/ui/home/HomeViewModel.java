/*
 * Drives the home tab. setFragment, which needs binding already set, attaches the guide adapter
 * and then posts two requests: one for the banner and one for the first ten type-2 guides. The
 * banner answer is cached as JSON and put in the banner field. The guide answer replaces the
 * guides list, refreshes the adapter and restarts the marquee with the titles. Click commands
 * bound in the layout open the invite, customer, nearby, manager and guide screens. The three
 * customer screens take their titles from the banner's card titles, so before the banner arrives
 * those titles are null.
 */
package com.fendato.superengine.ui.home;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDLocation;
import com.fendato.superengine.entity.BDLocationEntity;
import com.fendato.superengine.entity.HomeBannerEntity;
import com.fendato.superengine.entity.SuperGuideEntity;
import com.fendato.superengine.ui.base.CommonViewModel;
import com.fendato.superengine.ui.common.WebViewActivity;
import com.fendato.superengine.ui.my.InviteActivity;
import com.fendato.superengine.ui.my.SuperGuideActivity;
import com.fendato.superengine.ui.my.SuperGuideFmViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.SPUtils;
import unnamed.ApiRequest;
import unnamed.BaseHomeBinding;
import unnamed.CommonUtils;
import unnamed.EmptyObserver;
import unnamed.LocationHelper;
import unnamed.UserManager;

/**
 * The home tab: the banner (its image and the titles of the three cards, also kept in
 * SPUtils("HomeBannerEntity") "info" for the VIP screen), the guide list and the marquee, and the
 * card taps that open the customer screens.
 */
public class HomeViewModel extends CommonViewModel<BaseHomeBinding> {
    /**
     * Stays null until /home/banner answers; title() checks for that.
     */
    public ObservableField<HomeBannerEntity> banner = new ObservableField<>();
    /**
     * The same list object is handed to GuideAdapter, so it is changed in place and never
     * reassigned.
     */
    public ObservableList<SuperGuideEntity.ArylistBean> guides = new ObservableArrayList<>();

    public BindingCommand<?> inviteClick = new BindingCommand<>(this::openInvite);
    public BindingCommand<?> customersClick = new BindingCommand<>(this::openCustomers);
    public BindingCommand<?> peripheryClick = new BindingCommand<>(this::openPeriphery);
    public BindingCommand<?> managerClick = new BindingCommand<>(this::openManager);
    public BindingCommand<?> guideClick = new BindingCommand<>(this::openGuides);

    public HomeViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Called by HomeFragment.initData once the binding is set: fills the list and loads the data.
     */
    public void setFragment(Fragment fragment) {
        // The click callback hands the row position to openGuide.
        binding.recyclerView.setAdapter(new SuperGuideFmViewModel.GuideAdapter(guides, 2, (v, position) -> openGuide(position)));
        getBanner();
        getGuides();
    }

    private void getBanner() {
        Map<String, String> params = new HashMap<>();
        // The user id goes as a string, like every parameter.
        params.put("id", String.valueOf(UserManager.getUserID()));
        ApiRequest.post("/home/banner", params, this, HomeBannerEntity.class, new EmptyObserver<HomeBannerEntity>() {
            @Override
            public void onNext(HomeBannerEntity entity) {
                // Each answer overwrites the previously cached copy.
                SPUtils.getInstance("HomeBannerEntity").put("info", CommonUtils.toJson(entity));
                banner.set(entity);
            }
        });
    }

    private void getGuides() {
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(UserManager.getUserID()));
        // Type 2 is articles; page 1 at 10 per page, so at most ten rows are shown and no further
        // page is requested.
        params.put("type", "2");
        params.put("page", "1");
        params.put("pagesize", "10");
        ApiRequest.post("/system/getGuides", params, this, SuperGuideEntity.class, new EmptyObserver<SuperGuideEntity>() {
            @Override
            public void onNext(SuperGuideEntity entity) {
                // Clearing first keeps a repeated load from duplicating rows.
                guides.clear();
                guides.addAll(entity.getArylist());
                binding.recyclerView.getAdapter().notifyDataSetChanged();
                List<String> titles = new ArrayList<>();
                // Titles follow the list order, so the marquee's n-th line matches the n-th row.
                for (SuperGuideEntity.ArylistBean guide : guides) titles.add(guide.getTitle());
                binding.marqueeView.startWithList(titles);
            }
        });
    }

    /**
     * Indexes 0, 1 and 2 are used for the customers, nearby and manager cards; each gives null
     * until the banner has loaded.
     */
    private String title(int index) {
        return banner.get() == null ? null : banner.get().getTitle(index);
    }

    private void openInvite() {
        Bundle bundle = new Bundle();
        bundle.putString("title", "邀请好友");
        startActivity(InviteActivity.class, bundle);
    }

    private void openCustomers() {
        Bundle bundle = new Bundle();
        bundle.putString("title", title(0));
        bundle.putString("type", SuperCustomersActivity.SUPER_CUSTOMERS);
        startActivity(SuperCustomersActivity.class, bundle);
    }

    /**
     * The device location goes along; SuperCustomersActivity gives up without a city.
     */
    private void openPeriphery() {
        Bundle bundle = new Bundle();
        bundle.putString("title", title(1));
        bundle.putString("type", SuperCustomersActivity.SUPER_PERIPHERY);
        // toEntity gives null when no location is known, so the extra is then null.
        bundle.putSerializable("BDLocationEntity", toEntity(LocationHelper.getLocation()));
        startActivity(SuperCustomersActivity.class, bundle);
    }

    private static BDLocationEntity toEntity(BDLocation location) {
        if (location == null) return null;
        BDLocationEntity entity = new BDLocationEntity();
        entity.setProvince(location.getProvince());
        entity.setCity(location.getCity());
        entity.setDistrict(location.getDistrict());
        // The doubles become text, e.g. 31.2 becomes "31.2".
        entity.setLatitude(String.valueOf(location.getLatitude()));
        entity.setLongitude(String.valueOf(location.getLongitude()));
        // Town and street fall back to ""; the other names are copied as given, possibly null.
        entity.setTown(location.getTown() == null ? "" : location.getTown());
        entity.setStreet(location.getStreet() == null ? "" : location.getStreet());
        entity.setAdcode(location.getAdCode());
        return entity;
    }

    /**
     * The type filter of the manager lists the two search screens the rows came from.
     */
    private void openManager() {
        Bundle bundle = new Bundle();
        bundle.putString("title", title(2));
        bundle.putString("type", SuperCustomersActivity.SUPER_CUSTOMERS_MANAGER);
        // The customers title and the nearby title, in that order; both are null before the banner
        // loads.
        bundle.putStringArray("data", new String[]{title(0), title(1)});
        startActivity(SuperCustomersActivity.class, bundle);
    }

    private void openGuides() {
        Bundle bundle = new Bundle();
        bundle.putString("title", "超级指南");
        // The guide screen is opened with type "1", while the home list loads type "2".
        bundle.putString("type", "1");
        startActivity(SuperGuideActivity.class, bundle);
    }

    private void openGuide(int position) {
        // A tap on a row with no adapter position gives -1, which guides.get would reject.
        if (position == RecyclerView.NO_POSITION) return;
        Bundle bundle = new Bundle();
        bundle.putString("title", guides.get(position).getTitle());
        bundle.putString("url", guides.get(position).getUrl());
        startActivity(WebViewActivity.class, bundle);
    }
}
