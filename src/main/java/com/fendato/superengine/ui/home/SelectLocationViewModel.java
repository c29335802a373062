/*
 * Lets the user pick a province, city and district from a three-level picker, search points of
 * interest in that city by keyword, and hand the tapped result back to the calling screen. Region
 * data comes from the cache in UserManager or from a POST request; either way it is copied into
 * regions and then expanded on a background thread into the nested provinces, cities and districts
 * lists the picker needs. Confirming a picker choice fills cityName and adcode, and the keyboard
 * search action refuses to search until cityName is set. Search results replace poiList and
 * refresh the adapter. Tapping a row returns the PoiInfo as JSON plus the adcode through the
 * activity held in activityRef, so setAppCompatActivity must be called before any click.
 */
package com.fendato.superengine.ui.home;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.fendato.superengine.BR;
import com.fendato.superengine.R;
import com.fendato.superengine.entity.RegionsEntity;
import com.fendato.superengine.ui.base.CommonViewModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import androidx.databinding.DataBindingUtil;
import unnamed.PoiDataBinding;
import androidx.databinding.ObservableList;
import androidx.core.content.ContextCompat;
import unnamed.LoadingDialog;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import unnamed.CommonUtils;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import com.blankj.utilcode.util.ToastUtils;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import unnamed.UserManager;
import com.bigkoo.pickerview.view.OptionsPickerView;
import io.reactivex.Observer;
import com.baidu.mapapi.search.poi.PoiSearch;
import unnamed.ApiRequest;
import unnamed.SelectLocationBinding;
import io.reactivex.disposables.Disposable;

public class SelectLocationViewModel extends CommonViewModel<SelectLocationBinding> {
    public ObservableList<RegionsEntity.ArylistBean> regions = new ObservableArrayList<>();
    public ObservableList<PoiInfo> poiList = new ObservableArrayList<>();
    public PoiAdapter adapter;
    public LoadingDialog loadingDialog;
    public ObservableField<String> keyword = new ObservableField<>();
    public ObservableField<String> cityName = new ObservableField<>();
    public ObservableField<String> selectedAddress = new ObservableField<>("");
    public ObservableField<String> adcode = new ObservableField<>();
    public WeakReference<AppCompatActivity> activityRef;
    // picker
    public List<RegionsEntity.ArylistBean> provinces = new ArrayList<>();
    /**
     * One inner list per province, in the same order as provinces, so cities.get(p).get(c) is the
     * city at picker columns p and c.
     */
    public final ArrayList<ArrayList<RegionsEntity.ArylistBean.CityBean>> cities = new ArrayList<>();
    /**
     * Nested by province and then city, matching cities index for index; a city with no districts
     * gets one empty DistrictBean, so every third-column list has at least one entry.
     */
    public final ArrayList<ArrayList<ArrayList<RegionsEntity.ArylistBean.CityBean.DistrictBean>>> districts = new ArrayList<>();
    // picker selected index
    public int selectedProvince, selectedCity, selectedDistrict;
    // 百度POI 搜索核心类
    public PoiSearch poiSearch;
    // UI Binds
    public BindingCommand<?> pickerLauncher = new BindingCommand<>(this::showPicker);

    public SelectLocationViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * A non-empty cached list skips the network call. In both branches initJsonData runs on a new
     * single-thread executor, so building the nested picker lists stays off the calling thread.
     */
    private void getRegions() {
        // 判断是否有缓存
        if (UserManager.regions != null &&
                UserManager.regions.getArylist() != null &&
                UserManager.regions.getArylist().size() > 0) {
            regions.clear();
            regions.addAll(UserManager.regions.getArylist());
            Executors.newSingleThreadExecutor().execute(this::initJsonData);
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("id", String.valueOf(UserManager.getUserID()));
            ApiRequest.post("/system/getRegions", params, this, RegionsEntity.class,
                    new Observer<RegionsEntity>() {
                        // 成功
                        @Override
                        public void onNext(@NonNull RegionsEntity regionsEntity) {
                            regions.clear();
                            regions.addAll(regionsEntity.getArylist());
                            Executors.newSingleThreadExecutor().execute(SelectLocationViewModel.this::initJsonData);
                        }

                        // A failed request leaves regions and the picker lists empty, so
                        // showPicker keeps returning early with its loading toast.
                        @Override
                        public void onError(@NonNull Throwable e) {}

                        @Override
                        public void onSubscribe(@NonNull Disposable d) {}

                        @Override
                        public void onComplete() {}
                    });
        }
    }

