package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fendato.superengine.ui.money.CashRecordViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding base of activity_cash_record: y the empty view, z the list, A the refresh layout around it.
 */
public abstract class CashRecordBinding extends ViewDataBinding {
    public final View y;
    public final RecyclerView z;
    public final SmartRefreshLayout A;
    public CashRecordViewModel viewModel;

    public CashRecordBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                             View y, RecyclerView z, SmartRefreshLayout A) {
        super(bindingComponent, root, localFieldCount);
        this.y = y;
        this.z = z;
        this.A = A;
    }

    public abstract void setViewModel(CashRecordViewModel viewModel);
}
