/*
 * Hands the list, refresh layout and empty view found by id to SuperGuideFmBinding and keeps the
 * view model. Its dirty bits only track whether a binding pass is still owed.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.fendato.superengine.R;
import com.fendato.superengine.ui.my.SuperGuideFmViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Implementation of SuperGuideFmBinding for fragment_super_guide_video.
 * Nothing is bound from the view model; the view model fills the list itself.
 */
public class FragmentSuperGuideVideoBinding extends SuperGuideFmBinding {
    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Ids map to binding slots 1 to 3; slot 0 is the root view, taken from its tag.
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.emptyView, 3);
    }

    public long mDirtyFlags = -1;

    public FragmentSuperGuideVideoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentSuperGuideVideoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field slots are requested: nothing observable is watched, which is why
        // onFieldChange always answers false.
        super(bindingComponent, root, 0, (View) bindings[3], (RecyclerView) bindings[1], (SmartRefreshLayout) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full rebind and bit 1 a new view model; either keeps
            // hasPendingBindings true until executeBindings runs.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 3, the view model, is accepted.
        if (3 != variableId) {
            return false;
        }
        setViewModel((SuperGuideFmViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(SuperGuideFmViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, a pass only resets the flags, so setting a new view
        // model changes no view through this class.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
