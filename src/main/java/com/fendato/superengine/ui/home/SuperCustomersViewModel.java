/*
 * Drives one screen that runs in one of four modes chosen by searchMode: keyword search in a
 * picked province, city and district; search around a picked location within a radius; generating
 * phone numbers for a picked city; and managing collected customers with filters and
 * multi-selection. onCreate wires listeners and adapters for the active mode, and region data is
 * loaded once, cached in UserManager.regions, and flattened on a background executor into nested
 * picker lists. The three paged queries share pageNumber: it resets to 1 on refresh or a new
 * search, goes up on load-more and goes back down on a failed load. Spreadsheet export and adding
 * to contacts both ask for a permission, then pass the server's /system/exportLimit check, then do
 * the work and report the new row status to /home/updateStatus. The shared loadingDialog lives
 * from onCreate to onDestroy.
 */
package com.fendato.superengine.ui.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.fendato.superengine.BR;
import com.fendato.superengine.R;
import com.fendato.superengine.entity.BDLocationEntity;
import com.fendato.superengine.entity.BaseEntity;
import com.fendato.superengine.entity.CitySearchEntity;
import com.fendato.superengine.entity.ContactsEntity;
import com.fendato.superengine.entity.CustomerKeyInfo;
import com.fendato.superengine.entity.CustomerManagerInfo;
import com.fendato.superengine.entity.CustomerManagerListInfo;
import com.fendato.superengine.entity.RegionsEntity;
import com.fendato.superengine.entity.TeleNumEntity;
import com.fendato.superengine.entity.UserEntity;
import com.fendato.superengine.ui.base.CommonViewModel;
import com.fendato.superengine.view.CustomAttachPopupVIPFilter;
import com.fendato.superengine.view.CustomAttachPopupVIPFunctionTips;
import com.fendato.superengine.view.CustomAttachPopupVIPOpenTips;
import com.fendato.superengine.view.NpaGridLayoutManager;
import com.fendato.superengine.view.NpaLinearLayoutManager;
import com.lxj.xpopup.enums.PopupAnimation;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import me.jessyan.autosize.utils.AutoSizeUtils;

import okhttp3.ResponseBody;

import unnamed.ApiRequest;
import unnamed.BaseResponseCallback;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import androidx.databinding.DataBindingUtil;
import unnamed.CitySearchBindingBase;
import androidx.core.content.ContextCompat;
import unnamed.CommonUtils;
import kotlin.Unit;
import unnamed.ContactsUtils;
import kotlin.jvm.functions.Function2;
import unnamed.CustomerManagerAdapter;
import io.reactivex.disposables.Disposable;
import unnamed.EmptyObserver;
import unnamed.ExcelUtils;
import gdut.bsx.share2.FileUtil;
import unnamed.FilterAdapter;
import unnamed.ItemKeywordBinding;
import unnamed.LoadingDialog;
import unnamed.MessageDialog;
import io.reactivex.Observer;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import gdut.bsx.share2.Share2;
import unnamed.SuperCustomersBinding;
import unnamed.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import unnamed.UserManager;

public class SuperCustomersViewModel extends CommonViewModel<SuperCustomersBinding> {
    /**
     * Held weakly so the view model does not keep the activity alive. setAppCompatActivity must
     * run before any permission request or picker launch, because those call activityRef.get()
     * with no null check on activityRef.
     */
    public WeakReference<AppCompatActivity> activityRef;

    //定位
    public ObservableField<BDLocationEntity> location = new ObservableField<>();
    /**
     * Page counter shared by the city search, location search and customer queries. Their onNext
     * callbacks read this field, not the page argument, to decide whether to clear the list or
     * append to it, so callers set it before issuing the request.
     */
    public int pageNumber = 1;

    /**
     * Holds one of "SUPER_CUSTOMERS", "SUPER_PERIPHERY", "SUPER_SAME_CITY" or
     * "SUPER_CUSTOMERS_MANAGER". It must be set before onCreate, which branches on it. The switch
     * statements on it throw NullPointerException if it is still null.
     */
    public ObservableField<String> searchMode = new ObservableField<>();
    /**
     * Set to 1 or 2 by the two same-city user type buttons and sent as "type" with the number
     * generation request.
     */
    public ObservableInt displayMode = new ObservableInt(1);

    //数据
    public ObservableList<String> sameCityPhones = new ObservableArrayList<>();
    /**
     * Backs citySearchAdapter in both search modes. Page 1 replaces it and later pages append to
     * it. Its size is the count sent to the export limit check, and every entry is exported or
     * added to contacts.
     */
    public ObservableList<CitySearchEntity.ArylistBean> searchResults = new ObservableArrayList<>();

    public KeywordAdapter keywordAdapter;
    public CitySearchAdapter citySearchAdapter;

    //选择地区
    public List<RegionsEntity.ArylistBean> provinces = new ArrayList<>();
    /**
     * provinces, cities and districts are parallel lists built by initJsonData: cities.get(i)
     * holds the cities of province i, and districts.get(i).get(c) holds the districts of that
     * city. This matches the three columns of the options picker.
     */
    public final ArrayList<ArrayList<RegionsEntity.ArylistBean.CityBean>> cities = new ArrayList<>();
    public final ArrayList<ArrayList<ArrayList<RegionsEntity.ArylistBean.CityBean.DistrictBean>>> districts = new ArrayList<>();
    public ObservableList<RegionsEntity.ArylistBean> regionList = new ObservableArrayList<>();
    /**
     * Space-separated picker label, "province city district" from the three-level picker or
     * "province city" in same-city mode. Callers split it on " " and index [1] or [2], so it must
     * already hold enough parts when they run.
     */
    public ObservableField<String> selectedArea = new ObservableField<>();
    /**
     * District code from the three-level picker, stored only outside manager mode and sent as
     * "code" with the city search.
     */
    public ObservableField<String> areaCode = new ObservableField<>();
    public LoadingDialog loadingDialog;
    /**
     * The last picked indices, passed back through setSelectOptions so the picker reopens on the
     * previous choice. The district index is left unchanged by the two-level same-city picker.
     */
    public int selectedProvinceIndex = 0;
    public int selectedCityIndex = 0;
    public int selectedDistrictIndex = 0;

    /**
     * Starts at 2. It is sent as "tel_type" in both searches, and the VIP filter popup is given
     * this field.
     */
    public ObservableField<Integer> telType = new ObservableField<>(2);

    /**
     * Count chosen in the count picker, without the "(VIP)" suffix, for example "500".
     */
    public ObservableField<String> exportCount = new ObservableField<>();
    /**
     * Radius in km as a string ("3", "5", "8" or "10") set by the radius buttons. The periphery
     * search will not run while it is empty.
     */
    public ObservableField<String> searchRadius = new ObservableField<>();
    public ObservableField<String> selectedKeyword = new ObservableField<>();
    public ObservableField<UserEntity> currentUser = new ObservableField<>();

    //客户管理
    public ObservableField<Integer> totalCount = new ObservableField<>();
    /**
     * Each of the four status filters is sent to /home/customer as "1" when true and "0" when
     * false. Only the first one starts as true.
     */
    public ObservableField<Boolean> telStatusFilter = new ObservableField<>(true);
    public ObservableField<Boolean> callStatusFilter = new ObservableField<>(false);
    public ObservableField<Boolean> excelStatusFilter = new ObservableField<>(false);
    public ObservableField<Boolean> exportStatusFilter = new ObservableField<>(false);
    /**
     * Filled in initCustomerManagerData in the order tel, call, excel, export, so clickFilter
     * indices 0 to 3 match onTelFilter to onExportFilter.
     */
    public ArrayList<ObservableField<Boolean>> filterFlags = new ArrayList<>();
    public CustomerManagerAdapter customerManagerAdapter;
    /**
     * Rows shown by customerManagerAdapter. The adapter's selection set stores positions in this
     * list, so the list and the selection must be cleared together, which reqCustomer does on page
     * 1.
     */
    public List<CustomerManagerInfo> customerManagerList = new ArrayList<>();
    /**
     * Position picked in the type-0 filter list. Position 0 is the "全部" row that showFilterData
     * puts before filterTitles, so filterTitles[k] gives k + 1.
     */
    public int customerType;
    public String keyword = "";

    public FilterAdapter filterAdapter;
    /**
     * filterItems is the list the filter adapter displays and is refilled for each panel type.
     * filterTitles comes from setTitleList, and keywordList is filled from /home/getKeywords.
     */
    public ArrayList<String> filterItems = new ArrayList<>();
    public ArrayList<String> filterTitles = new ArrayList<>();
    public ArrayList<String> keywordList = new ArrayList<>();

