package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendato.superengine.ui.money.CashViewModel;

/**
 * Binding base of activity_cash: y the amount, z the available balance ("12.50元"), A the bound
 * card.
 */
public abstract class CashBinding extends ViewDataBinding {
    public final EditText y;
    public final TextView z;
    public final TextView A;
    public CashViewModel viewModel;

    public CashBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                       EditText y, TextView z, TextView A) {
        super(bindingComponent, root, localFieldCount);
        this.y = y;
        this.z = z;
        this.A = A;
    }

    public abstract void setViewModel(CashViewModel viewModel);
}
