/*
 * Data-binding implementation for a guide list item. It maps the inflated views, accepts one
 * SuperGuideEntity.ArylistBean, and copies the bean's image, date and title into those views.
 * Setting the bean or invalidating sets bits in mDirtyFlags under the object lock and requests a
 * rebind. executeBindings later takes and clears those bits in one locked step, and updates the
 * views only if a tracked bit was set. Bit 1 means the bean changed; bit 2 means a full refresh.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fendato.superengine.R;
import com.fendato.superengine.entity.SuperGuideEntity;
import me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter;

public class GuideItemBinding extends GuideBindingBase {
    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;
    public final ConstraintLayout rootLayout;

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 1 is the only id accepted. Any other id returns false and stores nothing.
        if (1 != variableId) {
            return false;
        }
        setObj((SuperGuideEntity.ArylistBean) variable);
        return true;
    }

    public GuideItemBinding(DataBindingComponent bindingComponent, View root) {
        // Five views are mapped. The text layout id is registered for slot 4, and the remaining
        // slots are filled by mapBindings.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    static {
        sViewsWithIds.put(R.id.guide_text_layout, 4);
    }

    private GuideItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is 1 image, 4 text layout, 3 date text and 2 title text. Slot 0 is the root
        // ConstraintLayout, which is read below.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (LinearLayout) bindings[4], (TextView) bindings[3], (TextView) bindings[2]);
        // -1 marks everything dirty until invalidateAll below replaces it with the full-refresh
        // bit 2.
        this.mDirtyFlags = -1L;
        this.imageView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dateText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // unnamed.GuideBindingBase
    public void setObj(SuperGuideEntity.ArylistBean obj) {
        this.bean = obj;
        synchronized (this) {
            // OR-ing keeps any pending full-refresh bit, so a bean set right after construction
            // still triggers a full refresh.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SuperGuideEntity.ArylistBean bean = this.bean;
        String img = null;
        String date;
        String title;
        // Mask 3 covers both bits. When the bean is null, img, date and title stay null, and the
        // views are given null values.
        if ((3 & dirtyFlags) == 0 || bean == null) {
            date = null;
            title = null;
        } else {
            title = bean.getTitle();
            date = bean.getDate();
            img = bean.getImg();
        }
        // Example: invalidateAll alone leaves the flags at 2, and 3 & 2 is nonzero, so all three
        // views are rebound from the current bean.
        if ((3 & dirtyFlags) != 0) {
            ViewAdapter.setImageUri(this.imageView, img, R.drawable.guide_placeholder);
            TextViewBindingAdapter.setText(this.dateText, date);
            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }
}