    // 构建省市区三级选择数据
    private synchronized void initJsonData() {
        // 填充上次选择的位置
        String[] split = null;
        // Preselection only happens when selectedAddress holds at least three space-separated
        // parts, as in "A B C", where split[0], split[1] and split[2] are then matched against
        // province, city and district short names.
        boolean isShow = false;
        if (selectedAddress != null && selectedAddress.get() != null && selectedAddress.get().split(" ").length >= 3) {
            split = selectedAddress.get().split(" ");
            isShow = true;
        }

        // provinces is the same list object as regions, not a copy.
        provinces = regions;

        // cities and districts are appended to, never cleared, so their index i lines up with
        // provinces only when this runs once, on empty lists.
        for (int i = 0; i < regions.size(); i++) {
            ArrayList<RegionsEntity.ArylistBean.CityBean> cityList = new ArrayList<>();
            ArrayList<ArrayList<RegionsEntity.ArylistBean.CityBean.DistrictBean>> districtLists = new ArrayList<>();

            // 初始化省
            boolean provinceShown = isShow && split[0].contains(regions.get(i).getShort_name());
            // Matching uses contains, so the saved part only has to include the short name. If
            // several provinces match, the last one wins.
            if (provinceShown) {
                selectedProvince = i;
            }
            for (int j = 0; j < regions.get(i).getCity().size(); j++) {
                // 初始化市级
                cityList.add(regions.get(i).getCity().get(j));
                ArrayList<RegionsEntity.ArylistBean.CityBean.DistrictBean> districtList = new ArrayList<>();
                // A city can only be preselected inside the province that matched, so selectedCity
                // always refers to a position within selectedProvince.
                boolean cityShown = provinceShown && split[1].contains(regions.get(i).getCity().get(j).getShort_name());
                if (cityShown) {
                    selectedCity = j;
                }
                // 初始化区/县
                if (regions.get(i).getCity().get(j).getDistrict() != null &&
                        regions.get(i).getCity().get(j).getDistrict().size() != 0) {
                    districtList.addAll(regions.get(i).getCity().get(j).getDistrict());
                } else {
                    // The placeholder keeps the third column from being empty, which the picker's
                    // index lookups in onPickerOptionsSelected rely on.
                    districtList.add(new RegionsEntity.ArylistBean.CityBean.DistrictBean());
                }
                districtLists.add(districtList);
                // This walks only the real district list. For a city that got the placeholder the
                // loop never runs, so selectedDistrict keeps its previous value.
                for (int d=0; regions.get(i).getCity().get(j).getDistrict() != null && d<regions.get(i).getCity().get(j).getDistrict().size(); d++) {
                    if (cityShown && split[2].contains(regions.get(i).getCity().get(j).getDistrict().get(d).getShort_name())) {
                        selectedDistrict = d;
                    }
                }
            }
            cities.add(cityList);
            districts.add(districtLists);
        }
    }

    /**
     * binding must already be set here, because both initRecyclerView and the editor-listener
     * setup dereference it. The loading dialog is created before any search can show it.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        loadingDialog = new LoadingDialog(getActivity());
        getRegions();
        initRecyclerView();
        // 搜索框软键盘 回车搜索事件
        binding.searchEdit.setOnEditorActionListener(this::onEditorAction);
    }

    // set extra arg
    public void setAppCompatActivity(AppCompatActivity activity) {
        activityRef = new WeakReference<>(activity);
    }

    private void initRecyclerView() {
        if (adapter == null) {
            adapter = new PoiAdapter(poiList, this::onPoiItemClick);
        }
        binding.poiRecyclerView.setAdapter(adapter);
    }

    /**
     * position indexes poiList directly. activityRef.get() is dereferenced without a check, so the
     * activity must have been set and must still be alive.
     */
    private void onPoiItemClick(View v, int position) {
        Intent intent = new Intent();
        intent.putExtra("result", CommonUtils.toJson(poiList.get(position)));
        intent.putExtra("adcode", adcode.get());
        activityRef.get().setResult(Activity.RESULT_OK, intent);
        activityRef.get().finish();
    }

    /**
     * Holds the same poiList object that poiCitySearch clears and refills, so notifyDataSetChanged
     * alone is enough to show new results.
     */
    public class PoiAdapter extends RecyclerView.Adapter<PoiAdapter.PoiViewHolder> {

        public List<PoiInfo> items;
        public OnItemClickListener listener;

        public PoiAdapter(List<PoiInfo> items, OnItemClickListener listener) {
            this.items = items;
            this.listener = listener;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(@NonNull PoiViewHolder holder, int position) {
            holder.bind(items.get(position));
        }

        @NonNull
        @Override
        public PoiAdapter.PoiViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // POI 列表项布局
            View view = inflater.inflate(R.layout.item_location, parent, false);
            return new PoiViewHolder(view);
        }

        public class PoiViewHolder extends RecyclerView.ViewHolder {
            public PoiDataBinding binding;
            public PoiViewHolder(@NonNull View itemView) {
                super(itemView);
                // Attaches the data binding generated for the item_location layout that
                // onCreateViewHolder inflates.
                binding = DataBindingUtil.bind(itemView);
            }
            // 当item被点击的时候会调用到这里
            private void onItemClicked(View itemView) {
                if(listener != null) {
                    // RecyclerView.ViewHolder的方法 会获取当前点击的item在rv里面的位置
                    listener.onClicked(binding.getRoot(), getAdapterPosition());
                }
            }

