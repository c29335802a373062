/*
 * Binding for the pop-screen confirmation dialog. It finds six views by id and passes them up to
 * DialogCommonBinding, which stores them in its shared fields; this class only adds the root and a
 * dirty flag for its empty binding pass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendato.superengine.R;

/**
 * dialog_popup_friend: the pop-screen confirmation of a post; no variables.
 */
public class DialogPopupFriendBinding extends DialogCommonBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots for the parent's views: title 1, content 2, time row 3, time text 4, cancel 5,
        // confirm 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tvContent, 2);
        sViewsWithIds.put(R.id.showTime, 3);
        sViewsWithIds.put(R.id.tvTime, 4);
        sViewsWithIds.put(R.id.tvCancel, 5);
        sViewsWithIds.put(R.id.tvSure, 6);
    }

    public final LinearLayout rootLayout;
    public long dirtyFlags = -1;

    public DialogPopupFriendBinding(DataBindingComponent component, View root) {
        // Seven slots: the root plus six ids.
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, sIncludes, sViewsWithIds));
    }

    private DialogPopupFriendBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The array is reordered to the parent's parameter order: slot 3 becomes showTime, 5
        // tvCancel, 2 tvContent, 6 tvSure, 4 tvTime and 1 tvTitle.
        super(component, root, 0
                , (LinearLayout) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // The root is the only view here held directly; its tag is cleared so it is not bound
        // again.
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
            // Bit 1 marks a single pending pass, which executeBindings clears.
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
            dirtyFlags = 0;
        }
    }
}
