/*
 * Abstract data binding for the status page that holds its extra-text view and a view model field,
 * which the concrete binding fills through setViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendato.superengine.ui.common.StatusPageViewModel;

/**
 * Binding type of layout activity_status_page (built as StatusPageBinding).
 */
public abstract class StatusBindingBase extends ViewDataBinding {
    public final TextView tvExtra;
    /**
     * Only a plain field; assigning it directly bypasses the concrete setViewModel.
     */
    public StatusPageViewModel viewModel;

    protected StatusBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView tvExtra) {
        super(bindingComponent, root, localFieldCount);
        this.tvExtra = tvExtra;
    }

    public abstract void setViewModel(StatusPageViewModel viewModel);
}
