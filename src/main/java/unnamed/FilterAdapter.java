/*
 * Adapter for the option list under a filter tab, sharing one item list across tabs. type chooses
 * which tab's checked row is shown, and selected remembers one checked position per tab. A row tap
 * updates that tab's entry, redraws every row and then reports the position and type through
 * OnClick.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fendato.superengine.R;

import java.util.ArrayList;

/**
 * The option list under a filter tab. type tells which tab the items belong to; the row picked last
 * in each tab is checked.
 */
public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.ViewHolder> {

    /**
     * Called after the selection is stored and the list is redrawn, so a listener reading state
     * sees the new choice.
     */
    public interface OnClick {
        void onClick(int position, int type);
    }

    /**
     * Held by reference, not copied, so changes the caller makes appear after the next notify.
     */
    private final ArrayList<String> items;
    private final int selectedColor;
    private final int normalColor;
    /**
     * One entry per tab type 0, 1 and 2; tab 0 starts with row 0 checked while -1 checks no row in
     * the others. A type outside 0 to 2 makes binding or clicking throw
     * ArrayIndexOutOfBoundsException.
     */
    private final int[] selected = {0, -1, -1};
    private int type;
    private OnClick onClick;

    public FilterAdapter(Activity activity, ArrayList<String> items) {
        this.items = items;
        selectedColor = ContextCompat.getColor(activity, R.color.theme_color);
        normalColor = ContextCompat.getColor(activity, R.color.black_color);
    }

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    public int getType() {
        return type;
    }

    /**
     * Setting the type does not redraw; rows show the new tab's check only after the next notify.
     */
    public void setType(int type) {
        this.type = type;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_data_filter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A row is checked when its position equals the stored one for the current tab; for
        // example with type 1 and selected {0, 2, -1}, only row 2 is checked.
        boolean checked = selected[type] == position;
        holder.tvName.setText(items.get(position));
        holder.tvName.setTextColor(checked ? selectedColor : normalColor);
        // INVISIBLE keeps the check's space, so the text does not shift when the check appears.
        holder.imgCheck.setVisibility(checked ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final ImageView imgCheck;

        ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tvName);
            imgCheck = view.findViewById(R.id.imgCheck);
            view.setOnClickListener(v -> {
                // NO_POSITION comes back while the holder is being removed or before layout
                // settles, and such taps are ignored.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                selected[type] = position;
                // The whole list is redrawn so the previously checked row is cleared too, since
                // its position is not kept apart from the new one.
                notifyDataSetChanged();
                if (onClick != null) onClick.onClick(position, type);
            });
        }
    }
}
