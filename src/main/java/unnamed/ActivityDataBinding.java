/*
 * Declares the views and the view-model field that a generated binding fills; the concrete
 * subclass finds the views, passes them to this constructor and decides in setViewModel how
 * changes are bound.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fendato.superengine.ui.my.ChangePwdViewModel;

/**
 * Binding of the password screen (activity_change_pwd) with a ChangePwdViewModel: the SMS code, the
 * new password twice and the send-code button.
 */
public abstract class ActivityDataBinding extends ViewDataBinding {
    public final EditText codeEdit;
    public final EditText newPwdEdit;
    public final EditText confirmPwdEdit;
    public final TextView sendCodeText;
    /**
     * Not set here; only a subclass's setViewModel can fill it, so it reads null before that.
     */
    public ChangePwdViewModel viewModel;

    /**
     * localFieldCount goes to ViewDataBinding and sizes its table of observable listeners.
     */
    protected ActivityDataBinding(Object bindingComponent, View root, int localFieldCount, EditText codeEdit,
                                  EditText newPwdEdit, EditText confirmPwdEdit, TextView sendCodeText) {
        super(bindingComponent, root, localFieldCount);
        this.codeEdit = codeEdit;
        this.newPwdEdit = newPwdEdit;
        this.confirmPwdEdit = confirmPwdEdit;
        this.sendCodeText = sendCodeText;
    }

    public abstract void setViewModel(ChangePwdViewModel viewModel);
}
