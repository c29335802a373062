package unnamed;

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
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public final TextView confirmLabel;
    /**
     * The constructor's invalidateAll() overwrites this value.
     */
    public long dirtyFlags = -1;
    public final LinearLayout layoutRoot;
    public final TextView submitButton;
    public final TextView titleLabel;

    static {
        VIEWS_WITH_IDS.put(R.id.otp_view, 7);
    }

    public ActivityChangePwdBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 8, INCLUDES, VIEWS_WITH_IDS));
    }

    /**
     * Only property id 0 marks the field dirty (bit 1). Other ids return false.
     */
    private boolean onChangeViewModelObservableType(ObservableField<String> observableField, int i) {
        if (i != 0) {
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
            // Bit 4 falls inside both the 7 and 6 masks, so every view and both commands are
            // rebound.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long j;
        String str;
        int i;
        int i3;
        String str2;
        String str3;
        String str4;
        String str5;
        BindingCommand bindingCommand;
        BindingCommand bindingCommand2;
        boolean z;
        synchronized (this) {
            j = this.dirtyFlags;
            // Flags are cleared under the lock, so changes made during this pass set new bits and
            // cause another pass.
            this.dirtyFlags = 0;
        }
        ChangePwdViewModel changePwdViewModel = this.viewModel;
        // Bits: 1 means pwdType changed, 2 means the view model was replaced, 4 means everything
        // is invalid.
        long j2 = j & 7;
        ObservableField observableField2;
        if (j2 != 0) {
            if (changePwdViewModel != null) {
                observableField2 = changePwdViewModel.pwdType;
            } else {
                observableField2 = null;
            }
            // Registers the field under local id 0, which is the id onFieldChange routes to
            // onChangeViewModelObservableType.
            updateRegistration(0, observableField2);
            if (observableField2 != null) {
                str = (String) observableField2.get();
            } else {
                str = null;
            }
            if (str == null || !str.equals("change_pay_pwd")) {
                z = false;
            } else {
                z = true;
            }
            if (j2 != 0) {
                if (z) {
                    j |= 256;
                } else {
                    j |= 128;
                }
            }
            // Commands depend only on the view model, so a pwdType change alone (bit 1) leaves the
            // click handlers alone.
            if ((j & 6) == 0 || changePwdViewModel == null) {
                bindingCommand = null;
                bindingCommand2 = null;
            } else {
                bindingCommand2 = changePwdViewModel.sendCodeCommand;
                bindingCommand = changePwdViewModel.submitCommand;
            }
        } else {
            z = false;
            bindingCommand = null;
            bindingCommand2 = null;
            str = null;
        }
        // "set_pay_pwd" is checked only when the first match failed (bit 128), so both
        // pay-password types pick the pay layout.
        boolean z2 = (j & 128) != 0 && str != null && str.equals("set_pay_pwd");
        if ((j & 7) != 0) {
            // Pay password screens use a 6-digit numeric field, login password screens 6-12 characters.
            boolean z3 = z ? true : z2;
            if ((j & 7) != 0) {
                if (z3) {
                    j = (((((j | 16) | 64) | 1024) | 4096) | 16384) | 65536;
                } else {
                    j = (((((j | 8) | 32) | 512) | 2048) | 8192) | 32768;
                }
            }
            str4 = z3 ? "新交易密码" : "新登录密码";
            if (z3) {
                i3 = 6;
            } else {
                i3 = 12;
            }
            str5 = z3 ? "请再次输入新交易密码" : "请再次输入新登录密码";
            str3 = z3 ? "确认交易密码" : "确认新登录密码";
            // These values reach setInputType below, and only on build SDK 3 or later.
            i = z3 ? 18 : 129;
            str2 = z3 ? "请设置6位数字新交易密码" : "请设置6-12位新登录密码";
        } else {
            i = 0;
            i3 = 0;
            str5 = null;
            str3 = null;
            str2 = null;
            str4 = null;
        }
        if ((7 & j) != 0) {
            this.newPwdEdit.setHint(str2);
            TextViewBindingAdapter.setMaxLength(this.newPwdEdit, i3);
            this.confirmPwdEdit.setHint(str5);
            TextViewBindingAdapter.setMaxLength(this.confirmPwdEdit, i3);
            TextViewBindingAdapter.setText(this.titleLabel, str4);
            TextViewBindingAdapter.setText(this.confirmLabel, str3);
            if (ViewDataBinding.getBuildSdkInt() >= 3) {
                this.newPwdEdit.setInputType(i);
                this.confirmPwdEdit.setInputType(i);
            }
        }
        if ((j & 6) != 0) {
            ViewAdapter.onClickCommand(this.submitButton, bindingCommand, false);
            ViewAdapter.onClickCommand(this.sendCodeText, bindingCommand2, false);
        }
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        switch (i) {
            case 0:
                return onChangeViewModelObservableType((ObservableField) obj, i2);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        boolean z = true;
        // Only variable id 3 is accepted. Any other id returns false.
        if (3 == i) {
            setViewModel((ChangePwdViewModel) obj);
        } else {
            z = false;
        }
        return z;
    }

    @Override
    public void setViewModel(ChangePwdViewModel changePwdViewModel) {
        this.viewModel = changePwdViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    private ActivityChangePwdBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot 7 comes from the otp_view id lookup. The other slots are tagged views, and their
        // tags are cleared below.
        super(dataBindingComponent, view, 1, (EditText) objArr[7], (EditText) objArr[2], (EditText) objArr[4], (TextView) objArr[5]);
        this.confirmLabel = (TextView) objArr[3];
        this.confirmLabel.setTag(null);
        this.newPwdEdit.setTag(null);
        this.layoutRoot = (LinearLayout) objArr[0];
        this.layoutRoot.setTag(null);
        this.confirmPwdEdit.setTag(null);
        this.sendCodeText.setTag(null);
        this.submitButton = (TextView) objArr[6];
        this.submitButton.setTag(null);
        this.titleLabel = (TextView) objArr[1];
        this.titleLabel.setTag(null);
        setRootTag(view);
        // Forces the first executeBindings to bind every view and command.
        invalidateAll();
    }
}