    //Binding
    public View.OnClickListener keywordClickListener = this::onKeywordClicked;
    /**
     * The buttons share one listener each, and the handlers tell the buttons apart by the clicked
     * view's text or id.
     */
    public View.OnClickListener radiusClickListener = this::onRadiusClicked;
    public BindingCommand<?> areaCommand = new BindingCommand<>(this::openAreaPicker);
    public BindingCommand<?> countCommand = new BindingCommand<>(this::showCountPicker);
    public BindingCommand<?> searchCommand = new BindingCommand<>(this::searchKeyword);
    public BindingCommand<?> locationCommand = new BindingCommand<>(this::openLocationPicker);
    /**
     * Checks that a city and a count were picked, posts them with the user id and displayMode, and
     * replaces sameCityPhones with the returned numbers. The loading dialog is shown on subscribe
     * and dismissed on complete or error.
     */
    public BindingCommand<?> generateCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            if (TextUtils.isEmpty(selectedArea.get())) {
                ToastUtils.showShort("请选择目标城市");
                return;
            }
            if (TextUtils.isEmpty(exportCount.get())) {
                ToastUtils.showShort("请选择生成数量");
                return;
            }
            Map<String, String> params = new HashMap<>();
            params.put("id", String.valueOf(UserManager.getUserID()));
            // In same-city mode onCityPicked writes "province city", so for a label "P C" this
            // sends province "P" and city "C".
            params.put("province", selectedArea.get().split(" ")[0]);
            params.put("city", selectedArea.get().split(" ")[1]);
            params.put("num", exportCount.get());
            params.put("type", String.valueOf(displayMode.get()));
            ApiRequest.post("/home/makeTeleNum", params, SuperCustomersViewModel.this, ResponseBody.class, new Observer<ResponseBody>() {
                @Override
                public void onComplete() {
                    if (null != loadingDialog) {
                        loadingDialog.dismiss();
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    throwable.printStackTrace();
                    ToastUtils.showShort("网络异常");
                    if (null != loadingDialog) {
                        loadingDialog.dismiss();
                    }
                }

                @Override
                public void onSubscribe(Disposable d) {
                    if (null != loadingDialog) {
                        loadingDialog.show();
                    }
                }

                @Override
                public void onNext(ResponseBody responseBody) {
                    try {
                        BaseEntity baseEntity = CommonUtils.fromJson(responseBody.string(), BaseEntity.class);
                        // The old numbers are cleared before success is checked, so a failed
                        // response also leaves the grid empty.
                        sameCityPhones.clear();
                        keywordAdapter.notifyDataSetChanged();
                        if (baseEntity.isOk()) {
                            TeleNumEntity teleNumEntity = CommonUtils.fromJson(CommonUtils.toJson(baseEntity.getResult()), TeleNumEntity.class);
                            List<String> result = teleNumEntity.getArylist();
                            for (String tel : result) {
                                sameCityPhones.add(tel);
                            }
                            keywordAdapter.notifyDataSetChanged();
                        } else {
                            // Code 402 opens the VIP tips popup with the server message. Every
                            // other failure shows the message as a toast.
                            if (baseEntity.getCode() == 402) {
                                new XPopup.Builder(SuperCustomersViewModel.this.getActivity())
                                        .asCustom(new CustomAttachPopupVIPOpenTips(SuperCustomersViewModel.this.getActivity(), baseEntity.getMessage()))
                                        .show();
                            } else {
                                ToastUtils.showShort(baseEntity.getMessage());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    });
    public BindingCommand<?> exportCommand = new BindingCommand<>(this::exportData);
    /**
     * Asks for both contacts permissions, then checks that the current mode has rows to add. It
     * passes the row count to the export limit check with type 2, and the contacts are written
     * only after that check succeeds.
     */
    public BindingCommand<?> addContactsCommand = new BindingCommand<>(new BindingAction() {
        @SuppressLint("CheckResult")
        @Override
        public void call() {
            RxPermissions rxPermissions = new RxPermissions(activityRef.get());
            rxPermissions.request(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
                    .subscribe(granted -> {
                        if (granted) {
                            // A null searchMode throws here, and a mode that matches no case does
                            // nothing.
                            switch (searchMode.get()) {
                                case "SUPER_CUSTOMERS":
                                case "SUPER_PERIPHERY":
                                    if(searchResults.size() == 0){
                                        ToastUtils.showShort("未发现添加数据");
                                        return;
                                    }
                                    reqExportLimit(2, searchResults.size());
                                    break;
                                case "SUPER_SAME_CITY":
                                    if(sameCityPhones.size() == 0){
                                        ToastUtils.showShort("未发现添加数据");
                                        return;
                                    }
                                    reqExportLimit(2, sameCityPhones.size());
                                    break;
                                case "SUPER_CUSTOMERS_MANAGER":
                                    // Manager mode counts only the selected rows, not every loaded
                                    // row.
                                    if(customerManagerAdapter.getSelect().size() == 0){
                                        ToastUtils.showShort("请选择数据");
                                        return;
                                    }
                                    reqExportLimit(2, customerManagerAdapter.getSelect().size());
                                    break;
                            }
                        } else {
                            ToastUtils.showShort(R.string.common_contacts_permission);
                        }
                    });
        }
    });
    public BindingCommand<?> clearCommand = new BindingCommand<>(this::confirmClearRecords);
    public BindingCommand<?> professionCommand = new BindingCommand<>(this::openProfessionPicker);
    public BindingCommand<?> vipFilterCommand = new BindingCommand<>(this::showVipFilterPopup);

    //过滤
    public int currentFilterIndex = -1;
    /**
     * Which filter header is open (0 all, 1 area, 2 keyword), or -1 for none. clickFilterDataType
     * uses it to toggle a header closed on a second tap.
     */
    public int selectedColor;
    /**
     * Both colors are read in initCustomerManagerData and stay 0 until then. They color the filter
     * headers and the highlighted numbers in the selection count.
     */
    public int normalColor;

    public BindingCommand<?> allDataCommand = new BindingCommand<>(this::onAllFilter);
    public BindingCommand<?> areaDataCommand = new BindingCommand<>(this::onAreaFilter);
    public BindingCommand<?> keywordDataCommand = new BindingCommand<>(this::onKeywordFilter);
    public BindingCommand<?> telFilterCommand = new BindingCommand<>(this::onTelFilter);
    public BindingCommand<?> callFilterCommand = new BindingCommand<>(this::onCallFilter);
    public BindingCommand<?> excelFilterCommand = new BindingCommand<>(this::onExcelFilter);
    public BindingCommand<?> exportFilterCommand = new BindingCommand<>(this::onExportFilter);

    /**
     * The application is handed to CommonViewModel. The mode, binding and activity reference are
     * set separately before onCreate runs.
     */
    public SuperCustomersViewModel(Application application) {
        super(application);
    }

    public void setAppCompatActivity(AppCompatActivity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    /**
     * Builds the shared loading dialog first, so any request started below can show it, then sets
     * up only the widgets of the active mode.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // One dialog is shared by all requests. onDestroy dismisses and nulls it, which is why the
        // network callbacks and the contacts thread's posts check for null before using it.
        loadingDialog = new LoadingDialog(getActivity());
        currentUser.set(UserManager.getUser());

        // City search needs the quick keyword buttons, the paged list and region data for the area
        // picker.
        if (isSearchSuper()) {
            binding.cateringButton.setOnClickListener(keywordClickListener);
            binding.beautyButton.setOnClickListener(keywordClickListener);
            binding.toyButton.setOnClickListener(keywordClickListener);
            binding.tobaccoButton.setOnClickListener(keywordClickListener);

            initRecyclerView();
            getRegions();
        }

        // Periphery search needs the radius buttons and the paged list. Its area comes from the
        // location picker, so no region data is loaded.
        if (isSearchPeriphery()) {
            binding.radius3kmButton.setOnClickListener(radiusClickListener);
            binding.radius5kmButton.setOnClickListener(radiusClickListener);
            binding.radius8kmButton.setOnClickListener(radiusClickListener);
            binding.radius10kmButton.setOnClickListener(radiusClickListener);

            initRecyclerView();
        }

        // Same-city mode uses the three-column recyclerView2 with no refresh layout, so its
        // results are not paged.
        if ("SUPER_SAME_CITY".equals(searchMode.get())) {
            initRecyclerView2();
            getRegions();

            binding.firstUserTypeButton.setOnClickListener(this::setSameCityPhone);
            binding.secondUserTypeButton.setOnClickListener(this::setSameCityKeyword);
        }

        // initCustomerManagerData issues reqCustomer before setCustomerManagerView creates
        // customerManagerAdapter and the select-all tag. The response handler uses both, so it
        // relies on the response arriving after onCreate returns.
        if (isCustomerManager()) {
            initCustomerManagerData();
            setCustomerManagerView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * The three mode checks compare the literal first, so they return false rather than throw
     * while searchMode is null.
     */
    private boolean isCustomerManager() {
        return "SUPER_CUSTOMERS_MANAGER".equals(searchMode.get());
    }

    /**
     * 判断当前搜索模式是否周边模式
     */
    private boolean isSearchPeriphery() {
        return "SUPER_PERIPHERY".equals(searchMode.get());
    }

    private boolean isSearchSuper() {
        return "SUPER_CUSTOMERS".equals(searchMode.get());
    }

    /**
     * Uses the region list cached in UserManager.regions when it is non-empty, otherwise fetches
     * it and caches it. Either way initJsonData runs on a new single-thread executor so the main
     * thread does not build the nested lists. If the fetch fails, the lists stay empty and the
     * area picker keeps showing its loading toast.
     */
    private void getRegions() {
        RegionsEntity regions = UserManager.regions;
        if (null != regions && null != regions.getArylist() && UserManager.regions.getArylist().size() > 0) {
            regionList.clear();
            regionList.addAll(UserManager.regions.getArylist());
            // regionList is filled on the calling thread before the executor starts, so
            // initJsonData reads a complete list.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(this::initJsonData);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(UserManager.getUserID()));
        ApiRequest.post("/system/getRegions", params, this, RegionsEntity.class, new Observer<RegionsEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RegionsEntity regionsEntity) {
                regionList.clear();
                regionList.addAll(regionsEntity.getArylist());
                UserManager.regions = regionsEntity;
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute(SuperCustomersViewModel.this::initJsonData);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void initCustomerManagerData() {
        getRegions();
        pageNumber = 1;
        reqCustomer(1);

        // The order of these four adds is the index contract for clickFilter.
        filterFlags.add(telStatusFilter);
        filterFlags.add(callStatusFilter);
        filterFlags.add(excelStatusFilter);
        filterFlags.add(exportStatusFilter);

        // Needs an activity context, so this must run after the activity is attached.
        selectedColor = ContextCompat.getColor(getActivity(), R.color.theme_color);
        normalColor = ContextCompat.getColor(getActivity(), R.color.black_color);
    }

    private void setCustomerManagerView() {
        initRecyclerView();
        // Select-all starts as on, so when the first page arrives reqCustomer selects every row,
        // for example positions 0 to 9 for a 10-row page.
        binding.selectAll.setTag(Boolean.TRUE);
        binding.selectAll.setOnClickListener(this::toggleSelectAll);
    }

    /**
     * The view tag is what isSelectAll reads, and the check image only mirrors it, so both are
     * updated together here.
     */
    private void setImgSelect(boolean selected) {
        binding.selectAll.setTag(Boolean.valueOf(selected));
        binding.imageView4.setImageResource(selected ? R.mipmap.ic_check_selected : R.mipmap.ic_check_normal);
    }

    /**
     * Built lazily by the first showFilterData call, which sets the list's maximum height and the
     * item click callback once.
     */
    private void initDataFilter() {
        filterAdapter = new FilterAdapter(getActivity(), filterItems);
        binding.filterList.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Tapping the dimmed mask closes the panel without changing any filter.
        binding.filterMask.setOnClickListener(this::hideFilterPanel);

        // The list's matchConstraintMaxHeight gets the mask's height as read when the panel is first
        // built. filterAdapter is created once, so this runs once.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.filterList.getLayoutParams();
        layoutParams.matchConstraintMaxHeight = binding.filterMask.getHeight();
        binding.filterList.setLayoutParams(layoutParams);

        binding.filterList.setAdapter(filterAdapter);
        filterAdapter.setOnClick(this::onFilterItemSelected);
    }

    /**
     * Reads the open header from the adapter's type, so it resets whichever panel is open.
     */
    private void hideFilterPanel(View view) {
        binding.filterMask.setVisibility(View.GONE);
        changeFilterTypeState(filterAdapter.getType(), false);
        currentFilterIndex = -1;
    }

    /**
     * Type 0 stores the tapped position as customerType. Any other type takes keywordList[pos] as
     * the keyword. Either choice reloads from page 1 and closes the panel.
     */
    private void onFilterItemSelected(int pos, int type) {
        if (type == 0) {
            customerType = pos;
        } else {
            keyword = keywordList.get(pos);
        }
        pageNumber = 1;
        reqCustomer(1);
        changeFilterTypeState(type, false);
        binding.filterMask.setVisibility(View.GONE);
        currentFilterIndex = -1;
    }

    /**
     * Synchronized, like showAreaSelectedPop, so a picker opened while this runs on the executor
     * waits for complete lists instead of reading half-built ones.
     */
    private synchronized void initJsonData() {
        // provinces is assigned the regionList instance itself, so the "全部" row inserted below
        // also appears in regionList.
        List<RegionsEntity.ArylistBean> regions = regionList;
        this.provinces = regions;
        for (int i = 0; i < regions.size(); ++i) {
            ArrayList<RegionsEntity.ArylistBean.CityBean> cityList = new ArrayList<>();
            ArrayList<ArrayList<RegionsEntity.ArylistBean.CityBean.DistrictBean>> districtLists = new ArrayList<>();

            for (int c = 0; c < regionList.get(i).getCity().size(); ++c) {

                cityList.add(regionList.get(i).getCity().get(c));
                ArrayList<RegionsEntity.ArylistBean.CityBean.DistrictBean> districtList = new ArrayList<>();
                // A city with no districts gets one empty DistrictBean, so its third picker column
                // is never empty and districts[i][c].get(0) is a valid lookup.
                if (regionList.get(i).getCity().get(c).getDistrict() == null || regionList.get(i).getCity().get(c).getDistrict().size() == 0) {
                    districtList.add(new RegionsEntity.ArylistBean.CityBean.DistrictBean());
                } else {
                    districtList.addAll(regionList.get(i).getCity().get(c).getDistrict());
                }
                districtLists.add(districtList);
            }

            cities.add(cityList);
            districts.add(districtLists);
        }

        // In manager mode a "全部" entry is put at index 0 of all three lists, which moves the real
        // provinces to index 1. Picking it gives the label "全部 全部 全部", which reqCustomer treats as
        // no area filter.
        if (isCustomerManager()) {
            provinces.add(0, new RegionsEntity.ArylistBean("全部"));

            ArrayList<RegionsEntity.ArylistBean.CityBean> province = new ArrayList<>();
            province.add(new RegionsEntity.ArylistBean.CityBean("全部"));
            cities.add(0, province);

            ArrayList<ArrayList<RegionsEntity.ArylistBean.CityBean.DistrictBean>> area = new ArrayList<>();
            ArrayList<RegionsEntity.ArylistBean.CityBean.DistrictBean> city = new ArrayList<>();
            city.add(new RegionsEntity.ArylistBean.CityBean.DistrictBean("全部"));
            area.add(city);
            districts.add(0, area);
        }
    }

    /**
     * Shared by both search modes and manager mode. Each adapter is created only once and only for
     * its own mode. The item animator is turned off so full dataset refreshes do not animate.
     */
    private void initRecyclerView() {
        binding.refreshLayout.setVisibility(View.VISIBLE);

        binding.recyclerView.setItemAnimator(null);
        binding.recyclerView.setLayoutManager(new NpaLinearLayoutManager(getActivity()));
        if (citySearchAdapter == null) {
            if (isSearchSuper() || isSearchPeriphery()) {
                citySearchAdapter = new CitySearchAdapter(searchMode.get(), searchResults, this::onSearchItemCall);
                binding.recyclerView.setAdapter(citySearchAdapter);
            }
        }
        if (customerManagerAdapter == null) {
            if (isCustomerManager()) {
                customerManagerAdapter = new CustomerManagerAdapter(getActivity(), customerManagerList);
                binding.recyclerView.setAdapter(customerManagerAdapter);
                customerManagerAdapter.setClick(getCustomerManagerAdapterClick());
            }
        }

        initRefreshLayout();
    }

    private void initRecyclerView2(){
        if (null == keywordAdapter) {
            keywordAdapter = new KeywordAdapter(sameCityPhones, this::copyKeyword);
        }
        // Phones are shown three per row.
        binding.recyclerView2.setLayoutManager(new NpaGridLayoutManager(getActivity(),3));
        binding.recyclerView2.setAdapter(keywordAdapter);
    }

    /**
     * The header and footer drive onRefresh and onLoadMore, which send the request for the active
     * mode.
     */
    private void initRefreshLayout(){
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    /**
     * Tapping a generated number copies it to the clipboard and confirms with a toast.
     */
    private void copyKeyword(View view, String text) {
        CommonUtils.setClipboard(getActivity(), text);
        ToastUtils.showShort(text + "\n成功复制到粘贴板");
    }

    private void setSameCityPhone(View view) {
        displayMode.set(1);
    }

    /**
     * Any mode other than the two searches falls into the customer branch. Only modes that call
     * initRecyclerView attach this listener.
     */
    private void onRefresh(RefreshLayout v) {
        if (isSearchSuper()) {
            pageNumber = 1;
            reqCitySearch(1);
        } else if (isSearchPeriphery()) {
            pageNumber = 1;
            reqLocationSearch(1);
        } else {
            pageNumber = 1;
            reqCustomer(1);
        }
    }

    private void setSameCityKeyword(View view) {
        displayMode.set(2);
    }

    /**
     * The page goes up before the request. If the request fails, its onError lowers it again when
     * above 1, so retrying load-more asks for the same page. For example, 3 becomes 4, the request
     * fails, and it goes back to 3.
     */
    private void onLoadMore(RefreshLayout v) {
        if (isSearchSuper()) {
            ++pageNumber;
            reqCitySearch(pageNumber);
        } else if (isSearchPeriphery()) {
            ++pageNumber;
            reqLocationSearch(pageNumber);
        } else {
            ++pageNumber;
            reqCustomer(pageNumber);
        }
    }

    private void openAreaPicker() {
        showAreaSelectedPop();
    }

    /**
     * Unboxes the select-all view's tag. That tag is set only in setCustomerManagerView, so this
     * is valid only in manager mode after that call.
     */
    private boolean isSelectAll() {
        return (boolean) binding.selectAll.getTag();
    }

    /**
     * Selecting adds the positions of the rows loaded so far. Rows from later pages are added by
     * reqCustomer while the tag stays true.
     */
    private void toggleSelectAll(View view) {
        boolean selected = !isSelectAll();
        Set<Integer> selectSet = customerManagerAdapter.getSelect();

        if (selected) {
            for (int i = 0; i < customerManagerList.size(); i++) {
                selectSet.add(i);
            }
        } else {
            selectSet.clear();
        }

        setImgSelect(selected);
        updateSelectNum();
        customerManagerAdapter.notifyDataSetChanged();
    }

    /**
     * Offers fixed counts, and every count above 100 carries a "(VIP)" label. The label is removed
     * before storing, and the server decides whether the count is allowed.
     */
    private void showCountPicker() {
        CommonUtils.hideKeyboard(binding.searchEdit);
        binding.searchEdit.clearFocus();
        List<String> items = new ArrayList<>();
        items.add("100");
        items.add("200" + "(VIP)");
        items.add("500" + "(VIP)");
        items.add("800" + "(VIP)");
        items.add("1000" + "(VIP)");

        OptionsPickerView pvOptions = new OptionsPickerBuilder(getActivity(), (options1, option2, options3, v) -> onCountPicked(items, options1, option2, options3, v))
                .setSubmitColor(ContextCompat.getColor(getActivity(), R.color.theme_color))
                .setCancelColor(ContextCompat.getColor(getActivity(), R.color.theme_color))
                .setTitleColor(ContextCompat.getColor(getActivity(), R.color.black_color))
                .setTextColorCenter(ContextCompat.getColor(getActivity(), R.color.theme_color))
                .build();
        pvOptions.setPicker(items);

        pvOptions.setTitleText("数量选择");
        pvOptions.show();
    }

    /**
     * For example, "500(VIP)" split on "(" gives "500", while "100" is stored as it is.
     */
    private void onCountPicked(List<String> items, int options1, int option2, int options3, View v) {
        String count = items.get(options1);
        if (count.contains("VIP")) {
            count = count.split("\\(")[0];
        }
        exportCount.set(count);
    }

    /**
     * Three-level picker for city search and manager mode, two-level picker for same-city mode.
     * Periphery mode matches neither branch and opens nothing. Empty lists mean initJsonData has
     * not finished, so a toast asks the user to wait.
     */
    private synchronized void showAreaSelectedPop() {
        CommonUtils.hideKeyboard(binding.searchEdit);
        binding.searchEdit.clearFocus();
        if ("SUPER_CUSTOMERS".equals(searchMode.get()) || "SUPER_CUSTOMERS_MANAGER".equals(searchMode.get())) {
            if (provinces.size() == 0 || cities.size() == 0 || districts.size() == 0) {
                ToastUtils.showShort("正在获取数据...");
                return;
            }
            OptionsPickerView pvOptions = new OptionsPickerBuilder(getActivity(), (options1, option2, options3, v) -> onAreaPicked(options1, option2, options3, v))
                    .setSubmitColor(ContextCompat.getColor(getActivity(), R.color.theme_color))
                    .setCancelColor(ContextCompat.getColor(getActivity(), R.color.theme_color))
                    .setTitleColor(ContextCompat.getColor(getActivity(), R.color.black_color))
                    .setTextColorCenter(ContextCompat.getColor(getActivity(), R.color.theme_color))
                    .setSelectOptions(selectedProvinceIndex, selectedCityIndex, selectedDistrictIndex)
                    .build();
            pvOptions.setPicker(provinces, cities, districts);
            pvOptions.setTitleText("地区选择");
            // Closing the picker in any way clears the area header highlight.
            pvOptions.setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss(Object o) {
                    changeFilterTypeState(1, false);
                    currentFilterIndex = -1;
                }
            });
            pvOptions.show();
            // Highlights the area header while the picker is open. clickFilterDataType sets
            // currentFilterIndex back to -1 right after this returns, so a second tap on the area
            // header reopens the picker.
            changeFilterTypeState(1, true);
            currentFilterIndex = 1;
        } else if (searchMode.get().equals("SUPER_SAME_CITY")) {
            if (provinces.size() == 0 || cities.size() == 0) {
                ToastUtils.showShort("正在获取数据...");
                return;
            }
            OptionsPickerView pvOptions = new OptionsPickerBuilder(getActivity(), (options1, option2, options3, v) -> onCityPicked(options1, option2, options3, v))
                    .setSubmitColor(ContextCompat.getColor(getActivity(), R.color.theme_color))
                    .setCancelColor(ContextCompat.getColor(getActivity(), R.color.theme_color))
                    .setTitleColor(ContextCompat.getColor(getActivity(), R.color.black_color))
                    .setTextColorCenter(ContextCompat.getColor(getActivity(), R.color.theme_color))
                    .setSelectOptions(selectedProvinceIndex, selectedCityIndex)
                    .build();
            pvOptions.setPicker(provinces, cities);
            pvOptions.setTitleText("城市选择");
            pvOptions.show();
        }
    }

    /**
     * Stores the indices, then builds the label from the three lists. For example, indices (2, 0,
     * 1) read provinces[2], cities[2][0] and districts[2][0][1].
     */
    private void onAreaPicked(int options1, int option2, int options3, View v) {
        selectedProvinceIndex = options1;
        selectedCityIndex = option2;
        selectedDistrictIndex = options3;

        String area = provinces.get(options1).getPickerViewText() + " " + cities.get(options1).get(option2).getPickerViewText() + " " + districts.get(options1).get(option2).get(options3).getPickerViewText();
        selectedArea.set(area);

        // Manager mode reloads the customer list with the new area. The search mode only keeps the
        // district code for the next search.
        if (isCustomerManager()) {
            pageNumber = 1;
            reqCustomer(1);
        } else {
            areaCode.set(districts.get(options1).get(option2).get(options3).getCode());
        }
    }

    /**
     * Uses the city's short name rather than its picker text, and leaves the district index
     * unchanged.
     */
    private void onCityPicked(int options1, int option2, int options3, View v) {
        selectedProvinceIndex = options1;
        selectedCityIndex = option2;

        String area = provinces.get(options1).getPickerViewText() + " " + cities.get(options1).get(option2).getShort_name();
        selectedArea.set(area);
    }

    /**
     * Shows the search box's hint as a toast when the box is empty. City search also needs a
     * picked area and periphery search a radius. Each search starts at page 1.
     */
    private void searchKeyword() {
        CommonUtils.hideKeyboard(binding.searchEdit);
        binding.searchEdit.clearFocus();
        if (TextUtils.isEmpty(binding.searchEdit.getText())) {
            ToastUtils.showShort(binding.searchEdit.getHint());
            return;
        }

        if ("SUPER_CUSTOMERS".equals(searchMode.get())) {
            if (TextUtils.isEmpty(selectedArea.get())) {
                ToastUtils.showShort("请选择搜索地区");
                return;
            }
            pageNumber = 1;
            reqCitySearch(1);
        }

        if ("SUPER_PERIPHERY".equals(searchMode.get())) {
            if (searchRadius == null || searchRadius.get() == null || TextUtils.isEmpty(searchRadius.get())) {
                ToastUtils.showShort("请选择搜索范围");
                return;
            }
            pageNumber = 1;
            reqLocationSearch(1);
        }
    }

    private void showVipFilterPopup() {
        int vipLevel = UserManager.getUserVIPLevel();
        // Levels above 1 get the attached filter popup bound to telType. Lower levels get the VIP
        // function tips popup.
        if (vipLevel > 1) {
            new XPopup.Builder(getActivity())
                    .atView(binding.vipFilter)
                    .hasShadowBg(false)
                    .offsetX(AutoSizeUtils.mm2px(getActivity(), 20))
                    .offsetY(AutoSizeUtils.mm2px(getActivity(), -50))
                    .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
                    .asCustom(new CustomAttachPopupVIPFilter(getActivity(), telType))
                    .show();
        } else {
            new XPopup.Builder(getActivity())
                    .asCustom(new CustomAttachPopupVIPFunctionTips(getActivity(), null))
                    .show();
        }
    }

    /**
     * Passes the current location, which may be null, to the location screen. Request code 1 tells
     * this result apart from the profession picker's code 2.
     */
    private void openLocationPicker() {
        Intent intent = new Intent(getActivity(), SelectLocationActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", "选择位置");
        bundle.putSerializable("BDLocationEntity", location.get());
        intent.putExtras(bundle);
        activityRef.get().startActivityForResult(intent, 1);
    }

    /**
     * Checks that the mode has rows, then asks for storage permission and passes the row count to
     * the export limit check with type 1. Manager mode exports only the selected rows.
     */
    private void exportData() {
        switch (searchMode.get()) {
            case "SUPER_CUSTOMERS":
            case "SUPER_PERIPHERY":
                if (searchResults.size() == 0) {
                    ToastUtils.showShort("未发现导出数据");
                    return;
                }
                reqExport(1, searchResults.size());

                break;
            case "SUPER_SAME_CITY":
                if (sameCityPhones.size() == 0) {
                    ToastUtils.showShort("未发现导出数据");
                    return;
                }
                reqExport(1, sameCityPhones.size());
                break;
            case "SUPER_CUSTOMERS_MANAGER":
                if (customerManagerAdapter.getSelect().size() == 0) {
                    ToastUtils.showShort("请选择数据");
                    return;
                }
                reqExport(1, customerManagerAdapter.getSelect().size());
                break;
            default:
                break;
        }
    }

    /**
     * Opens the profession list with request code 2. setProfession is the public entry that takes
     * a picked profession and runs the search.
     */
    private void openProfessionPicker() {
        Bundle bundle = new Bundle();
        bundle.putString("title", "行业分类");
        Intent intent = new Intent(getActivity(), ProfessionActivity.class);
        intent.putExtras(bundle);
        activityRef.get().startActivityForResult(intent, 2);
    }

    /**
     * A quick keyword button only fills the search box and stores the word. The search starts from
     * the search command.
     */
    private void onKeywordClicked(View view) {
        TextView textView = (TextView) view;
        binding.searchEdit.setText(textView.getText());
        selectedKeyword.set(textView.getText().toString());
        binding.searchEdit.clearFocus();
        CommonUtils.hideKeyboard(textView);
    }

    /**
     * Compares view ids, so a view that is none of the four buttons stores an empty radius.
     */
    private void onRadiusClicked(View view) {
        String radius = "";
        if (view.getId() == binding.radius3kmButton.getId()) {
            radius = "3";
        } else if (view.getId() == binding.radius5kmButton.getId()) {
            radius = "5";
        } else if (view.getId() == binding.radius8kmButton.getId()) {
            radius = "8";
        } else if (view.getId() == binding.radius10kmButton.getId()) {
            radius = "10";
        }
        searchRadius.set(radius);
    }

    /**
     * Dials the row's number, then reports status 1 for that row alone, matched by its name.
     */
    private void onSearchItemCall(View view, int pos) {
        CommonUtils.callPhone(searchResults.get(pos).getTelephone());
        reqUpdateDataStatusSearch(1, pos);
    }

    /**
     * Returns quietly when no area has been picked. The label must have three parts, as
     * onAreaPicked writes it, because indices 1 and 2 are read.
     */
    private void reqCitySearch(int page) {
        if (selectedArea.get() == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(UserManager.getUserID()));
        params.put("province", selectedArea.get().split(" ")[0]);
        params.put("city", selectedArea.get().split(" ")[1]);
        params.put("district", selectedArea.get().split(" ")[2]);
        params.put("keyword", binding.searchEdit.getText().toString());
        params.put("code", areaCode.get());
        params.put("type", "city");
        params.put("page", String.valueOf(page));
        params.put("pagesize", "10");
        params.put("tel_type", telType.get().toString());
        ApiRequest.post("/home/citySearch", params, SuperCustomersViewModel.this, ResponseBody.class, new Observer<ResponseBody>() {
            @Override
            public void onComplete() {
                if (null != loadingDialog) {
                    loadingDialog.dismiss();
                }
                if (binding.refreshLayout.isRefreshing()) {
                    binding.refreshLayout.finishRefresh();
                }
                if (binding.refreshLayout.isLoading()) {
                    binding.refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                throwable.printStackTrace();
                ToastUtils.showShort("网络异常");
                // Gives back the page taken by onLoadMore. It then calls onComplete itself to stop
                // the dialog and the refresh or load animation.
                if (pageNumber > 1) pageNumber--;
                onComplete();
            }

            @Override
            public void onSubscribe(Disposable d) {
                if (null != loadingDialog) {
                    loadingDialog.show();
                }
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    BaseEntity baseEntity = CommonUtils.fromJson(responseBody.string(), BaseEntity.class);
                    // Compares the field, not the page argument. A refresh or new search resets
                    // the field before the request, so page 1 replaces the old results.
                    if (pageNumber == 1) {
                        searchResults.clear();
                        citySearchAdapter.notifyDataSetChanged();
                    }
                    if (baseEntity.isOk()) {
                        CitySearchEntity citySearchEntity = CommonUtils.fromJson(CommonUtils.toJson(baseEntity.getResult()), CitySearchEntity.class);
                        totalCount.set(citySearchEntity.getTotal());
                        // An empty page leaves the list unchanged. A total of 0 means nothing
                        // matched, and any other total means paging has reached the end.
                        if (citySearchEntity.getArylist().size() == 0) {
                            if (citySearchEntity.getTotal() == 0) {
                                ToastUtils.showShort("未搜索到数据");
                            } else {
                                ToastUtils.showShort("这是我的底线了");
                            }
                            return;
                        }
                        searchResults.addAll(citySearchEntity.getArylist());
                        citySearchAdapter.notifyDataSetChanged();
                    } else {
                        if (baseEntity.getCode() == 402) {
                            new XPopup.Builder(SuperCustomersViewModel.this.getActivity())
                                    .asCustom(new CustomAttachPopupVIPOpenTips(SuperCustomersViewModel.this.getActivity(), baseEntity.getMessage()))
                                    .show();
                        } else {
                            ToastUtils.showShort(baseEntity.getMessage());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * location must already be set, because every field is read from it without a check. "lctname"
     * joins town and street with no separator.
     */
    private void reqLocationSearch(int page) {
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(UserManager.getUserID()));
        params.put("province", location.get().getProvince());
        params.put("city", location.get().getCity());
        params.put("district", location.get().getDistrict());
        params.put("keyword", binding.searchEdit.getText().toString());
        params.put("code", location.get().getAdcode());
        params.put("type", "location");
        params.put("lat", location.get().getLatitude());
        params.put("lng", location.get().getLongitude());
        params.put("km", searchRadius.get());
        params.put("lctname", location.get().getTown() + location.get().getStreet());
        params.put("page", String.valueOf(page));
        params.put("pagesize", "10");
        params.put("tel_type", telType.get().toString());
        ApiRequest.post("/home/locationSearch", params, SuperCustomersViewModel.this, ResponseBody.class, new Observer<ResponseBody>() {
            @Override
            public void onComplete() {
                if (null != loadingDialog) {
                    loadingDialog.dismiss();
                }
                if (binding.refreshLayout.isRefreshing()) {
                    binding.refreshLayout.finishRefresh();
                }
                if (binding.refreshLayout.isLoading()) {
                    binding.refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                throwable.printStackTrace();
                ToastUtils.showShort("网络异常");
                if (pageNumber > 1) pageNumber--;
                onComplete();
            }

            @Override
            public void onSubscribe(Disposable d) {
                if (null != loadingDialog) {
                    loadingDialog.show();
                }
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    BaseEntity baseEntity = CommonUtils.fromJson(responseBody.string(), BaseEntity.class);
                    // Same replace-or-append rule and same empty-page messages as the city search.
                    if (pageNumber == 1) {
                        searchResults.clear();
                        citySearchAdapter.notifyDataSetChanged();
                    }
                    if (baseEntity.isOk()) {
                        CitySearchEntity citySearchEntity = CommonUtils.fromJson(CommonUtils.toJson(baseEntity.getResult()), CitySearchEntity.class);
                        totalCount.set(citySearchEntity.getTotal());
                        if (citySearchEntity.getArylist().size() == 0) {
                            ToastUtils.showShort(citySearchEntity.getTotal() == 0 ? "未搜索到数据" : "这是我的底线了");
                            return;
                        }
                        searchResults.addAll(citySearchEntity.getArylist());
                        citySearchAdapter.notifyDataSetChanged();
                    } else {
                        if (baseEntity.getCode() == 402) {
                            new XPopup.Builder(SuperCustomersViewModel.this.getActivity())
                                    .asCustom(new CustomAttachPopupVIPOpenTips(SuperCustomersViewModel.this.getActivity(), baseEntity.getMessage()))
                                    .show();
                        } else {
                            ToastUtils.showShort(baseEntity.getMessage());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Columns for both search modes and manager mode.
     */
    public static String[] recordHeaders = {"编号", "名字", "地址", "电话"};

    /**
     * Same-city rows have no name or address, so these columns hold the picked province and city
     * next to each number.
     */
    public static String[] sameCityRecordHeaders = {"编号", "省份", "城市", "电话"};


    /**
     * exportFilePath is read later by the share step. recordRows is rebuilt on every export.
     */
    public String exportFilePath;
    public File recordDir;
    public ArrayList<ArrayList<String>> recordRows;


    /**
     * Creates the Record directory in the app cache, starts a workbook with the header row for the
     * mode, and writes the rows. The writer calls onShareResult when it finishes. The title is the
     * app name, so every export uses the same path.
     */
    public void exportExcel(String excelTitle) {
        recordDir = new File(CommonUtils.getAppCacheDirPath(getActivity()) + "/" + "Record");
        CommonUtils.makeDir(recordDir);

        if (isSearchSuper() || isSearchPeriphery() || isCustomerManager()) {
            ExcelUtils.initExcel(recordDir.toString() + "/" + excelTitle + ".xls", recordHeaders, excelTitle);
        } else if ("SUPER_SAME_CITY".equals(searchMode.get())) {
            ExcelUtils.initExcel(recordDir.toString() + "/" + excelTitle + ".xls", sameCityRecordHeaders, excelTitle);
        }

        exportFilePath = CommonUtils.getAppCacheDirPath(getActivity()) + "/" + "Record" + "/" + excelTitle + ".xls";
        ExcelUtils.writeObjListToExcel(getRecordData(), exportFilePath, getActivity(), this::onShareResult);
    }

    /**
     * Rows are numbered from 1. The search modes take every result, manager mode only the selected
     * rows, and same-city mode every number together with the picked province and city.
     */
    private ArrayList<ArrayList<String>> getRecordData() {
        recordRows = new ArrayList<>();
        if (isSearchSuper() || isSearchPeriphery()) {
            for (int i = 0; i < searchResults.size(); i++) {
                CitySearchEntity.ArylistBean info = searchResults.get(i);
                ArrayList<String> beanList = new ArrayList<>();
                int index = i + 1;
                beanList.add(String.valueOf(index));
                beanList.add(info.getName());
                beanList.add(info.getAddress());
                beanList.add(info.getTelephone());
                recordRows.add(beanList);
            }
        } else if (isCustomerManager()) {
            Set<Integer> select = customerManagerAdapter.getSelect();
            int index = 0;
            // Rows are numbered in the selection set's iteration order. For example, a selection
            // of {4, 7} yields rows 1 and 2 holding list rows 4 and 7.
            for (Integer pos : select) {
                CustomerManagerInfo info = customerManagerList.get(pos);
                ArrayList<String> beanList = new ArrayList<>();
                index = index + 1;
                beanList.add(String.valueOf(index));
                beanList.add(info.getStoreName());
                beanList.add(info.getStoreAddress());
                beanList.add(info.getTelephone());
                recordRows.add(beanList);
            }
        } else if ("SUPER_SAME_CITY".equals(searchMode.get())) {
            for (int i = 0; i < sameCityPhones.size(); i++) {
                String info = sameCityPhones.get(i);
                ArrayList<String> beanList = new ArrayList<>();
                int index = i + 1;
                beanList.add(String.valueOf(index));
                // Relies on selectedArea holding at least "province city", which onCityPicked
                // provides.
                beanList.add(selectedArea.get().split(" ")[0]);
                beanList.add(selectedArea.get().split(" ")[1]);
                beanList.add(info);
                recordRows.add(beanList);
            }
        }
        return recordRows;
    }

    /**
     * 调起分享
     */
    private void onShareResult(boolean result) {
        // Dismisses the dialog that reqExportLimit reopened for the export. On success it shares
        // the file and reports status 2: by selected ids in manager mode, or by all result names
        // in the search modes. Same-city exports report no status.
        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }

        if (result) {
            shareWeChat();

            if (isCustomerManager()) {
                String ids = getCustomerManagerSelectIds();
                reqUpdateDataStatus(ids, 2);
                customerManagerAdapter.updateStatus(2);
            } else if (isSearchPeriphery() || isSearchSuper()) {
                reqUpdateDataStatusSearch(2, -1);
            }

        } else {
            ToastUtils.showShort("导出失败");
        }
    }

    private void shareWeChat() {
        // Shares the workbook as a content URI made by FileUtil from exportFilePath, sent to a
        // fixed external component through the system share call.
        Share2 shareUtils = new Share2.Builder(getActivity())
                .setContentType("*/*")
                .setShareFileUri(FileUtil.getFileUri(getActivity(), "*/*", new File(exportFilePath)))
                .setShareToComponent("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI")
                .build();
        shareUtils.shareBySystem();
    }

    /**
     * 添加到通讯录
     */
    private void addCustomerManagerToContact(Integer pos, Activity activity) {
        // Contact names are the fixed "cjyq_" prefix followed by the store name, and the stored
        // phone is used as it is.
        CustomerManagerInfo customerManagerInfo = customerManagerList.get(pos);
        ContactsEntity contact = new ContactsEntity();
        contact.setName("cjyq_" + customerManagerInfo.getStoreName());
        contact.setPhone(customerManagerInfo.getTelephone());
        ContactsUtils.addContacts(activity, contact);
    }

    /**
     * Sends the selected ids as a comma list and reloads from page 1 on success. The reload also
     * clears the selection.
     */
    public void reqClearCustomerManagerRecord(String ids) {
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(UserManager.getUserID()));
        params.put("customer_ids", ids);
        ApiRequest.post("/home/clearData", params, SuperCustomersViewModel.this, BaseEntity.class, new BaseResponseCallback<BaseEntity>(getActivity(), "清除数据") {
            @Override
            public void onNext(BaseEntity response) {
                ToastUtils.showShort("清除成功");
                pageNumber = 1;
                reqCustomer(1);
            }
        });
    }

    /**
     * Requires at least one selected row and asks for confirmation. The ids are read when the user
     * confirms, not when the dialog opens.
     */
    private void confirmClearRecords() {
        if (customerManagerAdapter.getSelect().size() == 0) {
            ToastUtils.showShort("请选择要清除的数据");
            return;
        }

        new MessageDialog(getActivity()).setView(R.layout.dialog_message)
                .setContent("是否确定清除选中数据？")
                .addClickListener(new MessageDialog.ConfirmListener() {
                    @Override
                    public void onSure() {
                        String ids = getCustomerManagerSelectIds();
                        reqClearCustomerManagerRecord(ids);
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .show();
    }

    /**
     * Callback given to CustomerManagerAdapter. Type 0 follows a selection change, type 1 dials
     * and reports status 1, and type 3 adds one row to contacts. It returns null as the Unit the
     * Kotlin Function2 expects.
     */
    private Unit onCustomerManagerAction(Integer pos, Integer type) {
        switch (type) {
            case 0:
                // The select-all state is on exactly when the selection covers every loaded row.
                // For example, 10 selected out of 10 loaded turns it on.
                setImgSelect(customerManagerAdapter.getSelect().size() == customerManagerList.size());
                updateSelectNum();
                break;
            case 1:
                CustomerManagerInfo customerManagerInfo = customerManagerList.get(pos);
                CommonUtils.callPhone(customerManagerInfo.getTelephone());

                // Rows without an id are dialled but are neither reported nor marked, since the
                // status request needs the id.
                if (null != customerManagerInfo.getId()) {
                    reqUpdateDataStatus(customerManagerInfo.getId().toString(), 1);
                    customerManagerInfo.update(1, true);
                    customerManagerAdapter.notifyItemChanged(pos);
                }

                break;
            case 3:
                // Adding a single row still goes through the contacts permission and the export
                // limit check, with a count of 1 and the row position.
                RxPermissions rxPermissions = new RxPermissions(activityRef.get());
                rxPermissions.request(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
                        .subscribe(granted -> onContactsPermissionResult(pos, granted));
                break;
        }
        return null;
    }

    /**
     * Passes pos on, so after the limit check only this row is added instead of the whole
     * selection.
     */
    private void onContactsPermissionResult(Integer pos, Boolean granted) throws Exception {
        if (granted) {
            reqExportLimit(2, 1, pos);
        } else {
            ToastUtils.showShort(R.string.common_contacts_permission);
        }
    }

    /**
     * Lets the view model's action handler be passed where CustomerManagerAdapter expects a Kotlin
     * Function2 returning Unit.
     */
    private Function2<Integer, Integer, Unit> getCustomerManagerAdapterClick() {
        return this::onCustomerManagerAction;
    }

    /**
     * Called on the UI thread from the contacts thread. It reuses the shared dialog with the
     * contacts title, and does nothing after onDestroy has nulled it.
     */
    private void showAddingDialog() {
        if (null != loadingDialog) {
            loadingDialog
                    .setTitle("正在添加通讯录...")
                    .show();
        }
    }

    private void dismissLoading() {
        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Contacts are written on a background thread. Dialog and adapter updates are posted to the UI
     * thread. A pos of -1 means every selected row, and any other value means that single row.
     */
    private void exportCustomerManagerToContact(Activity activity, int pos) {
        ThreadUtils.executeThread("ContactsThread", () -> {
            activity.runOnUiThread(this::showAddingDialog);
            // For the whole selection, status 3 is reported and the adapter is updated before the
            // contacts are written.
            if (pos == -1) {
                String ids = getCustomerManagerSelectIds();
                reqUpdateDataStatus(ids, 3);
                runOnUiThread(this::markStatusExported);
                for (Integer i : customerManagerAdapter.getSelect()) {
                    addCustomerManagerToContact(i, activity);
                }
            } else {
                // A single row is written first, then reported and marked only if it has an id.
                addCustomerManagerToContact(pos, activity);
                Integer id = customerManagerList.get(pos).getId();
                if (id != null) {
                    reqUpdateDataStatus(id.toString(), 3);
                    customerManagerList.get(pos).update(3, true);
                    runOnUiThread(() -> refreshItem(pos));
                }
            }
            // Posted after the loop, so the dialog closes only once every contact has been
            // written.
            activity.runOnUiThread(this::dismissLoading);
            ToastUtils.showShort("添加通讯录成功");
        });
    }

    /**
     * Marks the selected rows' status through the adapter, posted from the contacts thread.
     */
    private void markStatusExported() {
        customerManagerAdapter.updateStatus(3);
    }

    private void refreshItem(int pos) {
        customerManagerAdapter.notifyItemChanged(pos);
    }

    /**
     * Builds the query from the area label, the keyword, the type and the four status flags, 10
     * rows per page. The result replaces or extends customerManagerList depending on pageNumber.
     */
    private void reqCustomer(int page) {
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(UserManager.getUserID()));
        // A null label or the all-"全部" label becomes "", which also clears the label shown on
        // screen.
        if (selectedArea.get() == null || "全部 全部 全部".equals(selectedArea.get())) {
            selectedArea.set("");
        }
        // "".split(" ") returns one empty element, so province, city and area are all sent empty.
        // "P C D" sends P, C and D.
        String[] split = selectedArea.get().split(" ");
        params.put("province", split.length > 0 ? split[0] : "");
        params.put("city", split.length > 1 ? split[1] : "");
        params.put("area", split.length > 2 ? split[2] : "");
        params.put("keyword", keyword);
        params.put("type", String.valueOf(customerType));
        params.put("page", String.valueOf(page));
        params.put("pagesize", "10");
        params.put("tel_type", telStatusFilter.get() ? "1" : "0");
        params.put("call_status", callStatusFilter.get() ? "1" : "0");
        params.put("excel_status", excelStatusFilter.get() ? "1" : "0");
        params.put("export_excel_status", exportStatusFilter.get() ? "1" : "0");

        ApiRequest.post("/home/customer", params, SuperCustomersViewModel.this, ResponseBody.class, new Observer<ResponseBody>() {
            @Override
            public void onComplete() {
                if (null != loadingDialog) {
                    loadingDialog.dismiss();
                }
                if (binding.refreshLayout.isRefreshing()) {
                    binding.refreshLayout.finishRefresh();
                }
                if (binding.refreshLayout.isLoading()) {
                    binding.refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                throwable.printStackTrace();
                ToastUtils.showShort("网络异常");
                if (pageNumber > 1) pageNumber--;
                onComplete();
            }

            @Override
            public void onSubscribe(Disposable d) {
                if (null != loadingDialog) {
                    loadingDialog.show();
                }
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    BaseEntity baseEntity = CommonUtils.fromJson(responseBody.string(), BaseEntity.class);
                    // The selection holds positions, so it is cleared together with the list on
                    // page 1.
                    if (pageNumber == 1) {
                        customerManagerList.clear();
                        customerManagerAdapter.getSelect().clear();
                        customerManagerAdapter.notifyDataSetChanged();
                    }
                    if (baseEntity.isOk()) {
                        CustomerManagerListInfo customerManagerListInfo = CommonUtils.fromJson(CommonUtils.toJson(baseEntity.getResult()), CustomerManagerListInfo.class);
                        totalCount.set(customerManagerListInfo.getTotal());

                        List<CustomerManagerInfo> list = customerManagerListInfo.getArylist();
                        // A missing total counts as 0, so an empty first page reports that nothing
                        // was found.
                        int total = customerManagerListInfo.getTotal() == null ? 0 : customerManagerListInfo.getTotal();
                        if (list == null) {
                            list = new ArrayList<>();
                        }

                        if (list.size() == 0) {
                            if (total == 0) {
                                ToastUtils.showShort("未搜索到数据");
                            } else {
                                ToastUtils.showShort("这是我的底线了");
                            }
                        }

                        // While select-all is on, the positions of newly added rows join the
                        // selection. For example, 10 loaded rows plus a page of 10 adds positions
                        // 10 to 19.
                        int previousSize = customerManagerList.size();
                        customerManagerList.addAll(list);
                        if (isSelectAll()) {
                            Set<Integer> select = customerManagerAdapter.getSelect();
                            for (int i = previousSize; i < customerManagerList.size(); i++) {
                                select.add(i);
                            }
                        }
                        customerManagerAdapter.notifyDataSetChanged();
                        updateSelectNum();
                    } else {
                        if (baseEntity.getCode() == 402) {
                            new XPopup.Builder(SuperCustomersViewModel.this.getActivity())
                                    .asCustom(new CustomAttachPopupVIPOpenTips(SuperCustomersViewModel.this.getActivity(), baseEntity.getMessage()))
                                    .show();
                        } else {
                            ToastUtils.showShort(baseEntity.getMessage());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fetches the keyword list. When showLoading is true, it shows the singleton LoadingDialog
     * rather than the shared field, and if keywords arrived it reopens the keyword header. Since
     * the list is now non-empty, that second call shows the panel instead of fetching again.
     */
    private void reqCustomerKey(boolean showLoading) {
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(UserManager.getUserID()));
        ApiRequest.post("/home/getKeywords", params, SuperCustomersViewModel.this, CustomerKeyInfo.class, new Observer<CustomerKeyInfo>() {
            @Override
            public void onComplete() {
                end();
            }

            @Override
            public void onError(Throwable throwable) {
                end();
                ToastUtils.showShort("获取关键字失败：" + throwable.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                if (showLoading) {
                    LoadingDialog.getInstance(SuperCustomersViewModel.this.getActivity()).show();
                }
            }

            @Override
            public void onNext(CustomerKeyInfo response) {
                if (response.getList() != null) {
                    keywordList.clear();
                    keywordList.addAll(response.getList());
                }
                // With an empty response, no panel opens and the keyword header stays
                // unhighlighted.
                if (showLoading && keywordList.size() > 0) {
                    clickFilterDataType(2);
                }
            }

            private void end() {
                if (showLoading) {
                    LoadingDialog.getInstance(SuperCustomersViewModel.this.getActivity()).dismiss();
                }
            }
        });
    }

    /**
     * Indices 0 to 2 map to the three header arrows. Any other index returns null, which would
     * make changeFilterTypeState throw, so callers pass only 0 to 2.
     */
    private ImageView getFilterTypeImg(int index) {
        switch (index) {
            case 0:
                return binding.imageView1;
            case 1:
                return binding.imageView2;
            case 2:
                return binding.imageView3;
            default:
                return null;
        }
    }

    private TextView getFilterTypeView(int index) {
        switch (index) {
            case 0:
                return binding.allDataButton;
            case 1:
                return binding.areaDataButton;
            case 2:
                return binding.keywordDataButton;
            default:
                return null;
        }
    }

    /**
     * Highlights a header (theme color and up arrow) or resets it (black and down arrow).
     */
    private void changeFilterTypeState(int index, boolean checked) {
        getFilterTypeView(index).setTextColor(checked ? selectedColor : normalColor);
        getFilterTypeImg(index).setImageResource(checked ? R.mipmap.ic_content_arrow_up : R.mipmap.ic_content_arrow);
    }

    /**
     * Flips one status filter and reloads from page 1. For example, the tel filter going from true
     * to false makes the next request send tel_type "0".
     */
    private void clickFilter(int index) {
        ObservableField<Boolean> flag = filterFlags.get(index);
        flag.set(!flag.get());
        pageNumber = 1;
        reqCustomer(1);
    }

    /**
     * The three header commands open panels of type 0, 1 and 2. The four status commands below
     * flip filterFlags 0 to 3.
     */
    private void onAllFilter() {
        clickFilterDataType(0);
    }

    private void onAreaFilter() {
        clickFilterDataType(1);
    }

    private void onKeywordFilter() {
        clickFilterDataType(2);
    }

    private void onTelFilter() {
        clickFilter(0);
    }

    private void onCallFilter() {
        clickFilter(1);
    }

    private void onExcelFilter() {
        clickFilter(2);
    }

    private void onExportFilter() {
        clickFilter(3);
    }

    private void clickFilterDataType(int type) {
        // A second tap on the open header closes its panel.
        if (currentFilterIndex == type) {
            changeFilterTypeState(currentFilterIndex, false);
            currentFilterIndex = -1;
            binding.filterMask.setVisibility(View.GONE);
            return;
        }

        // Switching headers clears the highlight of the one that was open.
        if (currentFilterIndex != -1) {
            changeFilterTypeState(currentFilterIndex, false);
        }

        // The area header opens the region picker instead of the list panel.
        if (type == 1) {
            binding.filterMask.setVisibility(View.GONE);
            showAreaSelectedPop();
            currentFilterIndex = -1;
        } else {
            // Keywords are fetched on first use. reqCustomerKey(true) calls back here with type 2
            // once the list is filled.
            if (type == 2 && keywordList.size() == 0) {
                reqCustomerKey(true);
            } else {
                changeFilterTypeState(type, true);
                currentFilterIndex = type;
                binding.filterMask.setVisibility(View.VISIBLE);
                showFilterData(type);
            }
        }
    }

    /**
     * Creates the panel on first use, refills its items for the given type and passes the type to
     * the adapter. The type comes back with each item click.
     */
    private void showFilterData(int type) {
        if (filterAdapter == null) {
            initDataFilter();
        }
        filterItems.clear();
        filterAdapter.setType(type);
        // Type 0 puts "全部" before the titles, which shifts positions by one, as
        // onFilterItemSelected expects.
        if (type == 0) {
            filterItems.add("全部");
            filterItems.addAll(filterTitles);
        } else {
            filterItems.addAll(keywordList);
        }
        filterAdapter.notifyDataSetChanged();
    }

    private void updateSelectNum() {
        // The count row stays hidden until a response has set totalCount.
        if (totalCount.get() == null) {
            binding.selectNumLayout.setVisibility(View.GONE);
        } else {
            binding.selectNumLayout.setVisibility(View.VISIBLE);
            int select = customerManagerAdapter.getSelect().size();
            // Writes the total and the selected count into textView17, with both numbers in the
            // theme color. create() applies the text to that view.
            SpanUtils builder = SpanUtils.with(binding.textView17)
                    .append("共采集").append(totalCount.get().toString()).setForegroundColor(selectedColor)
                    .append("条，选中").append(String.valueOf(select)).setForegroundColor(selectedColor)
                    .append("条");

            builder.create();
        }
    }

    /**
     * Fills the search box with the picked profession and runs the same validation and search as
     * the search button.
     */
    public void setProfession(String profession) {
        binding.searchEdit.setText(profession);
        searchCommand.execute();
    }

    /**
     * Appends to the titles, so calling it twice repeats them. It must run before the type panel
     * opens.
     */
    public void setTitleList(String[] titles) {
        filterTitles.addAll(Arrays.asList(titles));
    }

    /**
     * Asks for storage permission. Only a granted result goes on to the export limit check.
     */
    private void reqExport(final int type, final int count) {
        RxPermissions rxPermissions = new RxPermissions(activityRef.get());
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> onStoragePermissionResult(type, count, granted));
    }

    private void onStoragePermissionResult(int type, int count, Boolean granted) throws Exception {
        if (granted) {
            reqExportLimit(type, count);
        } else {
            ToastUtils.showShort(R.string.common_save_permission);
        }
    }

    /**
     * Uses pos -1, which means the whole mode selection rather than a single manager row.
     */
    private void reqExportLimit(int type, int count) {
        reqExportLimit(type, count, -1);
    }

    /**
     * 检查是否受限制
     *
     * @param type  1 表格导出  2 通讯录导出
     * @param count 导出数量
     */
    private void reqExportLimit(int type, int count, int pos) {
        // The activity and mode are read now, so the callback and the contacts threads use the
        // values from the time of the call.
        Activity activity = getActivity();
        String mode = searchMode.get();

        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(UserManager.getUserID()));
        params.put("type", String.valueOf(type));
        params.put("num", String.valueOf(count));

        // The server decides whether count rows of this type may be exported. Only a successful
        // answer starts the export (type 1) or the contacts write (type 2).
        Observer<ResponseBody> observer = new Observer<ResponseBody>() {
            @Override
            public void onComplete() {
                if (null != loadingDialog) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                throwable.printStackTrace();
                ToastUtils.showShort("网络异常");
                if (null != loadingDialog) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                if (null != loadingDialog) {
                    loadingDialog.show();
                }
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // Dismissed before parsing so the export or contacts step can show the dialog
                    // again with its own title.
                    if (null != loadingDialog) {
                        loadingDialog.dismiss();
                    }
                    BaseEntity baseEntity = CommonUtils.fromJson(responseBody.string(), BaseEntity.class);
                    if (baseEntity.isOk()) {
                        // The dialog is shown again for the spreadsheet write, and onShareResult
                        // dismisses it.
                        if (type == 1) {
                            if (null != loadingDialog) {
                                loadingDialog.show();
                            }
                            exportExcel(getString(R.string.app_name));
                        } else if (type == 2) {
                            switch (mode) {
                                case "SUPER_CUSTOMERS":
                                case "SUPER_PERIPHERY":
                                    // Writes every search result as a contact on a background
                                    // thread, then reports status 3 for all result names.
                                    ThreadUtils.executeThread("ContactsThread", () -> {
                                        activity.runOnUiThread(SuperCustomersViewModel.this::showSearchDialog);
                                        for (CitySearchEntity.ArylistBean info : searchResults) {
                                            ContactsEntity contact = new ContactsEntity();
                                            contact.setName("cjyq_" + info.getName());
                                            contact.setPhone(info.getTelephone());
                                            ContactsUtils.addContacts(activity, contact);
                                        }
                                        reqUpdateDataStatusSearch(3, -1);
                                        activity.runOnUiThread(SuperCustomersViewModel.this::dismissSearchDialog);
                                        ToastUtils.showShort("添加通讯录成功");
                                    });
                                    break;
                                case "SUPER_SAME_CITY":
                                    // Uses each generated number as both the contact name suffix
                                    // and the phone, and reports no status.
                                    ThreadUtils.executeThread("ContactsThread", () -> {
                                        activity.runOnUiThread(SuperCustomersViewModel.this::showSameCityDialog);
                                        for (String phone : sameCityPhones) {
                                            ContactsEntity contact = new ContactsEntity();
                                            contact.setName("cjyq_" + phone);
                                            contact.setPhone(phone);
                                            ContactsUtils.addContacts(activity, contact);
                                        }
                                        activity.runOnUiThread(SuperCustomersViewModel.this::dismissSameCityDialog);
                                        ToastUtils.showShort("添加通讯录成功");
                                    });
                                    break;
                                // pos is -1 for the whole selection or a row position from the
                                // single-row action.
                                case "SUPER_CUSTOMERS_MANAGER":
                                    exportCustomerManagerToContact(activity, pos);
                                    break;
                            }
                        }
                    } else {
                        if (baseEntity.getCode() == 402) {
                            new XPopup.Builder(SuperCustomersViewModel.this.getActivity())
                                    .asCustom(new CustomAttachPopupVIPOpenTips(SuperCustomersViewModel.this.getActivity(), baseEntity.getMessage()))
                                    .show();
                        } else {
                            ToastUtils.showShort(baseEntity.getMessage());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        ApiRequest.post("/system/exportLimit", params, SuperCustomersViewModel.this, ResponseBody.class, observer);
    }

    /**
     * This and the show/dismiss pairs below behave the same. Each checks for the nulled dialog,
     * because it is posted from a contacts thread that may finish after onDestroy.
     */
    private void showSameCityDialog() {
        if (null != loadingDialog) {
            loadingDialog
                    .setTitle("正在添加通讯录...")
                    .show();
        }
    }

    private void dismissSameCityDialog() {
        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }
    }

    private void showSearchDialog() {
        if (null != loadingDialog) {
            loadingDialog
                    .setTitle("正在添加通讯录...")
                    .show();
        }
    }

    private void dismissSearchDialog() {
        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Joins the ids of the selected rows with commas, in the set's iteration order. For example,
     * rows with ids 15 and 42 give "15,42", and an empty selection gives "".
     */
    private String getCustomerManagerSelectIds() {
        StringBuilder builder = new StringBuilder();
        for (Integer i : customerManagerAdapter.getSelect()) {
            builder.append(customerManagerList.get(i).getId());
            builder.append(",");
        }
        String idStr = builder.toString();
        // Removes the trailing comma left by the loop.
        if (idStr.length() > 0) {
            idStr = idStr.substring(0, idStr.length() - 1);
        }
        return idStr;
    }

    /**
     * Reports a status change for manager rows by id, with the text fields sent empty. Type 1
     * follows a call, 2 a spreadsheet export and 3 an add to contacts. The response is ignored.
     */
    public void reqUpdateDataStatus(String ids, int type) {
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(UserManager.getUserID()));
        params.put("customer_ids", ids);
        params.put("type", String.valueOf(type));
        params.put("model_type", "0");
        params.put("name", "");
        params.put("keyword", "");
        params.put("province", "");
        params.put("city", "");
        params.put("area", "");

        ApiRequest.post("/home/updateStatus", params, SuperCustomersViewModel.this, ResponseBody.class, new EmptyObserver<ResponseBody>() {
        });
    }

    /**
     * Search rows have no ids here, so they are identified by name. A pos of -1 joins every
     * result's name with commas, and any other value uses that one row's name.
     */
    public void reqUpdateDataStatusSearch(int type, int pos) {
        Map<String, String> params = new HashMap<>();

        String name;
        if (pos == -1) {
            StringBuilder builder = new StringBuilder();
            for (CitySearchEntity.ArylistBean bean : searchResults) {
                builder.append(bean.getName());
                builder.append(",");
            }
            String result = builder.toString();
            if (0 != result.length()) {
                result = result.substring(0, result.length() - 1);
            }
            name = result;
        } else {
            name = searchResults.get(pos).getName();
        }
        String keyword = binding.searchEdit.getText().toString();

        params.put("id", String.valueOf(UserManager.getUserID()));
        params.put("type", String.valueOf(type));
        params.put("customer_ids", "");
        // Sends model_type "1" for city search and "2" for the other search mode, while manager
        // updates send "0".
        params.put("model_type", isSearchSuper() ? "1" : "2");
        params.put("name", name);
        params.put("keyword", keyword);

        // City search takes the area from the three-part label. Periphery search takes it from the
        // picked location.
        if (isSearchSuper()) {
            params.put("province", selectedArea.get().split(" ")[0]);
            params.put("city", selectedArea.get().split(" ")[1]);
            params.put("area", selectedArea.get().split(" ")[2]);
        } else {
            params.put("province", location.get().getProvince());
            params.put("city", location.get().getCity());
            params.put("area", location.get().getDistrict());
        }


        ApiRequest.post("/home/updateStatus", params, SuperCustomersViewModel.this, ResponseBody.class, new EmptyObserver<ResponseBody>() {
        });
    }

    /**
     * Renders search results with item_contacts. It is given the view model's searchResults list,
     * so notifying the adapter after the view model changes that list is enough to show the
     * change.
     */
    public class CitySearchAdapter extends RecyclerView.Adapter<CitySearchAdapter.ViewHolder> {
        public ObservableField<String> mode;
        public List<CitySearchEntity.ArylistBean> items;
        public OnItemCallListener listener;

        /**
         * The mode is stored once and bound into every row as the "type" variable.
         */
        public CitySearchAdapter(String mode, List<CitySearchEntity.ArylistBean> items, OnItemCallListener listener) {
            this.mode = new ObservableField<>();
            this.items = items;
            this.listener = listener;
            this.mode.set(mode);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Binds the row's entity and mode, then attaches the call button listener.
         */
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.bind(items.get(position));
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
            View view = LayoutInflater.from(group.getContext()).inflate(R.layout.item_contacts, group, false);
            return new ViewHolder(view);
        }

        /**
         * Binds an already inflated item view. The data binding class comes from
         * DataBindingUtil.bind.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            public CitySearchBindingBase binding;

            public ViewHolder(View view) {
                super(view);
                binding = DataBindingUtil.bind(view);
            }

            /**
             * Reads the adapter position when clicked, so the reported row matches the current
             * list even after items were added.
             */
            private void onCallClicked(View view) {
                OnItemCallListener itemListener = CitySearchAdapter.this.listener;
                if (itemListener != null) {
                    itemListener.onClicked(binding.getRoot(), getAdapterPosition());
                }
            }

            public void bind(CitySearchEntity.ArylistBean bean) {
                binding.setVariable(BR.obj, bean);
                binding.setVariable(BR.type, CitySearchAdapter.this.mode.get());
                binding.executePendingBindings();
                // The listener is set again on every bind, so a recycled view always reports its
                // current row.
                binding.getRoot().findViewById(R.id.call_phone).setOnClickListener(this::onCallClicked);
            }
        }
    }

    /**
     * Receives the row root view and its position when a row's call button is tapped.
     */
    public interface OnItemCallListener {
        void onClicked(View view, int position);
    }

    /**
     * Renders the generated phone numbers with item_city_contacts, over the same sameCityPhones
     * list the view model fills.
     */
    public class KeywordAdapter extends RecyclerView.Adapter<KeywordAdapter.ViewHolder> {
        public ObservableList<String> items;
        public OnKeywordClickListener listener;

        public KeywordAdapter(ObservableList<String> items, OnKeywordClickListener listener) {
            this.items = items;
            this.listener = listener;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Uses the holder's adapter position to pick the text and the row color.
            holder.bind(holder.getAdapterPosition(), items.get(holder.getAdapterPosition()), listener);
        }

        /**
         * Inflates through data binding and passes the binding to the holder, because the holder's
         * constructor does not create one.
         */
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
            ItemKeywordBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(group.getContext()), R.layout.item_city_contacts, group, false);
            ViewHolder holder = new ViewHolder(itemBinding.getRoot());
            holder.setBinding(itemBinding);
            return holder;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public ItemKeywordBinding binding;

            public ViewHolder(View view) {
                super(view);
            }

            private void onItemClicked(OnKeywordClickListener itemListener, String text, View view) {
                if (itemListener != null) {
                    itemListener.onClicked(binding.getRoot(), text);
                }
            }

            /**
             * Even rows use item_bg_even and odd rows item_bg_odd, which gives alternating stripes
             * across the three-column grid.
             */
            public void bind(int position, String text, OnKeywordClickListener itemListener) {
                // alternate row backgrounds
                if (position % 2 == 0) {
                    binding.itemLayout.setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.item_bg_even));
                } else {
                    binding.itemLayout.setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.item_bg_odd));
                }
                binding.keywordText.setText(text);
                binding.executePendingBindings();
                // The click passes this row's text to the listener.
                binding.getRoot().setOnClickListener(view -> onItemClicked(itemListener, text, view));
            }

            /**
             * Must be called before bind, because bind uses binding without a null check.
             */
            public void setBinding(ItemKeywordBinding itemBinding) {
                binding = itemBinding;
            }
        }
    }

    /**
     * Receives the clicked row's root view and its text. The view model uses it to copy the
     * number.
     */
    public interface OnKeywordClickListener {
        void onClicked(View view, String text);
    }

}
