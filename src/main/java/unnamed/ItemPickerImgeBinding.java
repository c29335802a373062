/*
 * Binding for an image tile with a picture view and a delete button, both found by id, under a
 * FrameLayout root. It holds no data: invalidateAll sets one dirty bit and executeBindings only
 * clears it, so the views are set by whoever holds the binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendato.superengine.R;

/**
 * item_picker_imge: one tile of GridImageAdapter (picture or the add tile) and its delete button; no variables.
 */
public class ItemPickerImgeBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views with ids land at these array slots; slot 0 is the root, which carries a binding
        // tag instead.
        sViewsWithIds.put(R.id.fiv, 1);
        sViewsWithIds.put(R.id.ivDel, 2);
    }

    public final ImageView fiv;
    public final ImageView ivDel;
    public final FrameLayout rootLayout;
    public long dirtyFlags = -1;

    public ItemPickerImgeBinding(DataBindingComponent component, View root) {
        // 3 slots: root, fiv and ivDel.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemPickerImgeBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        this.fiv = (ImageView) bindings[1];
        this.ivDel = (ImageView) bindings[2];
        this.rootLayout = (FrameLayout) bindings[0];
        // Only the root's binding tag is cleared; fiv and ivDel were located by id, not by tag.
        this.rootLayout.setTag(null);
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
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so the pass just resets the flag and hasPendingBindings
            // turns false.
            dirtyFlags = 0;
        }
    }
}
