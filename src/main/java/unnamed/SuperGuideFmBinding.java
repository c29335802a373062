package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fendato.superengine.ui.my.SuperGuideFmViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of one guides page (fragment_super_guide_video) with a SuperGuideFmViewModel: the view
 * shown while the list is empty, the list and its refresh layout.
 */
public abstract class SuperGuideFmBinding extends ViewDataBinding {
    public final View emptyView;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public SuperGuideFmViewModel viewModel;

    protected SuperGuideFmBinding(Object bindingComponent, View root, int localFieldCount, View emptyView,
                                  RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setViewModel(SuperGuideFmViewModel viewModel);
}
