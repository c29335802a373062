package com.fendato.superengine.ui.my;

import android.app.Application;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.RecyclerView;

import com.fendato.superengine.R;
import com.fendato.superengine.entity.MyIndexEntity;
import com.fendato.superengine.entity.PayOrderEntity;
import com.fendato.superengine.entity.ProvinceEntity;
import com.fendato.superengine.entity.VIPPackageEntity;
import com.fendato.superengine.ui.base.CommonViewModel;
import com.fendato.superengine.ui.common.WebViewActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableList;
import unnamed.VipBindingBase;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import unnamed.LoadingDialog;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import com.blankj.utilcode.util.ToastUtils;
import unnamed.SelectRangeDialog;
import unnamed.PackageItemBindingBase;
import unnamed.UserManager;
import io.reactivex.Observer;
import unnamed.ApiRequest;
import io.reactivex.disposables.Disposable;

/**
 * Loads the VIP packages and provinces, keeps the chosen package, range and pay method, and places
 * the order.
 */
public class VipViewModel extends CommonViewModel<VipBindingBase> {
    public ObservableList<VIPPackageEntity.ArylistBean> packages = new ObservableArrayList<>();
    public ObservableField<MyIndexEntity> myIndex = new ObservableField<>();
    public ObservableField<VIPPackageEntity.ArylistBean> selectedPackage = new ObservableField<>();
    public ObservableList<ProvinceEntity.ArylistBean> provinces = new ObservableArrayList<>();
    /**
     * "0" means no range has been picked. Otherwise it holds the dialog's selection, which
     * payOrders counts by splitting on commas.
     */
    public ObservableField<String> range = new ObservableField<>("0");
    /**
     * Either 1 or 2, set by the two pay-method taps.
     */
    public ObservableInt payType = new ObservableInt(1);
    /**
     * Stays 0 until VipActivity sets it. reqIndexData preselects the package whose vid equals it.
     */
    public ObservableInt packageType = new ObservableInt(0);
    /**
     * Read when the package response arrives, so it has to be filled before then or those packages
     * stay disabled.
     */
    public ObservableArrayList<Integer> enabledLevels = new ObservableArrayList<>();

    public PackageAdapter adapter;
    public VipViewModel(@NonNull Application application) {
        super(application);
    }

    public BindingCommand<?> pickProvinceCommand = new BindingCommand<>(() -> {
        showProvincePicker();
    });

    public BindingCommand<?> ruleCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putString("title", "VIP说明");
            bundle.putString("url", "http://service.example/web/other/viprule");

