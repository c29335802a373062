/*
 * Abstract binding for the money screen that holds its list view, the refresh layout wrapping it
 * and the MoneyViewModel variable; a subclass passes the views into the constructor and implements
 * setViewModel.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fendato.superengine.ui.money.MoneyViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding base of fragment_money: the views with ids and the view model variable.
 */
public abstract class MoneyBindingBase extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public MoneyViewModel viewModel;

    /**
     * localFieldCount is passed straight to ViewDataBinding, which sizes its observed-field
     * tracking from it.
     */
    public MoneyBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
                            RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setViewModel(MoneyViewModel viewModel);
}
