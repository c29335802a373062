/*
 * Feeds a RecyclerView grid of picked media: one cell per LocalMedia in list, followed by an add
 * cell while fewer than selectMax items are held. Picture cells draw the media, report clicks to
 * the item listener and remove themselves from list when the delete icon is tapped. The add cell
 * calls OnAddPicClickListener. A cell's type is decided only by comparing its position with
 * list.size().
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.fendato.superengine.R;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 已选图片网格：图片（可删除）+ 末尾的添加按钮（未满时）
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    private final LayoutInflater mInflater;
    private List<LocalMedia> list = new ArrayList<>();
    private int selectMax = 9;
    private final OnAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mItemClickListener;

    public interface OnAddPicClickListener {
        void onAddPicClick();
    }

    public GridImageAdapter(Context context, OnAddPicClickListener onAddPicClickListener) {
        this.mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = onAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        // Copies the input, so deletions in the grid leave the caller's list untouched. Neither
        // setter notifies the adapter, so the caller refreshes it afterwards.
        this.list = new ArrayList<>(list);
    }

    /**
     * Returns the live list, which reflects deletions made in the grid.
     */
    public List<LocalMedia> getData() {
        return list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // With selectMax 9, three picks give four cells (the last is the add cell), while nine
        // picks give nine cells and no add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position == list.size() ? TYPE_CAMERA : TYPE_PICTURE;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemPickerImgeBinding binding = DataBindingUtil.inflate(mInflater, R.layout.item_picker_imge, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ItemPickerImgeBinding binding = holder.binding;
        if (getItemViewType(position) == TYPE_CAMERA) {
            binding.fiv.setImageResource(R.drawable.friend_add_pic);
            binding.fiv.setOnClickListener(v -> mOnAddPicClickListener.onAddPicClick());
            // INVISIBLE rather than GONE keeps the delete icon's space in the cell.
            binding.ivDel.setVisibility(View.INVISIBLE);
            return;
        }
        // Holders are recycled, so an add cell reused for a picture must show the delete icon
        // again.
        binding.ivDel.setVisibility(View.VISIBLE);
        binding.ivDel.setOnClickListener(v -> {
            // The position is read at click time because the bound position goes stale once
            // earlier cells are removed.
            int index = holder.getAdapterPosition();
            if (index != RecyclerView.NO_POSITION && list.size() > index) {
                list.remove(index);
                notifyItemRemoved(index);
                // Rebinds the cells after the removed one so they are redrawn at their new
                // positions.
                notifyItemRangeChanged(index, list.size());
            }
        });
        ActivityNavigator.loadLocalMedia(binding.fiv, list.get(position), binding.fiv.getContext());
        binding.fiv.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemPickerImgeBinding binding;

        public ViewHolder(ItemPickerImgeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
