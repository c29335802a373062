/*
 * Abstract data binding for a dialog that shows an amount and a confirm view. Both TextViews are
 * kept as final fields, handed over by the concrete binding's constructor, and the binding
 * declares no variables to set.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base of dialog_sign_in_success (SignInSuccessDialog): today's amount and the confirm text.
 */
public abstract class RelativeDataBinding extends ViewDataBinding {
    public final TextView tvAmount;
    public final TextView tvConfirm;

    public RelativeDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                               TextView tvAmount, TextView tvConfirm) {
        super(bindingComponent, root, localFieldCount);
        this.tvAmount = tvAmount;
        this.tvConfirm = tvConfirm;
    }
}