            startActivity(WebViewActivity.class, bundle);
        }
    });

    public BindingCommand<?> payCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
           payOrders();
        }
    });

    public BindingCommand<?> agreementCommand = new BindingCommand<>(new BindingAction(){
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putString("title", "超级引擎付费协议");
            bundle.putString("url", "http://service.example/web/Agreement/pay");
            startActivity(WebViewActivity.class, bundle);
        }
    });

    private void showProvincePicker() {
        VIPPackageEntity.ArylistBean selectedBean = selectedPackage.get();
        // Packages 4 and 5 have no service range to pick
        if (selectedBean == null || selectedBean.getVid() == 4 || selectedBean.getVid()==5) return;;
        SelectRangeDialog selectRangeDialog = new SelectRangeDialog(getActivity(), provinces);

        // Only vids 2 and 3 get a selection cap, taken from the package's province count. Other
        // vids open with no cap set.
        switch (selectedBean.getVid()) {
            case 2:
            case 3:
                selectRangeDialog.setMaxSelect(selectedPackage.get().getProvince_num());
                break;
        }
        selectRangeDialog.show();
        // The listener is attached after show. Each pick replaces range and the names shown.
        selectRangeDialog.addClickListener((selectRange, selectName) -> onRangeSelected(selectRange, selectName));
    }

    private void onRangeSelected(String selectRange, String selectName) {
        range.set(selectRange);
        binding.teamServiceText.setText(selectName);
    }

    private void payOrders() {

        if (selectedPackage.get() == null) {
            ToastUtils.showShort("请选择套餐");
            return;
        }
        // && binds tighter than ||, so vid 2 needs any range and vid 3 needs exactly five entries.
        // For example, "a,b,c,d,e" passes and "a,b" fails.
        if (selectedPackage.get().getVid() == 2 && range.get().equals("0") ||
                (selectedPackage.get().getVid() == 3 && (range.get().equals("0") ||
                        range.get().split(",").length != 5))) {
            ToastUtils.showShort("请选择" + selectedPackage.get().getProvince_num() + "个套餐服务范围");
            return;
        }

        if (selectedPackage.get() == null) {
            ToastUtils.showShort("请选择支付方法");
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(UserManager.getUserID()));
        map.put("level_id", String.valueOf(selectedPackage.get().getVid()));
        map.put("price", selectedPackage.get().getPrice());
        map.put("pay_type", String.valueOf(payType.get()));
        // The whole comma-separated range is sent as one value under this key.
        map.put("range[]", range.get());
        ApiRequest.post("/my/payOrders", map, this, PayOrderEntity.class, new Observer<PayOrderEntity>() {
            @Override
            public void onSubscribe(Disposable ws) {
                // Shown on subscribe, and dismissed in both onError and onComplete.
                LoadingDialog.getInstance(getActivity()).show();
            }

            @Override
            public void onNext(@NonNull PayOrderEntity entity) {
                // Open the payment page returned by the server
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(entity.getUrl()));
                // The returned URL opens in whatever handles ACTION_VIEW, and finish() is then
                // called.
                getActivity().startActivity(intent);
                finish();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                LoadingDialog.getInstance(getActivity()).dismiss();
                ToastUtils.showShort("网络异常");
            }

            @Override
            public void onComplete() {
                LoadingDialog.getInstance(getActivity()).dismiss();
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // reqIndexData's callback uses adapter, which initRecyclerView creates after the request
        // is sent. This relies on the response arriving afterwards.
        myIndex.set(UserManager.getMyIndex());
        reqIndexData();
        getProvince();
        initRecyclerView();
        initPay();
    }

    private void initPay() {
        binding.wechatPayLayout.setOnClickListener(view -> selectPayTypeOne(view));
        binding.alipayLayout.setOnClickListener(view -> selectPayTypeTwo(view));
    }

    private void selectPayTypeOne(View view) {
        payType.set(1);
        // ObservableInt.set does not notify when the value is unchanged, so notifyChange forces
        // observers to refresh anyway.
        payType.notifyChange();
    }   private void selectPayTypeTwo(View view) {
        payType.set(2);
        payType.notifyChange();
    }

    private void initRecyclerView() {
        binding.recyclerView.setItemAnimator(null);

        if (adapter == null) {
            adapter = new PackageAdapter(packages, new OnPackageClickListener() {
                @Override
                public void onClicked(View v, VIPPackageEntity.ArylistBean bean) {
                    selectedPackage.set(bean);
                    range.set("0");
                }
            });
        }
        binding.recyclerView.setAdapter(adapter);
        // Each call adds another decoration, so the spacing would stack if this ran twice.
        binding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, 32, false));
    }

    public void reqIndexData() {
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(UserManager.getUserID()));
        ApiRequest.post("/my/vipPackage", map, this, VIPPackageEntity.class, new Observer<VIPPackageEntity>() {
            @Override
            public void onSubscribe(Disposable ws) {

            }

            @Override
            public void onNext(@NonNull VIPPackageEntity entity) {
                // A package is enabled when its vid is in enabledLevels. If several packages match
                // packageType, the last one ends up selected.
                for (VIPPackageEntity.ArylistBean listBean : entity.getArylist()) {
                    if (enabledLevels.contains(listBean.getVid())) {
                        listBean.setEnable(true);
                    }

                    if (listBean.getVid() == packageType.get()) {
                        listBean.setSelected(true);
                        selectedPackage.set(listBean);
                        selectedPackage.notifyChange();
                    }
                }
                // Appends without clearing, so each call adds the full list again.
                packages.addAll(entity.getArylist());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void getProvince() {
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(UserManager.getUserID()));
        ApiRequest.post("/system/getProvince", map, this, ProvinceEntity.class, new Observer<ProvinceEntity>() {
            @Override
            public void onSubscribe(Disposable ws) {

            }

            @Override
            public void onNext(@NonNull ProvinceEntity entity) {
                // The list is replaced rather than appended to. The range dialog is handed this
                // same list.
                provinces.clear();
                provinces.addAll(entity.getArylist());
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Package cards in a two-column grid. The click listener reports the tapped package.
     */
    public class PackageAdapter extends RecyclerView.Adapter<PackageAdapter.PackageViewHolder> {
        public List<VIPPackageEntity.ArylistBean> packages;
        public OnPackageClickListener listener;

        public PackageAdapter(List<VIPPackageEntity.ArylistBean> packages, OnPackageClickListener listener) {
            this.packages = packages;
            this.listener = listener;
        }

        @NonNull
        @Override
        public PackageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            PackageItemBindingBase binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_vip, parent, false);
            PackageViewHolder holder = new PackageViewHolder(binding.getRoot());
            holder.setBinding(binding);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull PackageViewHolder holder, int position) {
            // Reads the view model's packages, the same list the adapter was given. The position
            // passed to the click handler is taken at bind time.
            holder.bind(holder, holder.getAdapterPosition(), VipViewModel.this.packages.get(position), listener);
        }

        @Override
        public int getItemCount() {
            return VipViewModel.this.packages.size();
        }

        public class PackageViewHolder extends RecyclerView.ViewHolder {

            public PackageItemBindingBase binding;
            public PackageViewHolder(@NonNull View itemView) {
                super(itemView);
            }

            public void bind(PackageViewHolder holder, int position, VIPPackageEntity.ArylistBean itemData, OnPackageClickListener listener) {
                this.binding.setVariable(1, itemData);
                this.binding.executePendingBindings();
                this.binding.getRoot().setOnClickListener(view -> onItemClick(listener, itemData, position, view));

                this.binding.tvTime.setText(getExpired(itemData.getDay_limit()));
                // Strike through the original price
                this.binding.tvPrePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                // setFlags replaces all paint flags with strike-through alone, so anti-aliasing is
                // switched back on.
                this.binding.tvPrePrice.getPaint().setAntiAlias(true);
            }

            private void onItemClick(OnPackageClickListener listener, VIPPackageEntity.ArylistBean itemData, int position, View view) {
                if (listener != null) {
                    // Taps on disabled packages do nothing. Otherwise only this package becomes
                    // selected and the whole list redraws.
                    if (itemData.isEnable()) {
                        for (VIPPackageEntity.ArylistBean bean : packages) {
                            bean.setSelected(false);
                        }

                        packages.get(position).setSelected(true);
                        notifyDataSetChanged();

                        listener.onClicked(binding.getRoot(), itemData);
                    }
                }
            }

            // Validity as days below one year, else as whole or fractional years
            private String getExpired(int dayLimit) {
                // For example, 30 gives "30天有效期", 730 gives "2年有效期，", and 500 is 1.37 years shown
                // as "1.4年有效期，". Only the year forms end with a comma.
                int remindYear = dayLimit / 365;
                if (remindYear == 0) {
                    return dayLimit + "天有效期";
                }

                if (dayLimit % 365 == 0) {
                    return (dayLimit / 365) + "年有效期，";
                }

                // Locale.CHINA keeps the decimal point the same whatever the device locale.
                return String.format(Locale.CHINA, "%.1f年有效期，", dayLimit / 365f);
            }

            public void setBinding(PackageItemBindingBase binding) {
                this.binding = binding;
            }
        }
    }

    public interface OnPackageClickListener {
        void onClicked(View v, VIPPackageEntity.ArylistBean bean);
    }
}
