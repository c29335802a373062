/*
 * Shows the user's notices as a paged list with pull-to-refresh and load-more, fetched from the
 * server ten at a time. onCreate wires the RecyclerView and refresh layout, then requests the
 * first page. Refresh resets page to 1 and load-more raises it before each reqNotice call. A reply
 * clears the list when the page field is 1 and appends otherwise; onComplete then stops the
 * refresh or load animation and switches between the list and the empty view. A row click goes
 * through NoticeAdapter's listener to showNoticeDialog, and the adapter reads the same notices
 * list this class fills.
 */
package com.fendato.superengine.ui.my;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.RecyclerView;

import com.fendato.superengine.BR;
import com.fendato.superengine.R;
import com.fendato.superengine.entity.NoticeEntity;
import com.fendato.superengine.ui.base.CommonViewModel;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiRequest;
import androidx.databinding.DataBindingUtil;
import io.reactivex.disposables.Disposable;
import unnamed.MessageManagementBinding;
import unnamed.MessageStatus;
import unnamed.NoticeDialog;
import unnamed.NoticeItemBinding;
import androidx.databinding.ObservableList;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import io.reactivex.Observer;
import com.blankj.utilcode.util.ToastUtils;
import unnamed.UserManager;

/**
 * Notice list with pull-to-refresh and load-more. page is 1-based and holds the number of the page
 * most recently requested, set back when a load-more fails or comes back empty.
 */
public class MessageManagementViewModel extends CommonViewModel<MessageManagementBinding> {
    public int page = 1;
    /**
     * The adapter holds this very list object, so each change here is followed by an explicit
     * notify call on the adapter.
     */
    public ObservableList<NoticeEntity.ArylistBean> notices = new ObservableArrayList<>();
    /**
     * Null until initRecyclerView runs; the reply callbacks and showNoticeDialog call it, so
     * initRecyclerView has to come before the first reqNotice.
     */
    public NoticeAdapter adapter;

    public MessageManagementViewModel(@NonNull Application application) {
        super(application);
    }

