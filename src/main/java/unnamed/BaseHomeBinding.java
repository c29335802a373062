package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fendato.superengine.ui.home.HomeViewModel;
import com.sunfusheng.marqueeview.MarqueeView;

/**
 * Binding base of fragment_home: the views found by id and the list; setViewModel is left to HomeBinding.
 */
public abstract class BaseHomeBinding extends ViewDataBinding {
    public final ImageView x;
    public final MarqueeView y;
    public final RecyclerView recyclerView;
    public HomeViewModel mViewModel;

    public BaseHomeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                           ImageView x, MarqueeView y, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.x = x;
        this.y = y;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(HomeViewModel viewModel);
}
