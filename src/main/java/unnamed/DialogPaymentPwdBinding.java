/*
 * Binding for the payment password dialog. Four views are looked up by id into fields; mDirtyFlags
 * only records whether the empty binding pass has run. Callers read etPassword directly for the
 * entered text, since no variable or two-way binding feeds it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendato.superengine.R;

/**
 * Binding of dialog_payment_pwd (PayPasswordDialog): title, password field, cancel and confirm.
 * No variables; the views are found by id.
 */
public class DialogPaymentPwdBinding extends ViewDataBinding {
    public static final IncludedLayouts sIncludes = null;
    /**
     * etPassword takes slot 2; a layout whose etPassword view is not an EditText makes the
     * constructor throw ClassCastException.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout rootLayout;
    public final TextView tvTitle;
    public final EditText etPassword;
    public final TextView tvCancel;
    public final TextView tvSure;
    /**
     * Begins as -1, all bits set, so a freshly made binding reports pending work.
     */
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.etPassword, 2);
        sViewsWithIds.put(R.id.tvCancel, 3);
        sViewsWithIds.put(R.id.tvSure, 4);
    }

    public DialogPaymentPwdBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0 and four ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DialogPaymentPwdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's binding tag is cleared so that a later inflate pass does not treat the root
        // as bound.
        this.rootLayout.setTag(null);
        this.tvTitle = (TextView) bindings[1];
        this.etPassword = (EditText) bindings[2];
        this.tvCancel = (TextView) bindings[3];
        this.tvSure = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting bit 1 marks one pending pass, which executeBindings clears.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock as the writers, so a pass running on another thread sees a
            // consistent value.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is rejected, since the layout declares none.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The pass has nothing to bind; resetting the flags ends the pending state.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
