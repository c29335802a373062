/*
 * Loads a paged list of invite records from /my/inviList, ten per page, into an observable list. A
 * RecyclerView shows the list inside a pull-to-refresh layout. onCreate wires the adapter and the
 * refresh and load-more listeners, then requests page 1. The listeners and the response callbacks
 * share pageNum: a response while it is 1 clears the list first, and an empty page or an error
 * sets it back. onComplete stops the refresh or load animation and switches between the empty view
 * and the list.
 */
package com.fendato.superengine.ui.my;

import android.app.Application;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.RecyclerView;

import com.fendato.superengine.BR;
import com.fendato.superengine.R;
import com.fendato.superengine.entity.InviteRecordEntity;
import com.fendato.superengine.ui.base.CommonViewModel;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiRequest;
import androidx.databinding.DataBindingUtil;
import unnamed.CommonUtils;
import unnamed.InviteRecordBinding;
import unnamed.InviteRecordItemBinding;
import androidx.databinding.ObservableList;
import io.reactivex.Observer;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.blankj.utilcode.util.ToastUtils;
import unnamed.UserManager;
import io.reactivex.disposables.Disposable;

public class InviteRecordViewModel extends CommonViewModel<InviteRecordBinding> {
    public InviteRecordAdapter   adapter;
    /**
     * Record type sent with every request. It defaults to "1" and the hosting activity overwrites
     * it from its extras.
     */
    public ObservableField<String>                       type              = new ObservableField<>("1");
    /**
     * The last page loaded or being requested. Refresh resets it to 1 and load more increments
     * it before the request.
     */
    public int                                           pageNum           = 1;
    /**
     * The adapter holds this same list object, so adding here and calling notifyDataSetChanged is
     * all the adapter needs.
     */
    public ObservableList<InviteRecordEntity.ArylistBean> items = new ObservableArrayList<>();
    
    public InviteRecordViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initRecyclerView();
        reqRecords(1);
    }

    private void initRecyclerView() {
        // The adapter is created only once. Its item click listener does nothing.
        if (adapter == null) {
            adapter = new InviteRecordAdapter(items, (v, position) -> {

            });
        }
        binding.recyclerView.setAdapter(adapter);

        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the response clear the list before adding the fresh page.
                pageNum = 1;
                reqRecords(pageNum);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request. If the request fails or the page is empty it
                // is set back, so the next load more asks for the same page again.
                pageNum++;
                reqRecords(pageNum);
            }
        });
    }

    private void reqRecords(int page) {
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(UserManager.getUserID()));
        // This is null if the activity's extras had no "type" key.
        params.put("type", type.get());
        params.put("page", String.valueOf(page));
        // Fixed page size of 10.
        params.put("pagesize", "10");
        ApiRequest.post("/my/inviList", params, this, InviteRecordEntity.class, new Observer<InviteRecordEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(InviteRecordEntity entity) {
                // Checks the pageNum field, not the page argument, so only page 1 replaces the
                // existing items.
                if (pageNum == 1) {
                    items.clear();
                    adapter.notifyDataSetChanged();
                }
                // An empty page leaves items unchanged, sets pageNum back and shows an end-of-list
                // toast.
                if (entity.getArylist().size() == 0) {
                    // Example: a load more to page 3 that returns nothing sets pageNum back to 2,
                    // so the next load more asks for page 3 again. An empty page 1 leaves pageNum
                    // at 1 with the list already cleared, so the empty view shows.
                    if (page > 1) {
                        pageNum = page - 1;
                    }
                    ToastUtils.showShort("这是我的底线了");
                } else {
                    items.addAll(entity.getArylist());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // On a failure the page number is set back the same way. onComplete is then called
                // by hand, because an RxJava Observer does not get onComplete after onError.
                // Without that call the spinner would keep running.
                if (page > 1) {
                    pageNum = page - 1;
                }
                ToastUtils.showShort("网络异常");
                onComplete();
            }

            @Override
            public void onComplete() {
                // Stops whichever animation is running, refresh or load more.
                if (binding.refreshLayout.isRefreshing()) {
                    binding.refreshLayout.finishRefresh();
                }
                if (binding.refreshLayout.isLoading()) {
                    binding.refreshLayout.finishLoadMore();
                }
                // With no items the empty view replaces the whole refresh layout, so pull to
                // refresh cannot be reached until the list has content.
                if (items.size() == 0) {
                    binding.emptyView.setVisibility(View.VISIBLE);
                    binding.refreshLayout.setVisibility(View.GONE);
                } else {
                    binding.emptyView.setVisibility(View.GONE);
                    binding.refreshLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Inner class, so its view holders can read the adapter's click listener. items is the view
     * model's list, not a copy.
     */
    public class InviteRecordAdapter extends RecyclerView.Adapter<InviteRecordAdapter.InviteRecordViewHolder> {
        public List<InviteRecordEntity.ArylistBean>               items;
        public OnRecordClickListener           itemClickListener;

        public InviteRecordAdapter(List<InviteRecordEntity.ArylistBean> items, OnRecordClickListener itemClickListener) {
            this.items = items;
            this.itemClickListener = itemClickListener;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @NonNull
        @Override
        public InviteRecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_invite_record, parent, false);
            return new InviteRecordViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull InviteRecordViewHolder holder, int position) {
            InviteRecordEntity.ArylistBean item = items.get(position);
            holder.bind(item);
        }

        public class InviteRecordViewHolder extends RecyclerView.ViewHolder {
            public InviteRecordItemBinding binding;

            public InviteRecordViewHolder(@NonNull View rootView) {
                super(rootView);
                // Attaches a data binding to the inflated item view, so bind can set its
                // variables.
                this.binding = DataBindingUtil.bind(rootView);
            }

            private void onItemClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onClicked(binding.getRoot(), getAdapterPosition());
                }
            }

            /**
             * executePendingBindings applies the new item at once, so a recycled row never shows
             * the previous record. Tapping the text view passes the record's username to
             * CommonUtils.callPhone, but only when it is non-empty.
             */
            public void bind(final InviteRecordEntity.ArylistBean bean) {
                binding.setVariable(BR.obj, bean);
                binding.executePendingBindings();
                binding.getRoot().setOnClickListener(v -> onItemClick(v));
                binding.textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(bean.getUsername()))
                            CommonUtils.callPhone(bean.getUsername());
                    }
                });
            }
        }
    }

    /**
     * Callback for item taps: the item root view and its adapter position.
     */
    public interface OnRecordClickListener {
        void onClicked(View view, int position);
    }
}
