/*
 * Fills one recommendation row from a SuperGuideEntity.ArylistBean: its image, title and date.
 * setObj or setVariable(1, ...) store the bean and set a dirty bit, and requestRebind schedules a
 * binding pass. executeBindings then reads and clears the bits under the object's lock before
 * pushing the values into the views. A null bean sends null to both texts and passes a null image
 * to the image adapter along with the placeholder drawable.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fendato.superengine.R;
import com.fendato.superengine.entity.SuperGuideEntity;

/**
 * Bits of dirtyFlags: 1 is obj and 2 is a full rebind.
 */
public class ItemHotRecommendBinding extends HotRecommendBinding {
    public static final ViewDataBinding.IncludedLayouts includes = null;

    public final LinearLayout rootLayout;
    /**
     * Starts as -1, but the constructor's invalidateAll replaces it with 2; setObj then ORs in 1,
     * e.g. 2 | 1 = 3.
     */
    public long dirtyFlags = -1;

    public ItemHotRecommendBinding(DataBindingComponent c, View root) {
        this(c, root, ViewDataBinding.mapBindings(c, root, 4, includes, null));
    }

    private ItemHotRecommendBinding(DataBindingComponent c, View root, Object[] bindings) {
        super(c, root, 0, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView.setTag(null);
        this.titleText.setTag(null);
        this.dateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (1 == variableId) {
            setObj((SuperGuideEntity.ArylistBean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setObj(SuperGuideEntity.ArylistBean obj) {
        this.obj = obj;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            // Taking and zeroing the flags in one locked step means a setObj racing with this pass
            // sets its bit afresh and gets its own pass.
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        // Either bit triggers the update: after invalidateAll flags is 2, after setObj it is 1 or
        // 3, and 3 & each of these is nonzero, so one mask covers both causes.
        if ((flags & 3) != 0) {
            SuperGuideEntity.ArylistBean obj = this.obj;
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(imageView, obj != null ? obj.getImg() : null, R.drawable.home_guide_placeholder);
            TextViewBindingAdapter.setText(titleText, obj != null ? obj.getTitle() : null);
            TextViewBindingAdapter.setText(dateText, obj != null ? obj.getDate() : null);
        }
    }
}
