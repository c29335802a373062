package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fendato.superengine.ui.my.SuperGuideFmViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of one guides page (fragment_super_guide_video) with a SuperGuideFmViewModel: y is the
 * view shown while the list is empty, z the list, A its refresh layout.
 */
public abstract class SuperGuideFmBinding extends ViewDataBinding {
    public final View y;
    public final RecyclerView z;
    public final SmartRefreshLayout A;
    public SuperGuideFmViewModel viewModel;

    protected SuperGuideFmBinding(Object bindingComponent, View root, int localFieldCount, View y, RecyclerView z,
                                  SmartRefreshLayout A) {
        super(bindingComponent, root, localFieldCount);
        this.y = y;
        this.z = z;
        this.A = A;
    }

    public abstract void setViewModel(SuperGuideFmViewModel viewModel);
}