    private void initRecyclerView() {
        // A second call keeps the existing adapter and only reattaches it and the listeners.
        if (adapter == null) {
            adapter = new NoticeAdapter(notices, this::showNoticeDialog);
        }
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Setting the field to 1 is what makes onNext clear the old rows before adding the
                // fresh first page.
                page = 1;
                reqNotice(page);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Pre-increment: with the field at 2, it becomes 3 and page 3 is requested; onNext
                // or onError moves it back to 2 if that page is empty or fails.
                reqNotice(++page);
            }
        });
    }

    /**
     * position comes from the holder at click time. The notice is marked read (on the server
     * through MessageStatus.read, and its red dot in the list) before the dialog opens.
     */
    private void showNoticeDialog(View v, int position) {
        NoticeEntity.ArylistBean entity = notices.get(position);

        MessageStatus.instance.read(MessageManagementViewModel.this, entity.getNotice_id());
        entity.setRead_statu(1);
        // Rebinding the row runs onBindViewHolder, which now sees read_statu 1 and hides
        // readBadge.
        adapter.notifyItemChanged(position);

        // Single-button dialog; both listener methods are empty, so closing it has no further
        // effect.
        new NoticeDialog(getActivity())
                .setView(R.layout.custom_dialog)
                .setTitle(entity.getTitle())
                .setTime(entity.getAdd_time())
                .setContent(entity.getNotice())
                .setSureTitle("返回")
                .setOnlySure()
                .addClickListener(new NoticeDialog.ActionListener() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onSure() {

                    }
                })
                .show();
    }

    /**
     * 查询 信息列表
     */
    private void reqNotice(int page) {
        // Request body: current user id, type "0", the 1-based page and a fixed page size of 10.
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(UserManager.getUserID()));
        params.put("type", "0");
        params.put("page", String.valueOf(page));
        params.put("pagesize", "10");

        ApiRequest.post("/system/notice", params, this, NoticeEntity.class, new Observer<NoticeEntity>() {
            @Override
            public void onNext(NoticeEntity entity) {
                // The parameter page shadows the field, hence the qualified name; the field is 1
                // only after a refresh or on first load, so just those replies replace the list.
                if (MessageManagementViewModel.this.page == 1) {
                    notices.clear();
                    adapter.notifyDataSetChanged();
                }
                // An empty page adds nothing and shows the end-of-list toast; the next
                // load-more asks for the same page again.
                if (entity.getArylist().size() == 0) {
                    // No rollback on page 1: an empty first page leaves the list cleared, and
                    // onComplete then shows the empty view.
                    if (page > 1)
                        MessageManagementViewModel.this.page = page - 1;
                    ToastUtils.showShort("这是我的底线了");
                } else {
                    notices.addAll(entity.getArylist());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                throwable.printStackTrace();
                // Same rollback as an empty page, e.g. a failed request for page 4 sets the field
                // back to 3.
                if (page > 1)
                    MessageManagementViewModel.this.page = page - 1;
                ToastUtils.showShort("网络异常");
                // In RxJava, onError ends the stream without onComplete, so it is called by hand
                // to stop the animation and update the empty view.
                onComplete();
            }

            @Override
            public void onComplete() {
                // Only the animation that is actually running is finished, since the same observer
                // serves both refresh and load-more.
                if (binding.refreshLayout.isRefreshing())
                    binding.refreshLayout.finishRefresh();
                if (binding.refreshLayout.isLoading())
                    binding.refreshLayout.finishLoadMore();

                // An empty list hides the whole refresh layout and shows emptyView in its place.
                if (notices.size() == 0) {
                    binding.emptyView.setVisibility(View.VISIBLE);
                    binding.refreshLayout.setVisibility(View.GONE);
                } else {
                    binding.emptyView.setVisibility(View.GONE);
                    binding.refreshLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
            }
        });
    }

    /********************** Adapter ************************/
    public interface NoticeClickListener {
        void onClicked(View v, int position);
    }

    /**
     * Reads rows straight from the list passed in, here the view model's notices, and does not
     * watch it for changes.
     */
    public class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.NoticeViewHolder> {
        public List<NoticeEntity.ArylistBean> items;
        public NoticeClickListener listener;

        public NoticeAdapter(List<NoticeEntity.ArylistBean> itemList, NoticeClickListener listener) {
            this.items = itemList;
            this.listener = listener;
        }

        @NonNull
        @Override
        public NoticeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_management, parent, false);
            return new NoticeViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull NoticeViewHolder holder, int position) {
            NoticeEntity.ArylistBean entity = items.get(position);
            holder.bind(entity);
            // Any read_statu other than 1, including 0, keeps the unread badge visible.
            holder.binding.readBadge.setVisibility(entity.getRead_statu() == 1 ? View.GONE : View.VISIBLE);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /********************** Holder ************************/
        public class NoticeViewHolder extends RecyclerView.ViewHolder {
            public NoticeItemBinding binding;

            public NoticeViewHolder(@NonNull View itemView) {
                super(itemView);
                // Attaches the generated binding to the item view inflated in onCreateViewHolder.
                binding = DataBindingUtil.bind(itemView);
            }

            public void bind(NoticeEntity.ArylistBean entity) {
                // executePendingBindings applies the new entity at once, so a recycled row never
                // shows the previous notice's text.
                binding.setVariable(BR.obj, entity);
                binding.executePendingBindings();
                // Set on every bind, which replaces the listener a recycled view held for its
                // earlier row.
                binding.getRoot().setOnClickListener(v -> dispatchClick(v));
            }

            private void dispatchClick(View v) {
                if (listener != null)
                    listener.onClicked(binding.getRoot(), getAdapterPosition());
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before reqNotice because the reply callbacks use adapter.
        initRecyclerView();
        reqNotice(page);
    }
}
