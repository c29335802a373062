package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fendato.superengine.ui.my.MessageManagementViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of the notices screen (activity_message_management) with a MessageManagementViewModel: the list, its refresh layout and the
 * view shown while the list is empty.
 */
public abstract class MessageManagementBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final View emptyView;
    public MessageManagementViewModel viewModel;

    protected MessageManagementBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView,
                    SmartRefreshLayout refreshLayout, View emptyView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.emptyView = emptyView;
    }

    public abstract void setViewModel(MessageManagementViewModel viewModel);
}
