/*
 * Wires three text views of the login screen to commands of a LoginViewModel: the login button,
 * the register link and the forgot-password link. The two input fields are found by id and not
 * bound. There are no observables, so only setViewModel and invalidateAll make the binding dirty,
 * and executeBindings then sets all three click handlers together.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendato.superengine.R;
import com.fendato.superengine.ui.user.LoginViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binds the login, register and forgot-password commands of LoginViewModel (slots 1 to 3).
 */
public class ActivityLoginBinding extends LoginBinding {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // The inputs have no binding tags, so mapBindings places them by id in slots 4 and 5.
        viewsWithIds.put(R.id.et_username, 4);
        viewsWithIds.put(R.id.et_password, 5);
    }

    public final TextView loginButton;
    public final TextView registerText;
    public final TextView forgetPasswordText;
    public long dirtyFlags = -1;

    public ActivityLoginBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root in 0, the three clickable views in 1 to 3, the inputs in 4 and 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private ActivityLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (EditText) bindings[4], (EditText) bindings[5]);
        ((View) bindings[0]).setTag(null);
        loginButton = (TextView) bindings[1];
        loginButton.setTag(null);
        registerText = (TextView) bindings[2];
        registerText.setTag(null);
        forgetPasswordText = (TextView) bindings[3];
        forgetPasswordText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the full pass and 1 a new view model; executeBindings does not tell them apart.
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
            setViewModel((LoginViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(LoginViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots exist, so field changes are never handled.
        return false;
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        // Skips a pass with nothing dirty, leaving the handlers as they are.
        if (flags == 0) {
            return;
        }
        // The login button is tied to deviceIdCommand, so changing what the button does means
        // changing that command in the view model.
        BindingCommand login = viewModel != null ? viewModel.deviceIdCommand : null;
        BindingCommand register = viewModel != null ? viewModel.registerCommand : null;
        BindingCommand forget = viewModel != null ? viewModel.forgetPasswordCommand : null;
        ViewAdapter.onClickCommand(loginButton, login, false);
        ViewAdapter.onClickCommand(registerText, register, false);
        ViewAdapter.onClickCommand(forgetPasswordText, forget, false);
    }
}
