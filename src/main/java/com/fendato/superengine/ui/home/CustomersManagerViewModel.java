/*
 * Holds the state for the customers screen: the current user, four on/off filter flags and a
 * three-level province, city and district picker. The constructor registers the flags in order and
 * then calls getRegions. getRegions either reuses the region list cached in UserManager.regions or
 * fetches it from "/system/getRegions", copies it into regionList, and flattens it on a background
 * thread into the parallel lists provinces, cities and districts. showRegionPicker refuses to open
 * until those lists hold data. A confirmed selection stores the three indices and writes
 * regionText and regionCode. initJsonData and showRegionPicker are both synchronized on the view
 * model, so the picker cannot read the lists while they are being built.
 */
package com.fendato.superengine.ui.home;

import android.app.Application;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import com.fendato.superengine.R;
import com.fendato.superengine.entity.RegionsEntity;
import com.fendato.superengine.entity.UserEntity;
import com.fendato.superengine.ui.base.CommonViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import unnamed.ApiRequest;
import androidx.core.content.ContextCompat;
import unnamed.CustomersBindingBase;
import unnamed.LoadingDialog;
import io.reactivex.Observer;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ToastUtils;
import unnamed.UserManager;
import androidx.databinding.ObservableList;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import io.reactivex.disposables.Disposable;

public class CustomersManagerViewModel extends CommonViewModel<CustomersBindingBase> {
    public ObservableField<UserEntity> user = new ObservableField<>();

    {
        // This instance initializer runs before the constructor body, so user holds the
        // UserManager user as it was when the view model was created.
        user.set(UserManager.getUser());
    }

    //第一筛选器开启标志
    public ObservableField<Boolean> filterFlag0 = new ObservableField<>(false);
    //第二筛选器开启标志
    public ObservableField<Boolean> filterFlag1 = new ObservableField<>(false);
    //第三筛选器开启标志
    public ObservableField<Boolean> filterFlag2 = new ObservableField<>(false);
    //第四筛选器开启标志
    public ObservableField<Boolean> filterFlag3 = new ObservableField<>(false);
    /**
     * The position in this list is the filter number that clickFilter uses, so the constructor
     * must add the flags in the order 0 to 3.
     */
    public ArrayList<ObservableField<Boolean>> filterFlags = new ArrayList<>();


    //选项1数据
    public List<RegionsEntity.ArylistBean> provinces = new ArrayList<>();
    //选项2数据
    public final ArrayList<ArrayList<RegionsEntity.ArylistBean.CityBean>> cities = new ArrayList<>();
    //选项3数据
    public final ArrayList<ArrayList<ArrayList<RegionsEntity.ArylistBean.CityBean.DistrictBean>>> districts = new ArrayList<>();
    //地区列表
    public ObservableList<RegionsEntity.ArylistBean> regionList = new ObservableArrayList<>();
    //地区名称文字
    public ObservableField<String> regionText = new ObservableField<>();
    //地区编号
    public ObservableField<String> regionCode = new ObservableField<>();


    public BindingCommand<?> firstClickCommand = new BindingCommand<>(() -> {
    });

    public BindingCommand<?> secondClickCommand = new BindingCommand<>(() -> {
    });

    /**
     * Each of these four commands toggles one flag by its index in filterFlags: phone 0, call 1,
     * contact 2, export 3.
     */
    public BindingCommand<?> phoneClickCommand = new BindingCommand<>(this::toggleFilterFirst);

    public BindingCommand<?> callClickCommand = new BindingCommand<>(this::toggleFilterSecond);

    public BindingCommand<?> contactClickCommand = new BindingCommand<>(this::toggleFilterThird);

    public BindingCommand<?> exportClickCommand = new BindingCommand<>(this::toggleFilterFourth);

    public BindingCommand<?> lastClickCommand = new BindingCommand<>(() -> {
    });

    public BindingCommand<?> primaryActionCommand = new BindingCommand<>(() -> {
    });

    public BindingCommand<?> secondaryActionCommand = new BindingCommand<>(() -> {
    });

    public BindingCommand<?> tertiaryActionCommand = new BindingCommand<>(this::showRegionPicker);

    {
        new LoadingDialog(getActivity());
    }

    /**
     * All three start at 0. They are passed to setSelectOptions so the picker reopens at the last
     * confirmed choice.
     */
    public int selectedProvinceIndex, selectedCityIndex, selectedDistrictIndex;

    public CustomersManagerViewModel(Application application) {
        super(application);
        filterFlags.add(filterFlag0);
        filterFlags.add(filterFlag1);
        filterFlags.add(filterFlag2);
        filterFlags.add(filterFlag3);
        // getRegions is called last, after filterFlags is filled, so the whole object is set up
        // before any region work starts.
        getRegions();
    }

    private void clickFilter(int i) {
        ObservableField<Boolean> observableField = filterFlags.get(i);
        // Every flag starts as false rather than null, so get() can be negated safely: a false
        // flag becomes true, and the next click sets it back to false.
        observableField.set(!observableField.get());
    }

