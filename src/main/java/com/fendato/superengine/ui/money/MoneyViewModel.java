/*
 * Backs the money screen: it holds the summary data, VIP level and a paged bill list, and turns
 * taps into activity launches with a title in a Bundle. The fragment calls setBinding and then
 * initRecyclerView. After that, pull-to-refresh, load-more and the fragment's onResume all feed
 * reqBills. The shared currentPage counter decides whether a response replaces or extends the
 * list, and it is rolled back when a later page comes back empty or fails. reqIndexData only
 * stores the summary entity for the layout to bind.
 */
package com.fendato.superengine.ui.money;

import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.RecyclerView;

import com.fendato.superengine.BR;
import com.fendato.superengine.R;
import com.fendato.superengine.entity.BillsEntity;
import com.fendato.superengine.entity.MoneyIndexEntity;
import com.fendato.superengine.ui.base.CommonViewModel;
import com.fendato.superengine.ui.common.WebViewActivity;
import com.fendato.superengine.ui.my.InviteRecordActivity;
import com.fendato.superengine.ui.my.VipActivity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiRequest;
import unnamed.BillItemBinding;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import androidx.databinding.DataBindingUtil;
import io.reactivex.disposables.Disposable;
import unnamed.MoneyBindingBase;
import androidx.databinding.ObservableList;
import io.reactivex.Observer;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.blankj.utilcode.util.ToastUtils;
import unnamed.UserManager;

public class MoneyViewModel extends CommonViewModel<MoneyBindingBase> {

    /**
     * Last page requested. The fragment and both refresh listeners write it, and the reqBills
     * response handler reads it to decide whether to clear the list.
     */
    public int currentPage = 1;

    public ObservableField<MoneyIndexEntity> indexEntity = new ObservableField<>();

    public ObservableField<Integer> vipLevel = new ObservableField<>();

    /**
     * Shared by reference with the adapter, which reads it directly, so changes show on screen
     * only after a notifyDataSetChanged call.
     */
    public ObservableList<BillsEntity.ArylistBean> bills = new ObservableArrayList<>();

    public BindingCommand<?> cashCommand = new BindingCommand<>(() -> {
        Bundle bundle = new Bundle();
        bundle.putString("title", "提现");
        startActivity(CashActivity.class, bundle);
    });

    public BindingCommand<?> vipCommand = new BindingCommand<>(() -> {
        Bundle bundle = new Bundle();
        bundle.putString("title", "会员中心");
        startActivity(VipActivity.class, bundle);
    });

    public BindingCommand<?> ruleCommand = new BindingCommand<>(() -> {
        Bundle bundle = new Bundle();
        bundle.putString("title", "奖励规则");
        bundle.putString("url", "http://app.example/web/other/rwrule");
        startActivity(WebViewActivity.class, bundle);
    });

    public BindingCommand<?> inviteCommand = new BindingCommand<>(() -> {
        Bundle bundle = new Bundle();
        bundle.putString("title", "成功推荐");
        bundle.putString("type", "2");
        startActivity(InviteRecordActivity.class, bundle);
    });

    public MoneyViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Created on the first initRecyclerView call and reused afterwards, so repeated setups keep
     * one adapter over the same list.
     */
    public BillAdapter adapter;

