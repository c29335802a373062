package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.donkingliang.labels.LabelsView;

/**
 * Binding of the province picker (dialog_province_selector): the labels, the title and the sure
 * button. No variables.
 */
public abstract class LabelsBindingBase extends ViewDataBinding {
    public final LabelsView labels;
    public final TextView tvSure;
    public final TextView tvTitle;

    protected LabelsBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                LabelsView labels, TextView tvSure, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.labels = labels;
        this.tvSure = tvSure;
        this.tvTitle = tvTitle;
    }
}