            public void bind(PoiInfo model) {
                // 在 binding 上调用这个方法将我们传入的数据绑定到数据绑定类上
                binding.setVariable(BR.obj, model);
                // 当item view的数据更新过后，尽快把新的数据显示给用户
                binding.executePendingBindings();
                // The click listener is set again on every bind because holders are recycled. The
                // position is read when the click happens, not when the row is bound.
                binding.getRoot().setOnClickListener(this::onItemClicked);
            }

        }
    }

    public interface OnItemClickListener {
        void onClicked(View v, int position);
    }

    /**
     * Synchronized on the same lock as initJsonData, so opening the picker waits while a
     * background build is still running. The empty check then catches the case where region data
     * has not arrived yet.
     */
    private synchronized void showPicker() {
        CommonUtils.hideKeyboard(binding.searchEdit);
        binding.searchEdit.clearFocus();
        if(provinces.size() == 0 || cities.size() == 0 || districts.size() == 0) {
            ToastUtils.showShort("正在获取数据...");
            return;
        }
        // 条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(getActivity(), this::onPickerOptionsSelected)
                .setSubmitColor(ContextCompat.getColor(getActivity(), R.color.theme_color))
                .setCancelColor(ContextCompat.getColor(getActivity(), R.color.theme_color))
                .setTitleColor(ContextCompat.getColor(getActivity(), R.color.filter_text_normal))
                .setTextColorCenter(ContextCompat.getColor(getActivity(), R.color.theme_color))
                .setSelectOptions(selectedProvince, selectedCity, selectedDistrict).build();
        // The three lists are nested by index; setSelectOptions above opens the wheels at the last
        // confirmed or preselected position.
        pvOptions.setPicker(provinces, cities, districts);// 三级选择器
        pvOptions.setTitleText("地区选择");
        pvOptions.show();
    }

    // 条件选择器回调事件
    private void onPickerOptionsSelected(int options1, int options2, int options3, View v) {
        // Stored so the next showPicker opens at the same choice.
        selectedProvince = options1;
        selectedCity = options2;
        selectedDistrict = options3;
        // 返回的分别是三个级别的选中位置
        String address = provinces.get(options1).getPickerViewText() + " " +
                cities.get(options1).get(options2).getPickerViewText() + " " +
                districts.get(options1).get(options2).get(options3).getPickerViewText();
        selectedAddress.set(address);
        // City and district text are joined with no separator, and this string becomes the city
        // parameter of the POI search. For example, city "X" and district "Y" give "XY".
        cityName.set(cities.get(options1).get(options2).getPickerViewText() +
                districts.get(options1).get(options2).get(options3).getPickerViewText());
        // For a city whose only entry is the placeholder DistrictBean, this is whatever code that
        // empty bean holds.
        adcode.set(districts.get(options1).get(options2).get(options3).getCode());
    }

    // set onEditorActionListener() and return keySearch event
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // 点击键盘搜索按钮
        if(actionId == EditorInfo.IME_ACTION_SEARCH) {
            // 判断地址搜索地址和城市是否为空
            if(cityName != null && cityName.get() != null) {

                // The keyword is read from the edit text only after a city has been chosen; an
                // empty keyword shows the field's hint as a toast.
                keyword.set(binding.searchEdit.getText().toString());
                if (keyword == null || TextUtils.isEmpty(keyword.get())) {
                    ToastUtils.showShort(binding.searchEdit.getHint());
                    return false;
                }
                loadingDialog.show();
                poiCitySearch();
            } else {
                ToastUtils.showShort(binding.cityText.getHint());
            }
        }
        // Returning false leaves the IME action unconsumed in every branch.
        return false;
    }

    // POI 城市内检索
    public void poiCitySearch() {
        // One PoiSearch is created lazily and reused; its listener is replaced on each search, and
        // onDestroy releases it.
        if(poiSearch == null) {
            poiSearch = PoiSearch.newInstance();
        }
        // 设置检索监听器
        OnGetPoiSearchResultListener poiListener = new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult poiResult) {
                // A null result or RESULT_NOT_FOUND ends the search with a toast. Other error
                // codes fall through, leave the list unchanged, and only dismiss the dialog.
                if(poiResult == null || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                    ToastUtils.showShort("未找到结果");
                    loadingDialog.dismiss();
                    return;
                }
                // Any exception while copying results is caught, so the loading dialog below is
                // still dismissed.
                try {
                    // 获取POI检索结果
                    if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
                        poiList.clear();
                        poiList.addAll(poiResult.getAllPoi());
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                loadingDialog.dismiss();
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

            }

            @Override
            public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
            }

        };
        poiSearch.setOnGetPoiSearchResultListener(poiListener);
        PoiCitySearchOption poiCitySearchOption = new PoiCitySearchOption()
                .city(cityName.get()) // 城市名字
                .keyword(keyword.get()); // 搜索关键字
        poiSearch.searchInCity(poiCitySearchOption);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (poiSearch != null)
            poiSearch.destroy();
    }

}