    /**
     * Needs binding to be set before it runs, since it reaches the list and the refresh layout
     * through it.
     */
    public void initRecyclerView() {
        binding.recyclerView.setItemAnimator(null);
        if (adapter == null) {
            adapter = new BillAdapter(bills, (view, position) -> {
                onBillClicked(view, position);
            });
        }
        binding.recyclerView.setAdapter(adapter);

        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh resets to page 1 so the response replaces the list.
                reqBills(currentPage = 1);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances the page before requesting. For example, after page 2 this asks for
                // page 3, and an empty or failed reply moves currentPage back to 2.
                reqBills(++currentPage);
            }
        });
    }

    /**
     * Only bills with status 0 react to a tap, opening the VIP screen with packageType "4"; other
     * statuses do nothing.
     */
    private void onBillClicked(View view, int position) {
        int status = bills.get(position).getStatus();
        if (status == 0) {
            Bundle bundle = new Bundle();
            bundle.putString("title", "会员中心");
            bundle.putString("packageType", "4");
            startActivity(VipActivity.class, bundle);
        }
    }

    /**
     * Posts the user id, the page number and a fixed page size of 10. The page argument is
     * captured so the handlers can roll currentPage back relative to the page that was requested.
     */
    public void reqBills(int page) {
        Map<String, String> reqMap = new HashMap<>();
        reqMap.put("id", String.valueOf(UserManager.getUserID()));
        reqMap.put("page", String.valueOf(page));
        reqMap.put("pagesize", "10");
        ApiRequest.post("/money/bills", reqMap, this, BillsEntity.class, new Observer<BillsEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BillsEntity billsEntity) {
                // Page 1 replaces the list, so old rows are cleared before the new ones are added.
                if (currentPage == 1) {
                    bills.clear();
                    adapter.notifyDataSetChanged();
                }
                // An empty page 1 just leaves the list empty. An empty later page means the end
                // was reached, so the counter steps back and a toast tells the user.
                if (billsEntity.getArylist().size() == 0) {
                    if (currentPage != 1) {
                        currentPage = page - 1;
                        ToastUtils.showShort("这是我的底线了");
                    }
                } else {
                    bills.addAll(billsEntity.getArylist());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Page 1 keeps its value, while a failed later page is undone so the next
                // load-more retries it. onComplete is then called by hand to stop the refresh or
                // load-more indicator.
                if (page > 1) {
                    currentPage = page - 1;
                }
                onComplete();
            }

            @Override
            public void onComplete() {
                // Stops whichever indicator is active. Each is checked on its own, so a request
                // started from onResume, with neither running, changes nothing.
                if (binding.refreshLayout.isRefreshing()) {
                    binding.refreshLayout.finishRefresh();
                }
                if (binding.refreshLayout.isLoading()) {
                    binding.refreshLayout.finishLoadMore();
                }
            }
        });
    }

    public void reqIndexData() {
        Map<String, String> reqMap = new HashMap<>();
        reqMap.put("id", String.valueOf(UserManager.getUserID()));
        ApiRequest.post("/money/index", reqMap, this, MoneyIndexEntity.class, new Observer<MoneyIndexEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(MoneyIndexEntity moneyIndexEntity) {
                indexEntity.set(moneyIndexEntity);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    public interface OnBillClickListener {
        void onClicked(View view, int position);
    }

    /**
     * Inner class, so it reaches the view model. It binds each bill row, inflated from item_money,
     * through a BillItemBinding.
     */
    public class BillAdapter extends RecyclerView.Adapter<BillAdapter.BillViewHolder> {

        public List<BillsEntity.ArylistBean> beans;
        public OnBillClickListener listener;

        public BillAdapter(List<BillsEntity.ArylistBean> beans, OnBillClickListener listener) {
            this.beans = beans;
            this.listener = listener;
        }

        @Override
        public int getItemCount() {
            return beans.size();
        }

        @Override
        public void onBindViewHolder(@NonNull BillViewHolder holder, int position) {
            holder.bind(beans.get(position));
        }

        @NonNull
        @Override
        public BillViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.item_money, parent, false);
            return new BillViewHolder(view);
        }

        public class BillViewHolder extends RecyclerView.ViewHolder {

            public BillItemBinding binding;

            public BillViewHolder(@NonNull View itemView) {
                super(itemView);
                binding = DataBindingUtil.bind(itemView);
            }

            /**
             * Sets the bill as the obj variable and runs the pending bindings at once, so the row
             * shows current data before it is drawn; the click listener is reattached on every
             * bind.
             */
            public void bind(BillsEntity.ArylistBean bean) {
                binding.setVariable(BR.obj, bean);
                binding.executePendingBindings();
                binding.getRoot().setOnClickListener(view -> onRootClicked(view));
            }

            private void onRootClicked(View view) {
                if (listener != null) {
                    // The position is read at click time rather than bind time, so it matches the
                    // row's place in the list when tapped.
                    listener.onClicked(binding.getRoot(), getAdapterPosition());
                }
            }
        }
    }
}
