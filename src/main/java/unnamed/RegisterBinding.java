/*
 * Abstract data binding for the registration screen that exposes the phone, password, repeated
 * password, code and inviter phone fields and the get-code text view as final views. The concrete
 * binding hands these views to its constructor, and the view model is a plain field that the
 * concrete binding receives through setViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendato.superengine.ui.user.RegisterViewModel;

/**
 * Binding type of layout activity_register (built as ActivityRegisterBinding).
 */
public abstract class RegisterBinding extends ViewDataBinding {
    public final EditText etPhone;
    public final EditText etPassword;
    public final EditText etRePassword;
    public final EditText etCode;
    public final EditText etInviterPhone;
    public final TextView tvGetCode;
    public RegisterViewModel viewModel;

    /**
     * Views are taken by position, so five EditText arguments passed in another order would still
     * compile.
     */
    protected RegisterBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, EditText etPhone, EditText etPassword, EditText etRePassword, EditText etCode, EditText etInviterPhone, TextView tvGetCode) {
        super(bindingComponent, root, localFieldCount);
        this.etPhone = etPhone;
        this.etPassword = etPassword;
        this.etRePassword = etRePassword;
        this.etCode = etCode;
        this.etInviterPhone = etInviterPhone;
        this.tvGetCode = tvGetCode;
    }

    public abstract void setViewModel(RegisterViewModel viewModel);
}
