package com.fendato.superengine.ui.my;

import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.RecyclerView;

import com.fendato.superengine.R;
import com.fendato.superengine.entity.SuperGuideEntity;
import com.fendato.superengine.ui.base.CommonViewModel;
import com.fendato.superengine.ui.common.WebViewActivity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.databinding.DataBindingUtil;
import unnamed.GuideBindingBase;
import androidx.databinding.ObservableList;
import com.blankj.utilcode.util.ToastUtils;
import unnamed.UserManager;
import unnamed.ApiRequest;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import unnamed.HotRecommendBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.SuperGuideFmBinding;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Pages through guides of one type, ten per request, into guides. A pull resets to page 1 and
 * load-more asks for the next page.
 */
public class SuperGuideFmViewModel extends CommonViewModel<SuperGuideFmBinding> {
    public ObservableField<String> type = new ObservableField<>("1");
    public int page = 1;
    public GuideAdapter adapter;
    public ObservableList<SuperGuideEntity.ArylistBean> guides = new ObservableArrayList<>();

    public SuperGuideFmViewModel(@NonNull Application application) {
        super(application);
        // initData reads binding, and runs on the main thread 100 ms after construction rather
        // than inside the constructor.
        new Handler(Looper.getMainLooper()).postDelayed(() -> initData(), 100);
    }

    private void onItemClick(View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("title", guides.get(position).getTitle());
        bundle.putString("url", guides.get(position).getUrl());

        startActivity(WebViewActivity.class, bundle);
    }

    private void initData() {
        initRecyclerView();
        getGuides(1);
    }

    /**
     * The argument picks which page is fetched, but onNext checks the page field to decide whether
     * to clear, so callers keep the two equal.
     */
    public void getGuides(int page) {
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(UserManager.getUserID()));
        map.put("type", type.get());
        map.put("page", String.valueOf(page));
        map.put("pagesize", "10");
        ApiRequest.post("/system/getGuides", map, this, SuperGuideEntity.class, new Observer<SuperGuideEntity>() {
            @Override
            public void onSubscribe(Disposable ws) {

            }

            @Override
            public void onNext(@NonNull SuperGuideEntity entity) {
                // The first page replaces what is shown
                if (SuperGuideFmViewModel.this.page == 1) {
                    guides.clear();
                    adapter.notifyDataSetChanged();
                }

                // An empty page shows the end-of-list toast and leaves the current items as they
                // are; the next load-more asks for the same page again.
                if (entity.getArylist().size() == 0) {
                    if (page > 1) {
                        SuperGuideFmViewModel.this.page = page - 1;
                    }
                    ToastUtils.showShort("这是我的底线了");
                    return;
                }

                guides.addAll(entity.getArylist());
                // Later pages are appended after earlier ones, so page 2 follows page 1 in the
                // list.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                if (page > 1) {
                    SuperGuideFmViewModel.this.page = page - 1;
                }
                ToastUtils.showShort("网络异常");
                onComplete();
            }

            @Override
            public void onComplete() {
                // Each finish call is guarded by its own state check, so the same callback ends
                // either a pull-to-refresh or a load-more.
                if (binding.refreshLayout.isRefreshing()) {
                    binding.refreshLayout.finishRefresh();
                }
                if (binding.refreshLayout.isLoading()) {
                    binding.refreshLayout.finishLoadMore();
                }

                // Show the empty view when there is nothing to list
                if (guides.size() == 0) {
                    binding.emptyView.setVisibility(View.VISIBLE);
                    binding.refreshLayout.setVisibility(View.GONE);
                } else {
                    binding.emptyView.setVisibility(View.GONE);
                    binding.refreshLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public void initRecyclerView() {
        // The adapter is built only once. Its item type comes from type at that moment, and a type
        // that is not an integer makes parseInt throw.
        if (adapter == null) {
            // The adapter holds the guides list itself, so the changes made in onNext are what it
            // shows.
            adapter = new GuideAdapter(guides, Integer.parseInt(type.get()), (view, position) -> {
                onItemClick(view, position);
            });
        }
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getGuides(page);

            }
        });

        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                getGuides(page);
            }
        });
    }

    public interface OnItemClickListener2 {
        void onClicked(View v, int pos);
    }

    /**
     * Shows every item in one of two layouts, chosen by the viewType given at construction rather
     * than per item.
     */
    public static class GuideAdapter extends RecyclerView.Adapter<GuideAdapter.GuideViewHolder> {
        public int viewType = 0;
        public List<SuperGuideEntity.ArylistBean> items;
        public OnItemClickListener2 listener;

        public GuideAdapter(List<SuperGuideEntity.ArylistBean> items, int viewType, OnItemClickListener2 listener) {
            this.items = items;
            this.listener = listener;
            this.viewType = viewType;
        }

        @NonNull
        @Override
        public GuideViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // getItemViewType only yields 1 or 2, so everything except 2 takes the tutorial
            // layout.
            if (viewType != 2) {
                View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tutorials, parent, false);
                GuideViewHolder viewHolder = new GuideViewHolder(inflate, viewType);
                return viewHolder;
            }
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hot_recommend, parent, false);
            GuideViewHolder viewHolder = new GuideViewHolder(inflate, viewType);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull GuideViewHolder holder, int position) {
            if (holder.getItemViewType() != 2) {
                holder.bindTutorials(items.get(position));
            } else {
                holder.bindHotRecommend(items.get(position));
            }

        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Type 2 lists hot recommendations, every other type lists tutorials
            return viewType != 2 ? 1 : 2;
        }

        /**
         * Only the binding that matches the holder's view type is set and the other stays null, so
         * bindTutorials and bindHotRecommend must follow the same type test.
         */
        public class GuideViewHolder extends RecyclerView.ViewHolder {
            public GuideBindingBase tutorialBinding;
            public HotRecommendBinding hotBinding;

            public GuideViewHolder(@NonNull View itemView, int viewType) {
                super(itemView);
                if (viewType != 2) {
                    tutorialBinding = DataBindingUtil.bind(itemView);
                } else {
                    hotBinding = DataBindingUtil.bind(itemView);
                }
            }

            public void bindTutorials(SuperGuideEntity.ArylistBean bean) {
                // 1 is the data-binding variable id the item layout declares for the entry.
                tutorialBinding.setVariable(1, bean);
                tutorialBinding.executePendingBindings();
                // The listener is replaced on every bind. The position is read at click time, so
                // it follows moves in the list.
                tutorialBinding.getRoot().setOnClickListener(v -> onTutorialClick(v));
            }

            private void onTutorialClick(View v) {
                if (listener != null) {
                    listener.onClicked(tutorialBinding.getRoot(), getAdapterPosition());
                }
            }

            public void bindHotRecommend(SuperGuideEntity.ArylistBean bean) {
                hotBinding.setVariable(1, bean);
                hotBinding.executePendingBindings();
                hotBinding.getRoot().setOnClickListener(v -> onHotRecommendClick(v));
            }

            private void onHotRecommendClick(View v) {
                if (listener != null) {
                    listener.onClicked(hotBinding.getRoot(), getAdapterPosition());
                }
            }
        }
    }
}
