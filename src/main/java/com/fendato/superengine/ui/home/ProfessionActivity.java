/*
 * Two-column picker. initData gives each column a NameAdapter over its own list, then posts
 * /home/industries with the user id, and on the answer fills professions and selects the first
 * row. The selected index is shared state: showSubProfessions sets it and refills the right
 * column, and the left adapter reads it to highlight that row. Every tap goes through onPicked,
 * which either opens a left row's sub-industries or returns the tapped name and closes the screen.
 */
package com.fendato.superengine.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendato.superengine.BR;
import com.fendato.superengine.R;
import com.fendato.superengine.entity.ProfessionEntity;
import com.fendato.superengine.ui.base.CommonActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import unnamed.ActivityProfessionBinding;
import unnamed.ApiRequest;
import unnamed.BaseResponseCallback;
import unnamed.UserManager;

/**
 * The industry picker: industries on the left, the picked one's sub-industries on the right. The
 * name picked (a sub-industry, or an industry without any) is returned as "result".
 */
public class ProfessionActivity extends CommonActivity<ActivityProfessionBinding, BaseViewModel> {
    /**
     * Both lists are held by their adapters, so they are only cleared and refilled, never
     * reassigned, and each change is followed by notifyDataSetChanged.
     */
    private final List<ProfessionEntity.ProfessionBean> professions = new ArrayList<>();
    private final List<ProfessionEntity.ProfessionBean> subProfessions = new ArrayList<>();
    /**
     * -1 until data arrives, so no left row is highlighted; after that it is the left row whose
     * children are showing.
     */
    private int selected = -1;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_profession;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        binding.parentList.setLayoutManager(new LinearLayoutManager(this));
        // true enables the highlight for the left column; the right column passes false.
        binding.parentList.setAdapter(new NameAdapter(professions, R.layout.item_profession, true));
        binding.childList.setLayoutManager(new LinearLayoutManager(this));
        binding.childList.setAdapter(new NameAdapter(subProfessions, R.layout.item_profession_sub, false));
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(UserManager.getUserID()));
        ApiRequest.post("/home/industries", params, viewModel, ProfessionEntity.class, new BaseResponseCallback<ProfessionEntity>(this, "获取行业分类") {
            @Override
            public void onNext(ProfessionEntity entity) {
                professions.clear();
                // A null arylist leaves the left column empty, and then nothing is selected.
                if (entity.getArylist() != null) professions.addAll(entity.getArylist());
                // Preselects the first industry so the right column shows its children on open; if
                // it has none, row 0 is still highlighted over an empty right column.
                if (!professions.isEmpty()) showSubProfessions(0);
            }
        });
    }

    private void showSubProfessions(int position) {
        selected = position;
        subProfessions.clear();
        List<ProfessionEntity.ProfessionBean> items = professions.get(position).getItems();
        if (items != null) subProfessions.addAll(items);
        // Both columns refresh: the left one to move the highlight, the right one to show the new
        // children.
        binding.parentList.getAdapter().notifyDataSetChanged();
        binding.childList.getAdapter().notifyDataSetChanged();
    }

    private void onPicked(List<ProfessionEntity.ProfessionBean> list, int position) {
        ProfessionEntity.ProfessionBean bean = list.get(position);
        // Identity with professions marks a left-column tap. A left row with children only
        // switches the right column: tapping row 3 with two sub-items sets selected to 3 and lists
        // those two. A left row whose items are null or empty is itself the answer.
        if (list == professions && bean.getItems() != null && !bean.getItems().isEmpty()) {
            showSubProfessions(position);
            return;
        }
        // Taps in the right column always end here, as do left rows without children.
        setResult(RESULT_OK, new Intent().putExtra("result", bean.getName()));
        finish();
    }

    private class NameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<ProfessionEntity.ProfessionBean> items;
        private final int layout;
        private final boolean parent;

        NameAdapter(List<ProfessionEntity.ProfessionBean> items, int layout, boolean parent) {
            this.items = items;
            this.layout = layout;
            this.parent = parent;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup group, int viewType) {
            // An empty anonymous subclass, since RecyclerView.ViewHolder is abstract.
            RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(LayoutInflater.from(group.getContext()).inflate(layout, group, false)) {
            };
            // The listener is set once per holder and reads the position at tap time, so a
            // recycled holder reports its current row.
            holder.itemView.setOnClickListener(v -> {
                if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) onPicked(items, holder.getAdapterPosition());
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The cast needs both item layouts to have a TextView as their root.
            TextView name = (TextView) holder.itemView;
            name.setText(items.get(position).getName());
            // Every visible row is rebound after notifyDataSetChanged, so the previously
            // highlighted row returns to black on the odd background.
            boolean checked = parent && position == selected;
            name.setTextColor(ContextCompat.getColor(name.getContext(), checked ? R.color.theme_color : R.color.black_color));
            name.setBackgroundColor(ContextCompat.getColor(name.getContext(), checked ? R.color.item_bg_even : R.color.item_bg_odd));
        }

        @Override
        public int getItemCount() {
            // The size is read live from the shared list.
            return items.size();
        }
    }
}
