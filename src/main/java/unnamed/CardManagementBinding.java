package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendato.superengine.ui.money.CardManagementViewModel;

/**
 * Binding base of activity_card_management: C the bank spinner, F the chosen bank (its hint shows
 * until a bank is chosen), z card number, B holder's name, y ID card number, A SMS code, G the
 * send-code button.
 */
public abstract class CardManagementBinding extends ViewDataBinding {
    public final EditText y;
    public final EditText z;
    public final EditText A;
    public final EditText B;
    public final Spinner C;
    public final TextView F;
    public final TextView G;
    public CardManagementViewModel viewModel;

    public CardManagementBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                 EditText y, EditText z, EditText A, EditText B, Spinner C, TextView F, TextView G) {
        super(bindingComponent, root, localFieldCount);
        this.y = y;
        this.z = z;
        this.A = A;
        this.B = B;
        this.C = C;
        this.F = F;
        this.G = G;
    }

    public abstract void setViewModel(CardManagementViewModel viewModel);
}
