/*
 * Wires the password-reset screen to a ForgetPasswordViewModel: the get-code text and the submit
 * button pass clicks to its two commands. The four input fields are only exposed by id. Nothing
 * watches an observable, so only a new view model or invalidateAll marks the binding dirty.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendato.superengine.R;
import com.fendato.superengine.ui.user.ForgetPasswordViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binds sendCodeCommand to tvGetCode (slot 1) and submitCommand to the submit button (slot 2).
 */
public class ActivityForgetPasswordBinding extends ForgetPasswordBinding {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // These fields carry no binding tags, so mapBindings puts them by id into slots 3 to 6,
        // the order the super call reads them in.
        viewsWithIds.put(R.id.et_phone, 3);
        viewsWithIds.put(R.id.et_password, 4);
        viewsWithIds.put(R.id.et_re_password, 5);
        viewsWithIds.put(R.id.et_code, 6);
    }

    public final TextView submitButton;
    public long dirtyFlags = -1;

    public ActivityForgetPasswordBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root in 0, the get-code text in 1, submit in 2, then the four fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private ActivityForgetPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (EditText) bindings[3], (EditText) bindings[4], (EditText) bindings[5], (EditText) bindings[6], (TextView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        tvGetCode.setTag(null);
        submitButton = (TextView) bindings[2];
        submitButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full pass and bit 1 a new view model; executeBindings treats any
            // non-zero value the same way.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (3 == variableId) {
            setViewModel((ForgetPasswordViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ForgetPasswordViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots exist, so no field change is ever handled.
        return false;
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        // Returns early when nothing is dirty, for example a second executeBindings with no change
        // in between, so the handlers are not set again.
        if (flags == 0) {
            return;
        }
        // Both commands are read from the current view model, which may be null; in that case null
        // commands are passed to the adapter.
        BindingCommand sendCode = viewModel != null ? viewModel.sendCodeCommand : null;
        BindingCommand submit = viewModel != null ? viewModel.submitCommand : null;
        ViewAdapter.onClickCommand(tvGetCode, sendCode, false);
        ViewAdapter.onClickCommand(submitButton, submit, false);
    }
}
