/*
 * Abstract binding base for the cash record list. It holds an empty view, the RecyclerView, the
 * SmartRefreshLayout and a CashRecordViewModel reference. A concrete binding implements
 * setViewModel.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fendato.superengine.ui.money.CashRecordViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding base of activity_cash_record: the empty view, the list and the refresh layout around it.
 */
public abstract class CashRecordBinding extends ViewDataBinding {
    public final View emptyView;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public CashRecordViewModel viewModel;

    /**
     * The three views arrive already found and are only stored; the order here is empty view,
     * list, refresh layout.
     */
    public CashRecordBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                             View emptyView, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setViewModel(CashRecordViewModel viewModel);
}
