/*
 * Declares the image, title and date views of a hot-recommend guide item and the entry they
 * display, leaving setObj to the concrete binding.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendato.superengine.entity.SuperGuideEntity;

/**
 * Binding base of item_hot_recommend (one guide article): variable obj (1).
 */
public abstract class HotRecommendBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final TextView titleText;
    public final TextView dateText;
    public SuperGuideEntity.ArylistBean obj;

    /**
     * Unlike the other binding bases, this constructor is public, so it can also be called from
     * outside subclasses and the package.
     */
    public HotRecommendBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                               ImageView imageView, TextView titleText, TextView dateText) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.titleText = titleText;
        this.dateText = dateText;
    }

    public abstract void setObj(SuperGuideEntity.ArylistBean obj);
}
