package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendato.superengine.ui.money.CardManagementViewModel;

/**
 * Binding base of activity_card_management: the bank spinner, the chosen bank (its hint shows until
 * a bank is chosen), card number, holder's name, ID card number, SMS code and the send-code button.
 */
public abstract class CardManagementBinding extends ViewDataBinding {
    public final EditText etIdCard;
    public final EditText etCard;
    public final EditText etCode;
    public final EditText etName;
    public final Spinner spBank;
    public final TextView tvBank;
    public final TextView tvGetCode;
    public CardManagementViewModel viewModel;

    public CardManagementBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                 EditText etIdCard, EditText etCard, EditText etCode, EditText etName, Spinner spBank,
                                 TextView tvBank, TextView tvGetCode) {
        super(bindingComponent, root, localFieldCount);
        this.etIdCard = etIdCard;
        this.etCard = etCard;
        this.etCode = etCode;
        this.etName = etName;
        this.spBank = spBank;
        this.tvBank = tvBank;
        this.tvGetCode = tvGetCode;
    }

    public abstract void setViewModel(CardManagementViewModel viewModel);
}
