/*
 * Abstract binding base for the customer manager screen. It holds the bottom bar, the customer
 * list, its refresh layout, four texts for the selected count and the actions, and a
 * CustomersManagerViewModel reference. Storing that view model and rebinding are left to a
 * concrete binding through setViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fendato.superengine.ui.home.CustomersManagerViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding base of activity_customers_manager: the bottom bar, the list and the action texts.
 */
public abstract class CustomersBindingBase extends ViewDataBinding {
    public final LinearLayout layoutCustomersBottom;
    public final RecyclerView rvCustomers;
    public final SmartRefreshLayout refreshLayout;
    public final TextView primaryActionText;
    public final TextView secondaryActionText;
    public final TextView selectNumText;
    public final TextView tertiaryActionText;
    /**
     * Public and mutable so the subclass can store what setViewModel receives.
     */
    public CustomersManagerViewModel viewModel;

    /**
     * The seven views arrive already found, in this exact order, and are stored as given.
     * localFieldCount goes straight to ViewDataBinding.
     */
    public CustomersBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                LinearLayout layoutCustomersBottom, RecyclerView rvCustomers, SmartRefreshLayout refreshLayout,
                                TextView primaryActionText, TextView secondaryActionText, TextView selectNumText,
                                TextView tertiaryActionText) {
        super(bindingComponent, root, localFieldCount);
        this.layoutCustomersBottom = layoutCustomersBottom;
        this.rvCustomers = rvCustomers;
        this.refreshLayout = refreshLayout;
        this.primaryActionText = primaryActionText;
        this.secondaryActionText = secondaryActionText;
        this.selectNumText = selectNumText;
        this.tertiaryActionText = tertiaryActionText;
    }

    /**
     * Abstract, so each concrete binding decides which dirty flags are marked and which views are
     * rebound.
     */
    public abstract void setViewModel(CustomersManagerViewModel viewModel);
}
