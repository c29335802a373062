/*
 * Declares the views of one guide row (image, text column, date and title) and the guide entry
 * they show. A concrete binding passes the views to the constructor and implements setObj.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fendato.superengine.entity.SuperGuideEntity;

/**
 * Binding of one guide row (item_tutorials) with its SuperGuideEntity.ArylistBean.
 */
public abstract class GuideBindingBase extends ViewDataBinding {
    public final ImageView imageView;
    public final LinearLayout textLayout;
    public final TextView dateText;
    public final TextView titleText;
    public SuperGuideEntity.ArylistBean bean;

    /**
     * bindingComponent is taken as Object and passed to ViewDataBinding as it is; localFieldCount
     * sets the number of slots for observed fields.
     */
    protected GuideBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView imageView,
                               LinearLayout textLayout, TextView dateText, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.textLayout = textLayout;
        this.dateText = dateText;
        this.titleText = titleText;
    }

    public abstract void setObj(SuperGuideEntity.ArylistBean obj);
}