    private void getRegions() {
        // The cache counts as empty when the entity is null, its list is null, or the list has no
        // items; only then is a request sent.
        if (UserManager.regions == null || UserManager.regions.getArylist() == null || UserManager.regions.getArylist().size() <= 0) {
            Map<String, String> params = new HashMap<>();
            // The request is keyed by the current user ID, converted to a string.
            params.put("id", String.valueOf(UserManager.getUserID()));
            ApiRequest.post("/system/getRegions", params, this, RegionsEntity.class,
                    new Observer<RegionsEntity>() {
                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onNext(RegionsEntity regionsEntity) {
                            // Clearing before adding means a repeated response replaces regionList
                            // instead of adding to it.
                            regionList.clear();
                            regionList.addAll(regionsEntity.getArylist());
                            //更新缓存
                            UserManager.regions = regionsEntity;
                            //初始化数据
                            Executors.newSingleThreadExecutor().execute(() -> initJsonData());

                        }
                    });

        } else {
            regionList.clear();
            regionList.addAll(UserManager.regions.getArylist());
            //初始化数据
            Executors.newSingleThreadExecutor().execute(() -> initJsonData());
        }
    }

    /**
     * provinces becomes the same list object as regionList, not a copy. For each province, one
     * list of its cities is added to cities and one list per city of its districts is added to
     * districts, so cities.get(p).get(c) and districts.get(p).get(c) line up with
     * provinces.get(p). For example, a province with two cities, where the first has 3 districts
     * and the second has none, adds [c1, c2] to cities and [[d1, d2, d3], [empty]] to districts.
     */
    private synchronized void initJsonData() {
        provinces = regionList;
        //遍历省份
        for (int i = 0; i < provinces.size(); i++) {
            //该省城市
            ArrayList<RegionsEntity.ArylistBean.CityBean> cityList = new ArrayList<>();
            //该城市区县
            ArrayList<ArrayList<RegionsEntity.ArylistBean.CityBean.DistrictBean>> districtLists = new ArrayList<>();
            //遍历城市
            for (int c = 0; c < provinces.get(i).getCity().size(); c++) {
                cityList.add(provinces.get(i).getCity().get(c));
                ArrayList<RegionsEntity.ArylistBean.CityBean.DistrictBean> districtList = new ArrayList<>();
                // A city with a null or empty district list gets one blank DistrictBean, so the
                // picker's third column always has an item at index 0 for that city.
                if (provinces.get(i).getCity().get(c).getDistrict() == null || provinces.get(i).getCity().get(c).getDistrict().size() == 0) {
                    //区县为空则添加空引用
                    districtList.add(new RegionsEntity.ArylistBean.CityBean.DistrictBean());
                } else {
                    districtList.addAll(provinces.get(i).getCity().get(c).getDistrict());
                }
                districtLists.add(districtList);

            }
            cities.add(cityList);
            districts.add(districtLists);
        }
    }

    //显示地区选择器
    private synchronized void showRegionPicker() {
        // While the background build has not produced any entries, a short toast is shown and no
        // picker is created.
        if (provinces.size() == 0 || cities.size() == 0 || districts.size() == 0) {
            ToastUtils.showShort("正在获取数据...");
            return;
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(getActivity(), (options1, options2, options3, v) -> {
            onRegionSelected(options1, options2, options3, v);
        })
                .setSubmitColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary)) //确定按钮文字颜色
                .setCancelColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary)) //取消按钮文字颜色
                .setTitleColor(ContextCompat.getColor(getActivity(), R.color.fontColor3)) //标题颜色
                .setTextColorCenter(ContextCompat.getColor(getActivity(), R.color.colorPrimary)) //滚轮文字颜色
                .setSelectOptions(selectedProvinceIndex, selectedCityIndex, selectedDistrictIndex)
                .build();
        // The three lists are passed in as parallel levels: the province index selects the row in
        // cities, and the province and city indices together select the row in districts.
        pvOptions.setPicker(provinces, cities, districts);//三级选择器
        pvOptions.setTitleText("地区选择");
        pvOptions.show();
    }
    //筛选1
    private void toggleFilterFirst() {
        clickFilter(0);
    }
    //筛选2
    private void toggleFilterSecond() {
        clickFilter(1);
    }
    //筛选3
    private void toggleFilterThird() {
        clickFilter(2);
    }
    //筛选4
    private void toggleFilterFourth() {
        clickFilter(3);
    }


    //选择地区回调
    private void onRegionSelected(int option1, int option2, int option3, View v) {
        // The indices are saved before the text is built, so the next showRegionPicker call
        // reopens at this selection.
        selectedProvinceIndex = option1;
        selectedCityIndex = option2;
        selectedDistrictIndex = option3;
        //返回的分别是三个级别的选中位置
        String region = provinces.get(option1).getPickerViewText()
                + " " +
                cities.get(option1).get(option2).getPickerViewText()
                + " " +
                districts.get(option1).get(option2).get(option3).getPickerViewText();
        regionText.set(region);
        // The code is taken only from the district level. For a city without districts, that is
        // the blank placeholder added in initJsonData.
        regionCode.set(districts.get(option1).get(option2).get(option3).getCode());
    }

    public void setAppCompatActivity(AppCompatActivity appCompatActivity) {
    }
}
