/*
 * Data-binding implementation for an item layout that has no variables. The constructor maps nine
 * views into the base class, and executeBindings only clears the dirty flags. Construction,
 * invalidateAll and executeBindings share mDirtyFlags under the object lock. As a result,
 * hasPendingBindings is true only between an invalidation and the next executeBindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemBindingLayout extends ItemBindingBase {
    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Resource ids are mapped to binding slots 1 to 8. Slot 0 is the root view, which is why
        // nine views are requested below.
        sViewsWithIds.put(2131296409, 1);
        sViewsWithIds.put(2131296564, 2);
        sViewsWithIds.put(2131297027, 3);
        sViewsWithIds.put(2131297045, 4);
        sViewsWithIds.put(2131297005, 5);
        sViewsWithIds.put(2131296999, 6);
        sViewsWithIds.put(2131297002, 7);
        sViewsWithIds.put(2131297028, 8);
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
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing the value. executeBindings reads no variable.
        return true;
    }

    public ItemBindingLayout(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ItemBindingLayout(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots pass to the base constructor in the order 1, 2, 0, 6, 7, 5, 3, 8, 4, so the base
        // parameter order differs from slot order.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (ImageView) bindings[2], (ConstraintLayout) bindings[0], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[8], (TextView) bindings[4]);
        // -1 is overwritten by invalidateAll, which sets the single bit 1 and requests a rebind.
        this.mDirtyFlags = -1L;
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
