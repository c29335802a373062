/*
 * Binds a password-change screen to its view model and switches the title, confirm label, hints,
 * maximum length and keyboard type between a pay-password form and a login-password form. State
 * lives in dirtyFlags: bit 1 marks a change of the view model's pwdType field, bit 2 a new view
 * model, and bit 4 a full invalidation. The setters and the observer callback set those bits and
 * request a rebind. executeBindings then takes and clears them under the lock and pushes only the
 * affected values into the views. Click commands are rebound only on bits 2 or 4, not when pwdType
 * alone changes.
 */
package unnamed;

import android.text.InputType;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fendato.superengine.R;
import com.fendato.superengine.ui.my.ChangePwdViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ActivityChangePwdBinding extends ActivityDataBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps the otp_view id to slot 7 of the bindings array, which the private constructor passes
     * first to the superclass.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public final TextView confirmLabel;
    /**
     * Starts at -1, with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 4.
     */
    public long dirtyFlags = -1;
    public final LinearLayout layoutRoot;
    public final TextView submitButton;
    public final TextView titleLabel;

    static {
        VIEWS_WITH_IDS.put(R.id.otp_view, 7);
    }

    public ActivityChangePwdBinding(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings gathers the 8 views of the layout into an array whose indexes the private
        // constructor reads.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 8, INCLUDES, VIEWS_WITH_IDS));
    }

    /**
     * Handles registration slot 0, the pwdType field; only fieldId 0 marks bit 1 dirty, and any
     * other id returns false and causes no rebind.
     */
    private boolean onChangeViewModelObservableType(ObservableField<String> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier bits are replaced by the full-refresh bit, which
            // still falls inside both masks, 7 and 6, that executeBindings checks.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        String pwdType;
        int inputType;
        int maxLength;
        String newPwdHint;
        String confirmLabelText;
        String titleText;
        String confirmPwdHint;
        BindingCommand submitCommand;
        BindingCommand sendCodeCommand;
        boolean isChangePayPwd;
        // Reads and clears the pending bits in one locked step, so changes that arrive during the
        // bind set fresh bits for the next pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChangePwdViewModel changePwdViewModel = this.viewModel;
        long pwdTypeDirty = flags & 7;
        ObservableField<String> pwdTypeField;
        if (pwdTypeDirty != 0) {
            if (changePwdViewModel != null) {
                pwdTypeField = changePwdViewModel.pwdType;
            } else {
                pwdTypeField = null;
            }
            // Registers slot 0 on the current pwdType field, so onFieldChange hears from the right
            // field after the view model is replaced.
            updateRegistration(0, pwdTypeField);
            if (pwdTypeField != null) {
                pwdType = pwdTypeField.get();
            } else {
                pwdType = null;
            }
            // Only the exact string change_pay_pwd counts; null or any other value, set_pay_pwd
            // included, leaves this false.
            if (pwdType == null || !pwdType.equals("change_pay_pwd")) {
                isChangePayPwd = false;
            } else {
                isChangePayPwd = true;
            }
            // Bit 256 marks the change-pay case and bit 128 every other case; bit 128 gates the
            // set_pay_pwd test below.
            if (pwdTypeDirty != 0) {
                if (isChangePayPwd) {
                    flags |= 256;
                } else {
                    flags |= 128;
                }
            }
            if ((flags & 6) == 0 || changePwdViewModel == null) {
                submitCommand = null;
                sendCodeCommand = null;
            } else {
                sendCodeCommand = changePwdViewModel.sendCodeCommand;
                submitCommand = changePwdViewModel.submitCommand;
            }
        } else {
            isChangePayPwd = false;
            submitCommand = null;
            sendCodeCommand = null;
            pwdType = null;
        }
        // Example: pwdType set_pay_pwd leaves isChangePayPwd false, so bit 128 is set and this is
        // true; with pwdType null it is false and the login form applies.
        boolean isSetPayPwd = (flags & 128) != 0 && pwdType != null && pwdType.equals("set_pay_pwd");
        if ((flags & 7) != 0) {
            // Pay password screens use a 6-digit numeric field, login password screens 6-12 characters.
            boolean isPayPwd = isChangePayPwd ? true : isSetPayPwd;
            if ((flags & 7) != 0) {
                if (isPayPwd) {
                    flags = (((((flags | 16) | 64) | 1024) | 4096) | 16384) | 65536;
                } else {
                    flags = (((((flags | 8) | 32) | 512) | 2048) | 8192) | 32768;
                }
            }
            titleText = isPayPwd ? "新交易密码" : "新登录密码";
            if (isPayPwd) {
                // The same limit caps both the new and the confirm field: 6 for the pay form, 12
                // for the login form.
                maxLength = 6;
            } else {
                maxLength = 12;
            }
            confirmPwdHint = isPayPwd ? "请再次输入新交易密码" : "请再次输入新登录密码";
            confirmLabelText = isPayPwd ? "确认交易密码" : "确认新登录密码";
            // Each variant pairs an input class with its password variation so typed characters
            // are masked; the pay form also restricts input to digits.
            inputType = isPayPwd ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD
                    : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
            newPwdHint = isPayPwd ? "请设置6位数字新交易密码" : "请设置6-12位新登录密码";
        } else {
            // These defaults never reach the views, because the update below runs under the same
            // mask 7, and bits 1 to 4 of flags do not change in between.
            inputType = 0;
            maxLength = 0;
            confirmPwdHint = null;
            confirmLabelText = null;
            newPwdHint = null;
            titleText = null;
        }
        if ((7 & flags) != 0) {
            this.newPwdEdit.setHint(newPwdHint);
            TextViewBindingAdapter.setMaxLength(this.newPwdEdit, maxLength);
            this.confirmPwdEdit.setHint(confirmPwdHint);
            TextViewBindingAdapter.setMaxLength(this.confirmPwdEdit, maxLength);
            TextViewBindingAdapter.setText(this.titleLabel, titleText);
            TextViewBindingAdapter.setText(this.confirmLabel, confirmLabelText);
            // Only setInputType is guarded by the SDK check; hints, lengths and texts are applied
            // in every case.
            if (ViewDataBinding.getBuildSdkInt() >= 3) {
                this.newPwdEdit.setInputType(inputType);
                this.confirmPwdEdit.setInputType(inputType);
            }
        }
        // Runs for a new view model or a full refresh; with no view model both commands are null
        // and are passed on as null.
        if ((flags & 6) != 0) {
            ViewAdapter.onClickCommand(this.submitButton, submitCommand, false);
            ViewAdapter.onClickCommand(this.sendCodeText, sendCodeCommand, false);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only registration made in executeBindings, so every other slot
                // reports no change.
                return onChangeViewModelObservableType((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 3 is the view model; any other id returns false, telling the caller that nothing was
        // set.
        if (3 == variableId) {
            setViewModel((ChangePwdViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ChangePwdViewModel changePwdViewModel) {
        this.viewModel = changePwdViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // Notifies id 3, the same id setVariable accepts, and then requests a rebind that will
        // read bit 2.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    private ActivityChangePwdBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The superclass receives the views at indexes 7, 2, 4 and 5; indexes 0, 1, 3 and 6 go to
        // this class's own final fields.
        super(dataBindingComponent, view, 1, (EditText) bindings[7], (EditText) bindings[2], (EditText) bindings[4], (TextView) bindings[5]);
        this.confirmLabel = (TextView) bindings[3];
        // Each view's tag is cleared once the view has been taken from the bindings array.
        this.confirmLabel.setTag(null);
        this.newPwdEdit.setTag(null);
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.confirmPwdEdit.setTag(null);
        this.sendCodeText.setTag(null);
        this.submitButton = (TextView) bindings[6];
        this.submitButton.setTag(null);
        this.titleLabel = (TextView) bindings[1];
        this.titleLabel.setTag(null);
        setRootTag(view);
        // Forces a full first bind; with no view model yet, pwdType reads as null, so the
        // login-password form shows until setViewModel runs.
        invalidateAll();
    }
}
