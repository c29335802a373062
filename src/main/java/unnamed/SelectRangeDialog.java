/*
 * Lets the user pick several provinces shown as labels and reports the choice when the sure view
 * is tapped. The province list comes in through the constructor, while setMaxSelect and
 * addClickListener store fields that onCreate reads, so they must be called before show(). On
 * sure, the picked labels are joined into an id string and a name string, the listener, if any,
 * receives both, and the dialog closes.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;

import com.donkingliang.labels.LabelsView;
import com.fendato.superengine.R;
import com.fendato.superengine.entity.ProvinceEntity;

import java.util.List;

/**
 * Picks the provinces of a VIP package's service range. Sure hands the listener the ids joined
 * by commas ("0" when none is picked) and the names joined by "、", then closes.
 */
public class SelectRangeDialog extends Dialog {
    public List<ProvinceEntity.ArylistBean> provinces;
    public int maxSelect;
    public OnRangeSelectListener listener;

    public SelectRangeDialog(Context context, List<ProvinceEntity.ArylistBean> provinces) {
        super(context);
        this.provinces = provinces;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LabelsBindingBase binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_province_selector, null, false);
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // A positive maxSelect adds the limit to the title, so 3 shows the title ending in （限选3个）;
        // zero or less shows the title without a limit.
        binding.tvTitle.setText(maxSelect > 0 ? "请选择服务范围（限选" + maxSelect + "个）" : "请选择服务范围");
        binding.labels.setSelectType(LabelsView.SelectType.MULTI);
        // The same value goes to LabelsView, so the limit in the title and the real selection
        // limit always agree.
        binding.labels.setMaxSelect(maxSelect);
        binding.labels.setLabels(provinces, (label, position, data) -> data.getName());
        binding.tvSure.setOnClickListener(v -> {
            List<ProvinceEntity.ArylistBean> picked = binding.labels.getSelectLabelDatas();
            StringBuilder range = new StringBuilder();
            StringBuilder names = new StringBuilder();
            for (ProvinceEntity.ArylistBean bean : picked) {
                // Separators go only between entries: ids 11, 12 and 13 become 11,12,13, and the
                // names are joined the same way with 、.
                range.append(range.length() == 0 ? "" : ",").append(bean.getId());
                names.append(names.length() == 0 ? "" : "、").append(bean.getName());
            }
            if (listener != null) {
                // An empty pick sends 0 as the range, while the names string stays empty.
                listener.onSelected(picked.isEmpty() ? "0" : range.toString(), names.toString());
            }
            dismiss();
        });
    }

    public void setMaxSelect(int maxSelect) {
        this.maxSelect = maxSelect;
    }

    public void addClickListener(OnRangeSelectListener listener) {
        this.listener = listener;
    }

    public interface OnRangeSelectListener {
        void onSelected(String selectRange, String selectName);
    }
}
