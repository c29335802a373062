/*
 * Abstract binding for the My tab holding a top image, two text views and the MyViewModel
 * variable; a subclass maps the views, passes them in and implements setViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fendato.superengine.ui.my.MyViewModel;

/**
 * Binding of the My tab (fragment_my) with a MyViewModel: the views the view model reaches.
 */
public abstract class MyIndexBaseBinding extends ViewDataBinding {
    public final ImageView topImage;
    public final TextView superGuideLayout;
    public final TextView badgeView;
    public MyViewModel viewModel;

    /**
     * bindingComponent is typed as Object and is forwarded unchanged to ViewDataBinding.
     */
    protected MyIndexBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                 ImageView topImage, TextView superGuideLayout, TextView badgeView) {
        super(bindingComponent, root, localFieldCount);
        this.topImage = topImage;
        this.superGuideLayout = superGuideLayout;
        this.badgeView = badgeView;
    }

    public abstract void setViewModel(MyViewModel viewModel);
}
