package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fendato.superengine.ui.my.InviteRecordViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of the invite records screen (activity_invite_record) with a InviteRecordViewModel: the list, its refresh layout and the
 * view shown while the list is empty.
 */
public abstract class InviteRecordBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final View emptyView;
    public InviteRecordViewModel viewModel;

    protected InviteRecordBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView,
                    SmartRefreshLayout refreshLayout, View emptyView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.emptyView = emptyView;
    }

    public abstract void setViewModel(InviteRecordViewModel viewModel);
}
