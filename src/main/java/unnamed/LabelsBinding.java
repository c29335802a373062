/*
 * Binds a layout holding a tv_message text, a labels view and a range_sure text, and has no data
 * variables. It only hands those views to the base class and tracks whether a bind is pending.
 * invalidateAll sets flag 1 and requests a rebind, and executeBindings clears the flags without
 * updating any view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.donkingliang.labels.LabelsView;
import com.fendato.superengine.R;

public class LabelsBinding extends LabelsBindingBase {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1;

    public final FrameLayout rootView;

    static {
        // Assigns the three view ids to slots 1 to 3 of the mapBindings array, while slot 0 is the
        // root FrameLayout.
        sViewsWithIds.put(R.id.tv_message, 1);
        sViewsWithIds.put(R.id.labels, 2);
        sViewsWithIds.put(R.id.range_sure, 3);
    }

    public LabelsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private LabelsBinding(DataBindingComponent bindingComponent, View root,
                          Object[] bindings) {
        // The base class receives slot 2 as the LabelsView, then slot 3 (range_sure) and slot 1
        // (tv_message) as text views, in that argument order.
        super(bindingComponent, root, 0,
                (LabelsView) bindings[2], (TextView) bindings[3],
                (TextView) bindings[1]);
        this.rootView = (FrameLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
