/*
 * Abstract binding base for the cash-out screen. It holds the amount field, the available-balance
 * and card texts, and a CashViewModel reference. Setting the view model is left to a concrete
 * binding.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendato.superengine.ui.money.CashViewModel;

/**
 * Binding base of activity_cash: the amount, the available balance ("12.50元") and the bound card.
 */
public abstract class CashBinding extends ViewDataBinding {
    public final EditText etAmount;
    public final TextView tvAvailable;
    public final TextView tvCard;
    /**
     * Public and mutable so a subclass can store what setViewModel receives.
     */
    public CashViewModel viewModel;

    public CashBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                       EditText etAmount, TextView tvAvailable, TextView tvCard) {
        super(bindingComponent, root, localFieldCount);
        this.etAmount = etAmount;
        this.tvAvailable = tvAvailable;
        this.tvCard = tvCard;
    }

    public abstract void setViewModel(CashViewModel viewModel);
}
