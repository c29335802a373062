/*
 * Holds the views of the password-reset form (four inputs and the get-code text) plus a slot for
 * its view model. A concrete binding passes the inflated views into the constructor and implements
 * setViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendato.superengine.ui.user.ForgetPasswordViewModel;

/**
 * Binding type of layout activity_forget_password (built as ActivityForgetPasswordBinding).
 */
public abstract class ForgetPasswordBinding extends ViewDataBinding {
    public final EditText etPhone;
    public final EditText etPassword;
    public final EditText etRePassword;
    public final EditText etCode;
    public final TextView tvGetCode;
    /**
     * Public and not final, so it can be reassigned after construction; it is null until a model
     * is set.
     */
    public ForgetPasswordViewModel viewModel;

    protected ForgetPasswordBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, EditText etPhone, EditText etPassword, EditText etRePassword, EditText etCode, TextView tvGetCode) {
        super(bindingComponent, root, localFieldCount);
        this.etPhone = etPhone;
        this.etPassword = etPassword;
        this.etRePassword = etRePassword;
        this.etCode = etCode;
        this.tvGetCode = tvGetCode;
    }

    public abstract void setViewModel(ForgetPasswordViewModel viewModel);
}
