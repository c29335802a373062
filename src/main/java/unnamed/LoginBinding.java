/*
 * Abstract binding for the login screen that exposes the username and password fields and the
 * LoginViewModel variable; a subclass supplies the views and implements setViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendato.superengine.ui.user.LoginViewModel;

/**
 * Binding type of layout activity_login (built as ActivityLoginBinding).
 */
public abstract class LoginBinding extends ViewDataBinding {
    public final EditText etUsername;
    public final EditText etPassword;
    /**
     * This constructor leaves it null; setViewModel is the setter the subclass implements.
     */
    public LoginViewModel viewModel;

    protected LoginBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, EditText etUsername, EditText etPassword) {
        super(bindingComponent, root, localFieldCount);
        this.etUsername = etUsername;
        this.etPassword = etPassword;
    }

    public abstract void setViewModel(LoginViewModel viewModel);
}
