/*
 * Data Binding class for a layout with a FrameLayout root and a message TextView. It binds no
 * variables and sets no view values, so its rebind cycle only sets and clears the dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.fendato.superengine.R;

public class FrameDataBinding extends BaseBinding {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public final FrameLayout frameLayout;
    /**
     * Starts at -1 so it reads as dirty until the constructor's invalidateAll sets it to 1, and
     * executeBindings resets it to 0.
     */
    public long dirtyFlags = -1;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    static {
        // The message view is looked up by id into slot 1 of the two-slot bindings array, and slot
        // 0 holds the root.
        viewsWithIds.put(R.id.tv_message, 1);
    }

    public FrameDataBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    private FrameDataBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, and slot 1 is handed to the base class as its TextView.
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
