package com.fendato.superengine.ui.money;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.RecyclerView;

import com.fendato.superengine.entity.CashRecordEntity;
import com.fendato.superengine.ui.base.CommonViewModel;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.databinding.DataBindingUtil;
import unnamed.CashRecordBinding;
import unnamed.CashRecordItemBinding;
import androidx.databinding.ObservableList;
import unnamed.ApiRequest;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.blankj.utilcode.util.ToastUtils;
import unnamed.UserManager;

public class CashRecordViewModel extends CommonViewModel<CashRecordBinding> {

    public int page = 1;
    public RecordAdapter adapter;

    public ObservableList<CashRecordEntity.ArylistBean> records = new ObservableArrayList<>();

    public CashRecordViewModel(@NonNull Application application) {
        super(application);
    }

    private void initRecyclerView() {
        if (adapter == null) {
            adapter = new RecordAdapter(records, (v, position) -> {

            });
        }
        binding.recyclerView.setAdapter(adapter);

        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                reqNotice(page);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                reqNotice(page);
            }
        });
    }

    private void reqNotice(int page) {
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(UserManager.getUserID()));
        params.put("type", "0");
        params.put("page", String.valueOf(page));
        params.put("pagesize", "10");
        ApiRequest.post("/money/records", params, this, CashRecordEntity.class, new Observer<CashRecordEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CashRecordEntity entity) {
                if (CashRecordViewModel.this.page == 1) {
                    records.clear();
                    adapter.notifyDataSetChanged();
                }
                if (entity.getArylist().size() == 0) {
                    if (page > 1) {
                        CashRecordViewModel.this.page = page - 1;
                    }
                    ToastUtils.showShort("这是我的底线了");
                    return;
                }
                records.addAll(entity.getArylist());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                if (page > 1) {
                    CashRecordViewModel.this.page = page - 1;
                }

                ToastUtils.showShort("网络异常");
                onComplete();
            }

            @Override
            public void onComplete() {
                if (binding.refreshLayout.isRefreshing()) {
                    binding.refreshLayout.finishRefresh();
                }
                if (binding.refreshLayout.isLoading()) {
                    binding.refreshLayout.finishLoadMore();
                }

                if (records.size() == 0) {
                    binding.emptyView.setVisibility(View.VISIBLE);
                    binding.refreshLayout.setVisibility(View.GONE);
                } else {
                    binding.emptyView.setVisibility(View.GONE);
                    binding.refreshLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();

        initRecyclerView();

        reqNotice(page);
    }


    public class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.RecordViewHolder> {

        public List<CashRecordEntity.ArylistBean> records;

        public OnRecordClickListener listener;

        public RecordAdapter(List<CashRecordEntity.ArylistBean> records, OnRecordClickListener listener) {
            this.records = records;
            this.listener = listener;
        }

        @NonNull
        @Override
        public RecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(2131492982, parent, false);
            return new RecordViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecordViewHolder holder, int position) {
            holder.bind(records.get(position));
        }

        @Override
        public int getItemCount() {
            return records.size();
        }

        public class RecordViewHolder extends RecyclerView.ViewHolder {

            public CashRecordItemBinding binding;

            public RecordViewHolder(@NonNull View v) {
                super(v);
                binding = (CashRecordItemBinding) DataBindingUtil.bind(v);
            }

            private void onItemClicked(View v) {
                if (listener != null) {
                    listener.onClicked(binding.getRoot(), getAdapterPosition());
                }
            }

            public void bind(CashRecordEntity.ArylistBean bean) {
                binding.setVariable(1, bean);
                binding.executePendingBindings();
                binding.getRoot().setOnClickListener(this::onItemClicked);
            }
        }
    }

    public interface OnRecordClickListener {
        void onClicked(View view, int position);
    }
}
