package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding type of layout dialog_loading (FrameDataBinding): the message under the spinner.
 */
public abstract class BaseBinding extends ViewDataBinding {
    public final TextView tvMessage;

    protected BaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView tvMessage) {
        super(bindingComponent, root, localFieldCount);
        this.tvMessage = tvMessage;
    }
}
