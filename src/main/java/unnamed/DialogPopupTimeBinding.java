/*
 * Binding for a time picker dialog with no variables. It finds today and tomorrow labels, a
 * RecyclerView for the hour entries and a cancel button by id. Its dirty flag only tracks the
 * empty first binding pass, so all content and clicks are handled through the fields.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fendato.superengine.R;

/**
 * dialog_popup_time: today / tomorrow tabs and the hours; no variables.
 */
public class DialogPopupTimeBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvToday, 1);
        sViewsWithIds.put(R.id.tvTomorrow, 2);
        sViewsWithIds.put(R.id.rvTime, 3);
        // btnCancel is fetched as a TextView from slot 4, so the layout's view with that id must
        // be a TextView or a subclass.
        sViewsWithIds.put(R.id.btnCancel, 4);
    }

    public final TextView btnCancel;
    public final RecyclerView rvTime;
    public final TextView tvToday;
    public final TextView tvTomorrow;
    public final ConstraintLayout rootLayout;
    /**
     * Starts with all bits set, so the binding is pending until its first pass.
     */
    public long dirtyFlags = -1;

    public DialogPopupTimeBinding(DataBindingComponent component, View root) {
        // Five slots: the root plus four ids.
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, sIncludes, sViewsWithIds));
    }

    private DialogPopupTimeBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        this.btnCancel = (TextView) bindings[4];
        // Only the list view is bound here; its adapter and layout manager are not touched by this
        // binding.
        this.rvTime = (RecyclerView) bindings[3];
        this.tvToday = (TextView) bindings[1];
        this.tvTomorrow = (TextView) bindings[2];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root is a ConstraintLayout; a different root type in the layout makes this cast
        // throw.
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
            // One bit marks the pending pass; executeBindings resets it to zero.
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
            // Nothing is evaluated; clearing the flags ends the pending state.
            dirtyFlags = 0;
        }
    }
}
