/*
 * Abstract binding base for the home screen. It keeps the notice image, the marquee, the list and
 * a HomeViewModel reference, and a concrete binding implements setViewModel.
 */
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
    public final ImageView ivHomeNotice;
    public final MarqueeView marqueeView;
    public final RecyclerView recyclerView;
    public HomeViewModel mViewModel;

    public BaseHomeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                           ImageView ivHomeNotice, MarqueeView marqueeView, RecyclerView recyclerView) {
        // localFieldCount is passed through unchanged for the subclass's observed fields.
        super(bindingComponent, root, localFieldCount);
        this.ivHomeNotice = ivHomeNotice;
        this.marqueeView = marqueeView;
        this.recyclerView = recyclerView;
    }

    /**
     * Left abstract, so the subclass decides which flags are marked and which views get rebound.
     */
    public abstract void setViewModel(HomeViewModel viewModel);
}
